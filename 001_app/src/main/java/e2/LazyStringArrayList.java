package e2;

/**
 * Joins the generated messages' LazyStringArrayList (obfuscated spelling e2.B_2) to
 * com.google.protobuf.LazyStringArrayList, which it extends. Its unmodifiable view is an immutable
 * copy, so that it stays one of the lists the generated fields are typed with.
 */
public class LazyStringArrayList extends com.google.protobuf.LazyStringArrayList implements C_2 {
   /** EMPTY */
   public static final B_2 j = new B_2();

   static {
      j.makeImmutable();
   }

   public LazyStringArrayList() {
   }

   public LazyStringArrayList(com.google.protobuf.LazyStringList from) {
      super(from);
   }

   @Override
   public B_2 getUnmodifiableView() {
      B_2 view = new B_2(this);
      view.makeImmutable();
      return view;
   }
}
