/*
 * Enum of two component classes. Each carries the number a() returns: 0 or 1.
 */
package app.proto;

public enum ComponentClass implements e2.Q_2 {
   SECTION_CLASS(0),
   CONTROL_CLASS(1);

   private final int value;
   private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
   };
   private static final ComponentClass[] VALUES = values();

   public final int a() {
      return this.value;
   }

   /**
    * Maps a number back to its constant. Any number other than 0 or 1 yields null rather than an
    * exception.
    */
   public static ComponentClass forNumber(int number) {
      ComponentClass result;
      switch(number) {
      case 0:
         result = SECTION_CLASS;
         break;
      case 1:
         result = CONTROL_CLASS;
         break;
      default:
         result = null;
      }

      return result;
   }

   /**
    * Takes an int, unlike the built-in valueOf(String), and only delegates to forNumber, so an
    * unknown number also gives null.
    */
   public static ComponentClass valueOf(int number) {
      ComponentClass result = forNumber(number);
      return result;
   }

   private ComponentClass(int value) {
      this.value = value;
   }
}
