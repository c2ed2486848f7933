package e2;

/**
 * Joins the generated messages' UninitializedMessageException (obfuscated spelling e2.b0_2) to
 * com.google.protobuf.UninitializedMessageException, which it extends.
 */
public class UninitializedMessageException extends com.google.protobuf.UninitializedMessageException {
   public UninitializedMessageException(com.google.protobuf.MessageLite message) {
      super(message);
   }

   /** asInvalidProtocolBufferException */
   public x_2 a() {
      return x_2.of(asInvalidProtocolBufferException());
   }
}
