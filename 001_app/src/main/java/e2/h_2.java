/*
 * Wraps a library CodedInputStream, and wrap builds a new wrapper on every call, even for the same
 * stream.
 */
package e2;

/** Obfuscated spelling of com.google.protobuf.CodedInputStream; see e2.CodedInputStream. */
public final class h_2 extends CodedInputStream {
   h_2(com.google.protobuf.CodedInputStream real) {
      super(real);
   }

   public static h_2 wrap(com.google.protobuf.CodedInputStream real) {
      return new h_2(real);
   }
}
