package options;

import com.google.protobuf.GeneratedMessage;

/**
 * Descriptor holder of the app's options file, the dependency of the holders in app.proto (which
 * name it DescriptorBuilder, BuilderProto or OptionsProto from several packages): the generated
 * file is absent, so it is written from their calls. Like theirs, its descriptor data is empty; its
 * option extensions have no field descriptor to be initialised with, so e2.ExtensionRegistry takes
 * them without adding them.
 */
public abstract class DescriptorBuilder {
   private static final e2.k_2.h_2 file = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);

   public static final GeneratedMessage.GeneratedExtension<?, ?> extension = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> primaryExtension = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> secondaryExtension = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> apiClient = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> descriptor = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> fieldOption = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> messageOption = option();
   public static final GeneratedMessage.GeneratedExtension<?, ?> fileOption = option();

   private static GeneratedMessage.GeneratedExtension<?, ?> option() {
      return GeneratedMessage.newFileScopedGeneratedExtension(Object.class, null);
   }

   public static e2.k_2.h_2 getDescriptor() {
      return file;
   }
}
