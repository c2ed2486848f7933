package app.proto;

/**
 * Descriptor holder of the file that SchemaLoader imports: the generated file is absent, so it is
 * written from SchemaLoader's calls. Like every holder's in app.proto, its descriptor data is empty.
 */
public abstract class ImportedSchema {
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);

   public static e2.k_2.h_2 getFileDescriptor() {
      return descriptor;
   }
}
