package e2;

/** Obfuscated spelling of com.google.protobuf.AbstractParser; see e2.AbstractParser. */
public abstract class c_2<T extends com.google.protobuf.MessageLite> extends AbstractParser<T> {
   /** A protoc-generated message's parser under this spelling (its static field parser, see protoc-gen-e2fields). */
   public static <T extends com.google.protobuf.MessageLite> c_2<T> of(java.util.function.Supplier<com.google.protobuf.Parser<T>> parser) {
      return new c_2<T>() {
         @Override
         public T e(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            try {
               return parser.get().parsePartialFrom(input.real, registry.real);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               throw x_2.of(e);
            }
         }
      };
   }
}
