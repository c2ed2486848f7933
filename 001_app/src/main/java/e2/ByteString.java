package e2;

/**
 * Joins the generated messages' ByteString (obfuscated spelling e2.g_2) to
 * com.google.protobuf.ByteString, whose constructor is closed to other packages: an instance holds
 * the real bytes, and the methods below are the real ones under the names the messages call.
 */
public class ByteString {
   final com.google.protobuf.ByteString real;

   ByteString(com.google.protobuf.ByteString real) {
      this.real = real;
   }

   public com.google.protobuf.ByteString unwrap() {
      return real;
   }

   /** copyFromUtf8 */
   public static g_2 A(String text) {
      return g_2.wrap(com.google.protobuf.ByteString.copyFromUtf8(text));
   }

   public static g_2 copyFromUtf8(String text) {
      return A(text);
   }

   /** copyFrom */
   public static g_2 y(byte[] bytes) {
      return g_2.wrap(com.google.protobuf.ByteString.copyFrom(bytes));
   }

   /** isValidUtf8 */
   public boolean G() {
      return real.isValidUtf8();
   }

   public boolean isValidUtf8() {
      return G();
   }

   /** copyFrom(String, Charset) */
   public static g_2 u(String text, java.nio.charset.Charset charset) {
      return g_2.wrap(com.google.protobuf.ByteString.copyFrom(text, charset));
   }

   /** toStringUtf8 */
   public String U() {
      return real.toStringUtf8();
   }

   public String toStringUtf8() {
      return real.toStringUtf8();
   }

   public byte[] toByteArray() {
      return real.toByteArray();
   }

   public int size() {
      return real.size();
   }

   public boolean isEmpty() {
      return real.isEmpty();
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ByteString && real.equals(((ByteString) other).real);
   }

   @Override
   public int hashCode() {
      return real.hashCode();
   }

   @Override
   public String toString() {
      return real.toString();
   }
}
