package e2;

/** Obfuscated spelling of com.google.protobuf.ProtocolMessageEnum; see e2.ProtocolMessageEnum. */
public interface Q_2 extends ProtocolMessageEnum {
}
