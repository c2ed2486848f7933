package app.proto;

/**
 * Descriptor holder of the messages that name ButtonProtos: the generated file is absent, so it is written
 * from those messages' calls. Its descriptor data is empty like every holder's in app.proto, so
 * each getter hands out a descriptor and field accessor table of its own (see e2.Descriptors).
 */
public abstract class ButtonProtos {
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
   private static final e2.k_2.b_2 buttonConfigType = (e2.k_2.b_2) descriptor.o().get(0);
   private static final e2.k_2.b_2 styleType = (e2.k_2.b_2) descriptor.o().get(1);
   private static final e2.u_2.f_2 buttonConfigFields = new e2.u_2.f_2(buttonConfigType, new String[0]);
   private static final e2.u_2.f_2 styleFields = new e2.u_2.f_2(styleType, new String[0]);

   public static e2.k_2.h_2 getDescriptor() {
      return descriptor;
   }

   static com.google.protobuf.Descriptors.Descriptor getButtonConfigDescriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.ButtonConfig");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getButtonConfigFieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.ButtonConfig");
   }

   static com.google.protobuf.Descriptors.Descriptor getStyleDescriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.ButtonConfig$Style");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getStyleFieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.ButtonConfig$Style");
   }
}
