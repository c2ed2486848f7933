package e2;

/**
 * Joins the generated messages' AbstractParser (obfuscated spelling e2.c_2) to
 * com.google.protobuf.AbstractParser, which it extends: the runtime's parsePartialFrom reaches the
 * generated e(input, registry) through the e2 stream types, and the runtime's parseFrom methods
 * do the rest.
 */
public abstract class AbstractParser<T extends com.google.protobuf.MessageLite> extends com.google.protobuf.AbstractParser<T> implements O_2<T> {
   @Override
   public T parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
         throws com.google.protobuf.InvalidProtocolBufferException {
      return e(h_2.wrap(input), q_2.wrap(registry));
   }

   /** Overridden by the messages that name the obfuscated stream types. */
   @Override
   public T e(h_2 input, q_2 registry) throws x_2 {
      try {
         return e((CodedInputStream) input, (ExtensionRegistryLite) registry);
      } catch (InvalidProtocolBufferException e) {
         throw x_2.of(e);
      }
   }

   /** Overridden by the messages that name the real stream types. */
   @Override
   public T e(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      throw new UnsupportedOperationException();
   }
}
