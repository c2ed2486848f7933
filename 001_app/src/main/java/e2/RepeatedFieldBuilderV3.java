/*
 * Adapts the protobuf runtime's repeated-field builder to the one-letter method names that
 * generated builders call. Each short method forwards straight to the inherited library method and
 * adds no logic of its own, so its behaviour on an empty list, a bad index or a null element is
 * the library's.
 */
package e2;

import java.util.List;

/**
 * Joins the generated builders' RepeatedFieldBuilderV3 (obfuscated spelling e2.T_2) to
 * com.google.protobuf.RepeatedFieldBuilderV3, which it extends.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RepeatedFieldBuilderV3<MType extends com.google.protobuf.AbstractMessage, BType extends com.google.protobuf.AbstractMessage.Builder,
      IType extends com.google.protobuf.MessageOrBuilder> extends com.google.protobuf.RepeatedFieldBuilderV3<MType, BType, IType> {
   public RepeatedFieldBuilderV3(List<MType> messages, boolean isMessagesListMutable, GeneratedMessageV3.BuilderParent parent,
         boolean isClean) {
      super(messages, isMessagesListMutable, parent, isClean);
   }

   /** addAllMessages */
   public RepeatedFieldBuilderV3<MType, BType, IType> b(Iterable<? extends MType> values) {
      // Returns this rather than the library's result, so a chain of calls keeps this subclass's
      // type and its short names.
      addAllMessages(values);
      return this;
   }

   /** addBuilder */
   public BType c(MType message) {
      return addBuilder(message);
   }

   /** addMessage */
   public RepeatedFieldBuilderV3<MType, BType, IType> d(MType message) {
      addMessage(message);
      return this;
   }

   /** build */
   public List<MType> e() {
      return build();
   }

   /** dispose */
   public void g() {
      dispose();
   }

   /** getCount */
   public int j() {
      return getCount();
   }

   /** getMessage */
   public MType k(int index) {
      // An index outside zero to j() minus one fails inside the library's own list access.
      return getMessage(index);
   }

   /** getMessageList */
   public List<MType> m() {
      return getMessageList();
   }

   /** isEmpty */
   public boolean o() {
      return isEmpty();
   }
}
