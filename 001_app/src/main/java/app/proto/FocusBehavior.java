/*
 * Maps three focus behaviours to the numbers 0, 1 and 2 and back. a() returns a constant's stored
 * number, while forNumber and valueOf return the constant for a number.
 */
package app.proto;

public enum FocusBehavior
    implements e2.Q_2 {
  /**
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <code>HIDE_ON_FOCUS = 1;</code>
   */
  HIDE_ON_FOCUS(1),
  /**
   * <code>SELECT_ON_FOCUS = 2;</code>
   */
  SELECT_ON_FOCUS(2),
  ;

  @Override
  public final int a() {
    return value;
  }

  /**
   * Same as {@link #forNumber(int)}.
   */
  public static FocusBehavior valueOf(int value) {
    return forNumber(value);
  }

  public static FocusBehavior forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return HIDE_ON_FOCUS;
      case 2: return SELECT_ON_FOCUS;
      // Any number outside 0 to 2, such as -1 or 3, yields null instead of throwing.
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private static final FocusBehavior[] VALUES = values();

  private final int value;

  private FocusBehavior(int value) {
    this.value = value;
  }
}
