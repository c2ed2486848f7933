package e2;

import java.io.IOException;

/**
 * Joins the generated messages' InvalidProtocolBufferException (obfuscated spelling e2.x_2) to
 * com.google.protobuf.InvalidProtocolBufferException, which it extends; the methods are the real
 * ones under the names the messages call.
 */
public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {
   public InvalidProtocolBufferException(String description) {
      super(description);
   }

   public InvalidProtocolBufferException(IOException cause) {
      super(cause);
   }

   /** setUnfinishedMessage */
   public InvalidProtocolBufferException k(com.google.protobuf.MessageLite unfinished) {
      setUnfinishedMessage(unfinished);
      return this;
   }

   /** getUnfinishedMessage */
   public com.google.protobuf.MessageLite a() {
      return getUnfinishedMessage();
   }

   /** unwrapIOException */
   public IOException n() {
      return unwrapIOException();
   }
}
