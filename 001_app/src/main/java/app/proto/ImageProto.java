package app.proto;

import app.builder.DescriptorBuilder;
import app.repoinfo.InfoProto;
import runtime.descriptors.FileSchema;

public abstract class ImageProto {
  // Built from the serialized schema parts and the files it depends on.
  private static FileSchema entries =
      FileSchema.buildFrom(
          new String[] {
            "",
            "",
            ""
          },
          new FileSchema[] {
            SharingProto.getDescriptor(),
            Defaults.getDescriptor(),
            CacheProto.getSchema(),
            SchemaLoader.getFileDescriptor(),
            ContentProto.getFileDescriptor(),
            DescriptorBuilder.getDescriptor(),
            InfoProto.getDescriptor(),
            ProtoInitializer.getDescriptor()
          });
}
