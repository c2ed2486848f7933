package e2;

/**
 * Joins the generated builders' SingleFieldBuilderV3 (obfuscated spelling e2.V_2) to
 * com.google.protobuf.SingleFieldBuilderV3, which it extends.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SingleFieldBuilderV3 extends com.google.protobuf.SingleFieldBuilderV3 {
   public SingleFieldBuilderV3(com.google.protobuf.AbstractMessage message, GeneratedMessageV3.BuilderParent parent,
         boolean isClean) {
      super(message, parent, isClean);
   }

   /** build */
   public com.google.protobuf.AbstractMessage b() {
      return build();
   }

   /** getMessage */
   public com.google.protobuf.AbstractMessage e() {
      return getMessage();
   }

   /** setMessage */
   public SingleFieldBuilderV3 h(com.google.protobuf.AbstractMessage value) {
      setMessage(value);
      return this;
   }

   /** mergeFrom */
   public SingleFieldBuilderV3 f(com.google.protobuf.AbstractMessage value) {
      mergeFrom(value);
      return this;
   }
}
