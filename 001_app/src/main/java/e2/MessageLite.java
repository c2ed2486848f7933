package e2;

/** Joins the generated messages' MessageLite (obfuscated spelling e2.I_2) to com.google.protobuf.MessageLite. */
public interface MessageLite extends com.google.protobuf.MessageLite {
   interface Builder extends com.google.protobuf.MessageLite.Builder {
   }
}
