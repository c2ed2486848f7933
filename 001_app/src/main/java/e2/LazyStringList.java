package e2;

/** Joins the generated messages' LazyStringList (obfuscated spelling e2.C_2) to com.google.protobuf.LazyStringList. */
public interface LazyStringList extends com.google.protobuf.LazyStringList, S_2 {
   @Override
   LazyStringList getUnmodifiableView();

   /** getUnmodifiableView */
   default C_2 s() {
      return (C_2) getUnmodifiableView();
   }

   /** getRaw */
   default Object t(int index) {
      return getRaw(index);
   }

   /** getByteString */
   default g_2 l(int index) {
      return g_2.wrap(getByteString(index));
   }

   /** add(ByteString) */
   default void p(ByteString element) {
      add(element.real);
   }

   default void add(ByteString element) {
      p(element);
   }
}
