/*
 * Lists four view modes numbered 0 to 3 in declaration order. fromNumber maps a number back to its
 * constant.
 */
package app.proto;

public enum ViewMode implements e2.Q_2 {
   NONE(0),
   DISCOVER(1),
   NOT_IMPLEMENTED_VIEW(2),
   EDIT(3);

   private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
   };
   private static final ViewMode[] VALUES = values();
   private final int number;

   private ViewMode(int value) {
      this.number = value;
   }

   public static ViewMode forNumber(int value) {
      return fromNumber(value);
   }

   /**
    * Returns null for any other number, such as 4 or -1.
    */
   public static ViewMode fromNumber(int number) {
      switch(number) {
      case 0:
         return NONE;
      case 1:
         return DISCOVER;
      case 2:
         return NOT_IMPLEMENTED_VIEW;
      case 3:
         return EDIT;
      default:
         return null;
      }
   }

   /**
    * Returns the number given to the constructor.
    */
   @Override
   public final int a() {
      return this.number;
   }
}
