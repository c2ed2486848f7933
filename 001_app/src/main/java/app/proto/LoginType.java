/*
 * Enum of four login types, each tied to the number a() returns, 0 to 3 in declaration order.
 */
package app.proto;

public enum LoginType implements e2.Q_2 {
   LOGIN_FORM(0),
   GOOGLE_APPS(1),
   FACEBOOK(2),
   SAML(3);

   private final int value;
   private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
   };
   private static final LoginType[] VALUES = values();

   public final int a() {
      return this.value;
   }

   /**
    * Maps 0 to 3 back to constants. Any other number, negative or too large, yields null.
    */
   public static LoginType forNumber(int number) {
      LoginType result;
      switch(number) {
      case 0:
         result = LOGIN_FORM;
         break;
      case 1:
         result = GOOGLE_APPS;
         break;
      case 2:
         result = FACEBOOK;
         break;
      case 3:
         result = SAML;
         break;
      default:
         result = null;
      }

      return result;
   }

   /**
    * Int-based lookup that only delegates to forNumber, so it also returns null for unknown
    * numbers.
    */
   public static LoginType valueOf(int number) {
      LoginType result = forNumber(number);
      return result;
   }

   private LoginType(int value) {
      this.value = value;
   }
}
