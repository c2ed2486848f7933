package e2;

/** Obfuscated spelling of com.google.protobuf.Message; see e2.Message. */
public interface H_2 extends Message {
   /** Message.Builder */
   interface a_2 extends Message.Builder {
   }
}
