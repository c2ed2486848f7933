package e2;

/**
 * Joins the generated messages' Parser (obfuscated spelling e2.O_2) to com.google.protobuf.Parser:
 * e = parsePartialFrom, under the stream types of either spelling.
 */
public interface Parser<T> extends com.google.protobuf.Parser<T> {
   T e(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
