package e2;

/**
 * Joins the generated messages' ExtensionRegistryLite (obfuscated spelling e2.q_2) to
 * com.google.protobuf.ExtensionRegistryLite, whose constructor is closed to other packages: an
 * instance holds the real registry that parsing hands on.
 */
public class ExtensionRegistryLite {
   final com.google.protobuf.ExtensionRegistryLite real;

   ExtensionRegistryLite(com.google.protobuf.ExtensionRegistryLite real) {
      this.real = real;
   }

   public com.google.protobuf.ExtensionRegistryLite unwrap() {
      return real;
   }
}
