package e2;

/** Obfuscated spelling of com.google.protobuf.LazyStringArrayList; see e2.LazyStringArrayList. */
public class B_2 extends LazyStringArrayList {
   public B_2() {
   }

   public B_2(com.google.protobuf.LazyStringList from) {
      super(from);
   }
}
