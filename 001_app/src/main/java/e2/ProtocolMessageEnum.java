package e2;

/**
 * Joins the generated enums' ProtocolMessageEnum (obfuscated spelling e2.Q_2) to
 * com.google.protobuf.ProtocolMessageEnum. The enums' descriptors were stripped with the
 * descriptor data.
 */
public interface ProtocolMessageEnum {
   /** getNumber; each enum defines one of the two spellings. */
   default int a() {
      return getNumber();
   }

   default int getNumber() {
      return a();
   }

   default Descriptors.EnumValueDescriptor getValueDescriptor() {
      throw new UnsupportedOperationException();
   }

   default Descriptors.EnumDescriptor getDescriptorForType() {
      throw new UnsupportedOperationException();
   }
}
