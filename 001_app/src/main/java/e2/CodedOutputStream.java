/*
 * Forwards writes to one protobuf runtime CodedOutputStream and size computations to the runtime's
 * static methods. Each operation has a short method that calls the runtime, and some also have
 * writeX or computeXSize names that call the short one. The sizes must add up to exactly what the
 * writes emit for the same fields, since a message's serialized size is summed from them before
 * its fields are written.
 */
package e2;

import java.io.IOException;

/**
 * Joins the generated messages' CodedOutputStream (obfuscated spelling e2.i_2) to
 * com.google.protobuf.CodedOutputStream, whose constructor is closed to other packages: an
 * instance writes to the real stream, and the static size helpers are the real ones, under the
 * names the messages call.
 */
public class CodedOutputStream {
   final com.google.protobuf.CodedOutputStream real;

   CodedOutputStream(com.google.protobuf.CodedOutputStream real) {
      this.real = real;
   }

   public com.google.protobuf.CodedOutputStream unwrap() {
      return real;
   }

   /** writeMessage */
   public void A0(int field, com.google.protobuf.MessageLite value) throws IOException {
      // Writes the tag, then the message's serialized size as a varint, then the message itself.
      real.writeMessage(field, value);
   }

   /** writeBool */
   public void e0(int field, boolean value) throws IOException {
      real.writeBool(field, value);
   }

   /** writeBytes */
   public void i0(int field, ByteString value) throws IOException {
      // Writes the runtime bytes held by the wrapper; a null value throws NullPointerException.
      real.writeBytes(field, value.real);
   }

   /** writeDouble */
   public void k0(int field, double value) throws IOException {
      real.writeDouble(field, value);
   }

   /** writeEnum */
   public void m0(int field, int value) throws IOException {
      // Enum numbers go out as int32 varints, so a negative number takes ten bytes.
      real.writeEnum(field, value);
   }

   /** writeEnumNoTag */
   public void n0(int value) throws IOException {
      // Writes only the value, with no tag. The caller writes the field's tag first, and for
      // packed fields also the length.
      real.writeEnumNoTag(value);
   }

   /** writeFloat */
   public void s0(int field, float value) throws IOException {
      real.writeFloat(field, value);
   }

   /** writeInt32 */
   public void w0(int field, int value) throws IOException {
      real.writeInt32(field, value);
   }

   /** writeInt64 */
   public void y0(int field, long value) throws IOException {
      real.writeInt64(field, value);
   }

   /** writeUInt32 */
   public void L0(int field, int value) throws IOException {
      real.writeUInt32(field, value);
   }

   /** writeUInt32NoTag */
   public void M0(int value) throws IOException {
      real.writeUInt32NoTag(value);
   }

   /** writeUInt64 */
   public void N0(int field, long value) throws IOException {
      real.writeUInt64(field, value);
   }

   /** computeBoolSize */
   public static int e(int field, boolean value) {
      // The size includes the tag: field 1 holding true is one tag byte plus one value byte, 2 in
      // all.
      return com.google.protobuf.CodedOutputStream.computeBoolSize(field, value);
   }

   /** computeBytesSize */
   public static int h(int field, ByteString value) {
      // Counts the tag, the length varint and the bytes: three bytes in field 1 give 1 + 1 + 3 =
      // 5.
      return com.google.protobuf.CodedOutputStream.computeBytesSize(field, value.real);
   }

   /** computeDoubleSize */
   public static int j(int field, double value) {
      // Fixed width: a double in field 1 takes 1 + 8 = 9 bytes.
      return com.google.protobuf.CodedOutputStream.computeDoubleSize(field, value);
   }

   /** computeEnumSize */
   public static int l(int field, int value) {
      return com.google.protobuf.CodedOutputStream.computeEnumSize(field, value);
   }

   /** computeEnumSizeNoTag */
   public static int m(int value) {
      return com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(value);
   }

   /** computeFloatSize */
   public static int r(int field, float value) {
      // Fixed width: a float in field 1 takes 1 + 4 = 5 bytes.
      return com.google.protobuf.CodedOutputStream.computeFloatSize(field, value);
   }

   /** computeInt32Size */
   public static int v(int field, int value) {
      // A negative value is sign-extended to 64 bits, so field 1 holding -1 costs 1 + 10 = 11
      // bytes.
      return com.google.protobuf.CodedOutputStream.computeInt32Size(field, value);
   }

   /** computeInt32SizeNoTag */
   public static int w(int value) {
      return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value);
   }

   /** computeInt64Size */
   public static int x(int field, long value) {
      return com.google.protobuf.CodedOutputStream.computeInt64Size(field, value);
   }

   /** computeMessageSize */
   public static int E(int field, com.google.protobuf.MessageLite value) {
      // Counts the tag, then the length varint, then the message's own serialized size.
      return com.google.protobuf.CodedOutputStream.computeMessageSize(field, value);
   }

   /** computeUInt32Size */
   public static int P(int field, int value) {
      return com.google.protobuf.CodedOutputStream.computeUInt32Size(field, value);
   }

   /** computeUInt32SizeNoTag */
   public static int Q(int value) {
      // Counts the varint length only: 300 needs two bytes, since only values up to 127 fit in
      // one.
      return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value);
   }

   /** computeUInt64Size */
   public static int R(int field, long value) {
      return com.google.protobuf.CodedOutputStream.computeUInt64Size(field, value);
   }

   /**
    * The readable aliases below call the short methods above, so either name gives the same bytes.
    */
   public void writeMessage(int field, com.google.protobuf.MessageLite value) throws IOException {
      A0(field, value);
   }

   public void writeBool(int field, boolean value) throws IOException {
      e0(field, value);
   }

   public void writeDouble(int field, double value) throws IOException {
      k0(field, value);
   }

   public void writeEnum(int field, int value) throws IOException {
      m0(field, value);
   }

   public void writeFloat(int field, float value) throws IOException {
      s0(field, value);
   }

   public void writeInt32(int field, int value) throws IOException {
      w0(field, value);
   }

   public static int computeBoolSize(int field, boolean value) {
      return e(field, value);
   }

   public static int computeDoubleSize(int field, double value) {
      return j(field, value);
   }

   public static int computeEnumSize(int field, int value) {
      return l(field, value);
   }

   public static int computeFloatSize(int field, float value) {
      return r(field, value);
   }

   public static int computeInt32Size(int field, int value) {
      return v(field, value);
   }

   public static int computeMessageSize(int field, com.google.protobuf.MessageLite value) {
      return E(field, value);
   }
}
