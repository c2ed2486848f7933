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

   /**
    * add. The option extensions that the descriptor holders add belong to descriptors without
    * data: with no field descriptor they cannot be initialised, and there is no option for them to
    * read, so they are not added.
    */
   public void e(com.google.protobuf.GeneratedMessage.GeneratedExtension<?, ?> extension) {
   }
}
