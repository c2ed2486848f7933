package e2;

/** Obfuscated spelling of com.google.protobuf.Descriptors; see e2.Descriptors. */
public class k_2 extends Descriptors {
   /** Descriptor */
   public static final class b_2 extends Descriptor {
      b_2() {
      }
   }

   /** FieldDescriptor */
   public static final class g_2 extends FieldDescriptor {
      g_2() {
      }
   }

   /** FileDescriptor */
   public static final class h_2 extends FileDescriptor {
      h_2() {
      }
   }
}
