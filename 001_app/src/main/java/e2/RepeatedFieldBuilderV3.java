package e2;

import java.util.List;

/**
 * Joins the generated builders' RepeatedFieldBuilderV3 (obfuscated spelling e2.T_2) to
 * com.google.protobuf.RepeatedFieldBuilderV3, which it extends.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RepeatedFieldBuilderV3 extends com.google.protobuf.RepeatedFieldBuilderV3 {
   public RepeatedFieldBuilderV3(List messages, boolean isMessagesListMutable, GeneratedMessageV3.BuilderParent parent,
         boolean isClean) {
      super(messages, isMessagesListMutable, parent, isClean);
   }

   /** addAllMessages */
   public RepeatedFieldBuilderV3 b(Iterable values) {
      addAllMessages(values);
      return this;
   }

   /** build */
   public List e() {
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
   public com.google.protobuf.AbstractMessage k(int index) {
      return getMessage(index);
   }

   /** getMessageList */
   public List m() {
      return getMessageList();
   }

   /** isEmpty */
   public boolean o() {
      return isEmpty();
   }
}
