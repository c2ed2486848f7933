/*
 * Adapts the protobuf runtime's single-field builder to the one-letter names that generated
 * builders call. Each method forwards to the inherited library method, and the setters return this
 * so that calls chain under this subclass's type.
 */
package e2;

/**
 * Joins the generated builders' SingleFieldBuilderV3 (obfuscated spelling e2.V_2) to
 * com.google.protobuf.SingleFieldBuilderV3, which it extends.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SingleFieldBuilderV3<MType extends com.google.protobuf.AbstractMessage, BType extends com.google.protobuf.AbstractMessage.Builder,
      IType extends com.google.protobuf.MessageOrBuilder> extends com.google.protobuf.SingleFieldBuilderV3<MType, BType, IType> {
   public SingleFieldBuilderV3(MType message, GeneratedMessageV3.BuilderParent parent, boolean isClean) {
      super(message, parent, isClean);
   }

   /** build */
   public MType b() {
      return build();
   }

   /** getMessage */
   public MType e() {
      return getMessage();
   }

   /** setMessage */
   public SingleFieldBuilderV3<MType, BType, IType> h(MType value) {
      setMessage(value);
      return this;
   }

   /** mergeFrom */
   public SingleFieldBuilderV3<MType, BType, IType> f(MType value) {
      // Merges value into the held message, whereas h replaces the held message outright.
      mergeFrom(value);
      return this;
   }
}
