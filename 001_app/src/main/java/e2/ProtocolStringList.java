package e2;

/** Joins the generated messages' ProtocolStringList (obfuscated spelling e2.S_2) to com.google.protobuf.ProtocolStringList. */
public interface ProtocolStringList extends com.google.protobuf.ProtocolStringList {
}
