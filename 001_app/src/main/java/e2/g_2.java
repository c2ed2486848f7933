/*
 * Wraps a library ByteString, and h holds the wrapped library empty value.
 */
package e2;

/** Obfuscated spelling of com.google.protobuf.ByteString; see e2.ByteString. */
public final class g_2 extends ByteString {
   /** EMPTY */
   public static final g_2 h = new g_2(com.google.protobuf.ByteString.EMPTY);

   g_2(com.google.protobuf.ByteString real) {
      super(real);
   }

   public static g_2 wrap(com.google.protobuf.ByteString real) {
      // A null input stays null, so an absent value is never wrapped.
      return real == null ? null : new g_2(real);
   }
}
