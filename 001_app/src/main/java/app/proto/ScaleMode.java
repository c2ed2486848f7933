/*
 * Maps the numbers 1, 2 and 3 to the three scale constants and back. a() gives a constant's
 * number, and forNumber or valueOf returns the matching constant, or null for 0 or any other
 * number.
 */
package app.proto;

public enum ScaleMode implements e2.Q_2 {
  FIT_CONTENT(1),
  SCALE(2),
  FILL_CONTAINER(3),
  ;

  @Override
  public final int a() { return number; }

  private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
     public ScaleMode a(int number) {
       return ScaleMode.forNumber(number);
    }
  };

  public static ScaleMode forNumber(int value) {
    switch (value) {
      case 1: return FIT_CONTENT;
      case 2: return SCALE;
      case 3: return FILL_CONTAINER;
      default: return null;
    }
  }


  private static final ScaleMode[] VALUES = {
    FIT_CONTENT, SCALE, FILL_CONTAINER,
  };

  public static ScaleMode valueOf(int value) {
    return forNumber(value);
  }

  private final int number;

  private ScaleMode(int value) {
    this.number = value;
  }
}
