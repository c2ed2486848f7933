package e2;

/** Joins the generated messages' MessageOrBuilder (obfuscated spelling e2.K_2) to com.google.protobuf.MessageOrBuilder. */
public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
