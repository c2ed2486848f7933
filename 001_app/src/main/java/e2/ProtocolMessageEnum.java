package e2;

/** Joins the generated enums' ProtocolMessageEnum (obfuscated spelling e2.Q_2) to com.google.protobuf.ProtocolMessageEnum. */
public interface ProtocolMessageEnum {
}
