package e2;

/** Obfuscated spelling of com.google.protobuf.MessageOrBuilder; see e2.MessageOrBuilder. */
public interface K_2 extends MessageOrBuilder {
}
