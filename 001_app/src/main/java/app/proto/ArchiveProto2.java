package app.proto;

/**
 * Descriptor holder of the messages that name ArchiveProto2: the generated file is absent, so it is written
 * from those messages' calls. Its descriptor data is empty like every holder's in app.proto, so
 * each getter hands out a descriptor and field accessor table of its own (see e2.Descriptors).
 */
public abstract class ArchiveProto2 {
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
   private static final e2.k_2.b_2 key2Type = (e2.k_2.b_2) descriptor.o().get(0);
   private static final e2.k_2.b_2 itemsType = (e2.k_2.b_2) descriptor.o().get(1);
   private static final e2.k_2.b_2 val2Type = (e2.k_2.b_2) descriptor.o().get(2);
   private static final e2.u_2.f_2 val2Fields = new e2.u_2.f_2(val2Type, new String[0]);
   private static final e2.u_2.f_2 itemsFields = new e2.u_2.f_2(itemsType, new String[0]);

   public static e2.k_2.h_2 getDescriptor() {
      return descriptor;
   }

   static e2.k_2.b_2 getKey2() {
      return key2Type;
   }

   static e2.u_2.f_2 getVal2() {
      return val2Fields;
   }

   static e2.k_2.b_2 getItemsDescriptor() {
      return itemsType;
   }

   static e2.u_2.f_2 getItemsFieldAccessorTable() {
      return itemsFields;
   }
}
