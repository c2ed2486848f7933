package e2;

/** Obfuscated spelling of com.google.protobuf.AbstractMessage; see e2.AbstractMessage. */
public abstract class a_2 extends AbstractMessage {
   a_2() {
   }

   /** AbstractMessage.Builder */
   public abstract static class a_3 extends Builder {
      a_3() {
      }
   }
}
