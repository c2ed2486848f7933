/*
 * Forwards reads to one protobuf runtime CodedInputStream. Each read has a short method that calls
 * the runtime, and several also have a readX name that calls the short one, so both names run the
 * same code.
 */
package e2;

import java.io.IOException;

/**
 * Joins the generated messages' CodedInputStream (obfuscated spelling e2.h_2) to
 * com.google.protobuf.CodedInputStream, whose constructor is closed to other packages: an instance
 * reads from the real stream, under the names the parsing constructors call.
 */
public class CodedInputStream {
   /**
    * Reads advance this stream's position, so every wrapper over the same stream shares that
    * position.
    */
   final com.google.protobuf.CodedInputStream real;

   CodedInputStream(com.google.protobuf.CodedInputStream real) {
      this.real = real;
   }

   public com.google.protobuf.CodedInputStream unwrap() {
      return real;
   }

   /** readTag */
   public int H() throws IOException {
      // Returns 0 at the end of input or at the end of the current limit.
      return real.readTag();
   }

   /** readBytes */
   public g_2 p() throws IOException {
      return g_2.wrap(real.readBytes());
   }

   /** readMessage */
   @SuppressWarnings({"rawtypes", "unchecked"})
   public com.google.protobuf.MessageLite y(com.google.protobuf.Parser parser, ExtensionRegistryLite registry) throws IOException {
      // Reaches the runtime registry held by the registry wrapper; a null registry throws
      // NullPointerException here.
      return (com.google.protobuf.MessageLite) real.readMessage(parser, registry.real);
   }

   /** readBool */
   public boolean o() throws IOException {
      return real.readBool();
   }

   /** readEnum */
   public int r() throws IOException {
      return real.readEnum();
   }

   /** readInt64 */
   public long x() throws IOException {
      return real.readInt64();
   }

   /** readInt32 */
   public int w() throws IOException {
      return real.readInt32();
   }

   /** readUInt32 */
   public int I() throws IOException {
      return real.readUInt32();
   }

   /** readUInt64 */
   public long J() throws IOException {
      return real.readUInt64();
   }

   /** readDouble */
   public double q() throws IOException {
      return real.readDouble();
   }

   /** readFloat */
   public float u() throws IOException {
      return real.readFloat();
   }

   /** readRawVarint32 */
   public int A() throws IOException {
      return real.readRawVarint32();
   }

   /** getBytesUntilLimit */
   public int e() {
      // Returns -1 when no limit is set.
      return real.getBytesUntilLimit();
   }

   /** pushLimit */
   public int n(int limit) throws IOException {
      // Returns the previous limit, which must be passed to m(oldLimit) once the nested read is
      // done. For example, pushLimit(5) at position 10 ends reads at 15. It fails with
      // InvalidProtocolBufferException if the new limit is negative or lies beyond the current
      // one.
      return real.pushLimit(limit);
   }

   /** popLimit */
   public void m(int oldLimit) {
      real.popLimit(oldLimit);
   }

   public int readTag() throws IOException {
      return H();
   }

   public g_2 readBytes() throws IOException {
      return p();
   }

   @SuppressWarnings("rawtypes")
   public com.google.protobuf.MessageLite readMessage(com.google.protobuf.Parser parser, ExtensionRegistryLite registry) throws IOException {
      return y(parser, registry);
   }

   public boolean readBool() throws IOException {
      return o();
   }

   public int readEnum() throws IOException {
      return r();
   }

   public int readInt32() throws IOException {
      return w();
   }

   public double readDouble() throws IOException {
      return q();
   }

   public float readFloat() throws IOException {
      return u();
   }
}
