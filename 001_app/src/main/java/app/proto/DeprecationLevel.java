/*
 * Maps the numbers 1, 2 and 3 to the three deprecation constants and back. a() gives a constant's
 * number, while forNumber and valueOf return the matching constant or null for anything else,
 * including 0, which no constant uses.
 */
package app.proto;

public enum DeprecationLevel implements e2.Q_2 {
  DEPRECATE_NOW(1),
  DEPRECATE_BEFORE_CONTRACT(2),
  DEPRECATE_AFTER_CONTRACT(3),
  ;

  @Override
  public final int a() { return number; }

  private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
     public DeprecationLevel a(int number) {
       return DeprecationLevel.forNumber(number);
    }
  };

  public static DeprecationLevel forNumber(int value) {
    switch (value) {
      case 1: return DEPRECATE_NOW;
      case 2: return DEPRECATE_BEFORE_CONTRACT;
      case 3: return DEPRECATE_AFTER_CONTRACT;
      default: return null;
    }
  }


  private static final DeprecationLevel[] VALUES = {
    DEPRECATE_NOW, DEPRECATE_BEFORE_CONTRACT, DEPRECATE_AFTER_CONTRACT,
  };

  public static DeprecationLevel valueOf(int value) {
    return forNumber(value);
  }

  private final int number;

  private DeprecationLevel(int value) {
    this.number = value;
  }
}
