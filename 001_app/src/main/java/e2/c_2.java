package e2;

/** Obfuscated spelling of com.google.protobuf.AbstractParser; see e2.AbstractParser. */
public abstract class c_2<T extends com.google.protobuf.MessageLite> extends AbstractParser<T> {
}
