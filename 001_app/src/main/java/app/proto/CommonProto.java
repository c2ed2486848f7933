package app.proto;

/**
 * Descriptor holder that SidebarProto names among the files its schema depends on: the generated
 * file is absent, so it is written from that call. Its descriptor data is empty like every holder's
 * in app.proto (see e2.Descriptors).
 */
public abstract class CommonProto {
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);

   public static e2.k_2.h_2 getDescriptor() {
      return descriptor;
   }
}
