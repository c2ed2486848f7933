package app.proto;

import descriptors.DescriptorBuilder;
import protobuf.Descriptors;
import protobuf.GeneratedMessage;

public abstract class ProtectionProto {

    private static GeneratedMessage.FieldAccessorTable accessorTable;

    private static Descriptors.FileDescriptor sources = Descriptors.FileDescriptor.buildFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{DescriptorBuilder.getDescriptor(), SchemaLoader.getFileDescriptor(),
                                             Defaults.getFileDescriptor(), ProtoInitializer.getDescriptor(),
                                             RegistryInitializer.getDescriptor()});
}
