/*
 * Lists platform kinds, each tied to a fixed number from 0 to 11 in declaration order. fromNumber
 * maps a number back to its constant, and a() reads the number.
 */
package app.proto;

public enum Platform implements e2.Q_2 {
   WEB(0),
   IPHONE(1),
   UNKNOWN(2),
   IPAD(3),
   ANDROID_PHONE(4),
   ANDROID_TABLET(5),
   MOBILE_WEB(6),
   PLATFORM(7),
   MAC(8),
   WINDOWS(9),
   IMPORTER(10),
   QUIP_DEMO_ORG(11);

   private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
   };
   private static final Platform[] VALUES = values();
   private final int number;

   private Platform(int value) {
      this.number = value;
   }

   /**
    * Gives the same result as fromNumber, including null for unmapped numbers.
    */
   public static Platform forNumber(int value) {
      return fromNumber(value);
   }

   /**
    * Returns null for any number outside 0 to 11, such as 12 or -1, so callers must check the
    * result.
    */
   public static Platform fromNumber(int number) {
      switch(number) {
      case 0:
         return WEB;
      case 1:
         return IPHONE;
      case 2:
         return UNKNOWN;
      case 3:
         return IPAD;
      case 4:
         return ANDROID_PHONE;
      case 5:
         return ANDROID_TABLET;
      case 6:
         return MOBILE_WEB;
      case 7:
         return PLATFORM;
      case 8:
         return MAC;
      case 9:
         return WINDOWS;
      case 10:
         return IMPORTER;
      case 11:
         return QUIP_DEMO_ORG;
      default:
         return null;
      }
   }

   /**
    * Returns the number passed to the constructor, which fromNumber maps back to this constant.
    */
   @Override
   public final int a() {
      return this.number;
   }
}
