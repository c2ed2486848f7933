package e2;

import java.io.IOException;

/** Obfuscated spelling of com.google.protobuf.InvalidProtocolBufferException; see e2.InvalidProtocolBufferException. */
public class x_2 extends InvalidProtocolBufferException {
   public x_2(String description) {
      super(description);
   }

   public x_2(IOException cause) {
      super(cause);
   }

   @Override
   public x_2 k(com.google.protobuf.MessageLite unfinished) {
      setUnfinishedMessage(unfinished);
      return this;
   }

   /** The runtime's own exception as one the generated messages catch. */
   static x_2 of(com.google.protobuf.InvalidProtocolBufferException e) {
      if (e instanceof x_2) {
         return (x_2) e;
      }
      x_2 converted = new x_2(e);
      converted.setUnfinishedMessage(e.getUnfinishedMessage());
      return converted;
   }
}
