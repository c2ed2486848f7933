package e2;

/** Obfuscated spelling of com.google.protobuf.ProtocolStringList; see e2.ProtocolStringList. */
public interface S_2 extends ProtocolStringList {
}
