package app.proto;

/**
 * Descriptor holder of the file that ContentProto names as its first dependency: the generated
 * file is absent, so it is written from ContentProto's calls. Like every holder's in app.proto,
 * its descriptor data is empty (see e2.Descriptors).
 */
public abstract class DependencyProto {
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);

   public static e2.k_2.h_2 getDescriptor() {
      return descriptor;
   }
}
