package e2;

/** Obfuscated spelling of com.google.protobuf.ExtensionRegistry; see e2.ExtensionRegistry. */
public class o_2 extends ExtensionRegistry {
   o_2(com.google.protobuf.ExtensionRegistry real) {
      super(real);
   }
}
