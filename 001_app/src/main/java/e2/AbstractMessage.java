package e2;

/** Joins the generated messages' AbstractMessage (obfuscated spelling e2.a_2) to com.google.protobuf.AbstractMessage. */
public abstract class AbstractMessage {
   AbstractMessage() {
   }

   /** AbstractMessage.Builder */
   public abstract static class Builder {
      Builder() {
      }

      /** newUninitializedMessageException */
      public static b0_2 R(com.google.protobuf.MessageLite message) {
         return new b0_2(message);
      }
   }
}
