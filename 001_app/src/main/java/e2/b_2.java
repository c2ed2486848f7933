/*
 * Exposes the library builder's protected static addAll under the name x, so code outside that
 * class hierarchy can append values to a list.
 */
package e2;

/** Obfuscated spelling of com.google.protobuf.AbstractMessageLite. */
public abstract class b_2 {
   b_2() {
   }

   /** AbstractMessageLite.Builder */
   @SuppressWarnings("rawtypes")
   public abstract static class a_2 extends com.google.protobuf.AbstractMessageLite.Builder {
      a_2() {
      }

      /** addAll */
      @SuppressWarnings("unchecked")
      public static void x(Iterable values, java.util.List list) {
         addAll(values, list);
      }
   }
}
