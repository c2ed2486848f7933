package e2;

/**
 * Joins the generated messages' ExtensionRegistry (obfuscated spelling e2.o_2) to
 * com.google.protobuf.ExtensionRegistry: the registry the descriptor holders fill with their
 * option extensions.
 */
public class ExtensionRegistry extends q_2 {
   ExtensionRegistry(com.google.protobuf.ExtensionRegistry real) {
      super(real);
   }

   /** newInstance */
   public static o_2 i() {
      return new o_2(com.google.protobuf.ExtensionRegistry.newInstance());
   }

   /** add */
   public void e(com.google.protobuf.Extension<?, ?> extension) {
      ((com.google.protobuf.ExtensionRegistry) real).add(extension);
   }
}
