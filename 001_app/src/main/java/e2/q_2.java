/*
 * Wraps a library ExtensionRegistryLite and picks the wrapper class from the real registry's
 * runtime type.
 */
package e2;

/** Obfuscated spelling of com.google.protobuf.ExtensionRegistryLite; see e2.ExtensionRegistryLite. */
public class q_2 extends ExtensionRegistryLite {
   q_2(com.google.protobuf.ExtensionRegistryLite real) {
      super(real);
   }

   public static q_2 wrap(com.google.protobuf.ExtensionRegistryLite real) {
      if (real == null) {
         return null;
      }
      // A full ExtensionRegistry gets the o_2 wrapper, so the result is also an e2
      // ExtensionRegistry. Any other registry gets a plain q_2.
      return real instanceof com.google.protobuf.ExtensionRegistry
            ? new o_2((com.google.protobuf.ExtensionRegistry) real) : new q_2(real);
   }
}
