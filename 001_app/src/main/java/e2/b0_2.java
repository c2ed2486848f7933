package e2;

/** Obfuscated spelling of com.google.protobuf.UninitializedMessageException; see e2.UninitializedMessageException. */
public class b0_2 extends UninitializedMessageException {
   public b0_2(com.google.protobuf.MessageLite message) {
      super(message);
   }
}
