package e2;

/** Obfuscated spelling of com.google.protobuf.MessageLite; see e2.MessageLite. */
public interface I_2 extends MessageLite {
   /** MessageLite.Builder */
   interface a_2 extends MessageLite.Builder {
   }
}
