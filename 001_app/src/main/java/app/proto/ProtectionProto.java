package app.proto;

import options.DescriptorBuilder;
import protobuf.Descriptors;
import protobuf.GeneratedMessage;

public abstract class ProtectionProto {

    private static GeneratedMessage.FieldAccessorTable accessorTable;

    private static Descriptors.FileDescriptor sources = Descriptors.FileDescriptor.buildFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{DescriptorBuilder.getDescriptor(), SchemaLoader.getFileDescriptor(),
                                             Defaults.getFileDescriptor(), ProtoInitializer.getDescriptor(),
                                             RegistryInitializer.getDescriptor()});
}
