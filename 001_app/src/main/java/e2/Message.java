package e2;

/** Joins the generated messages' Message (obfuscated spelling e2.H_2) to com.google.protobuf.Message. */
public interface Message extends com.google.protobuf.Message, I_2, K_2 {
   interface Builder extends com.google.protobuf.Message.Builder, I_2.a_2 {
   }
}
