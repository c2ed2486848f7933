package e2;

/** Obfuscated spelling of com.google.protobuf.UnknownFieldSet; see e2.UnknownFieldSet. */
public final class c0_2 extends UnknownFieldSet {
   c0_2(com.google.protobuf.UnknownFieldSet real) {
      super(real);
   }

   public static c0_2 wrap(com.google.protobuf.UnknownFieldSet real) {
      return new c0_2(real);
   }

   /** Obfuscated spelling of UnknownFieldSet.Builder. */
   public static final class b_2 extends Builder {
      b_2(com.google.protobuf.UnknownFieldSet.Builder real) {
         super(real);
      }
   }
}
