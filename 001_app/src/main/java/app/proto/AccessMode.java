/*
 * Maps the two access modes to fixed integer numbers and back. forNumber returns null for any
 * other number, and fromNumber simply delegates to it.
 */
package app.proto;

public enum AccessMode implements e2.Q_2 {
   EDITOR(0),
   READER(1);

   private static final e2.Internal.b_2 internalValueMap = new e2.Internal.b_2() {
   };
   private final int number;

   private static final AccessMode[] VALUES = values();

   private AccessMode(int number) {
      this.number = number;
   }

   public static AccessMode forNumber(int value) {
      switch(value) {
      case 0:
         return EDITOR;
      case 1:
         return READER;
      default:
         return null;
      }
   }

   public static AccessMode fromNumber(int value) {
      return forNumber(value);
   }

   /**
    * Returns the number that forNumber accepts, so forNumber(m.a()) gives back m.
    */
   @Override
   public final int a() {
      return this.number;
   }

}
