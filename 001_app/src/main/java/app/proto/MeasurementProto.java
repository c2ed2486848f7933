package app.proto;

/**
 * Descriptor holder of the messages that name MeasurementProto: the generated file is absent, so it is written
 * from those messages' calls. Its descriptor data is empty like every holder's in app.proto, so
 * each getter hands out a descriptor and field accessor table of its own (see e2.Descriptors).
 */
public abstract class MeasurementProto {
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
   private static final e2.k_2.b_2 measurementType = (e2.k_2.b_2) descriptor.o().get(0);
   private static final e2.u_2.f_2 measurementFields = new e2.u_2.f_2(measurementType, new String[0]);

   public static e2.k_2.h_2 getDescriptor() {
      return descriptor;
   }

   static e2.k_2.b_2 measurementDescriptor() {
      return measurementType;
   }

   static e2.u_2.f_2 measurementFieldAccessorTable() {
      return measurementFields;
   }
}
