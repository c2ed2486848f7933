/*
 * Wraps a library CodedOutputStream, and wrap builds a new wrapper on every call, even for the
 * same stream.
 */
package e2;

/** Obfuscated spelling of com.google.protobuf.CodedOutputStream; see e2.CodedOutputStream. */
public final class i_2 extends CodedOutputStream {
   i_2(com.google.protobuf.CodedOutputStream real) {
      super(real);
   }

   public static i_2 wrap(com.google.protobuf.CodedOutputStream real) {
      return new i_2(real);
   }
}
