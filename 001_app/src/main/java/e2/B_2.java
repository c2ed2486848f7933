package e2;

/** Obfuscated spelling of com.google.protobuf.LazyStringArrayList; see e2.LazyStringArrayList. */
public class B_2 extends LazyStringArrayList {
   /** EMPTY */
   public static final B_2 j = new B_2();

   static {
      j.makeImmutable();
   }

   public B_2() {
   }

   public B_2(com.google.protobuf.LazyStringList from) {
      super(from);
   }
}
