package app.proto;

/**
 * One constant per wire value from 0 to 4; a() returns that number.
 */
public enum Visibility2 implements e2.Q_2 {
  /**
   * <code>NO_VISIBILITY = 0;</code>
   */
  NO_VISIBILITY(0),
  /**
   * <code>SHOW = 1;</code>
   */
  SHOW(1),
  /**
   * <code>HIDE = 2;</code>
   */
  HIDE(2),
  /**
   * <code>AUTO_SHOW = 3;</code>
   */
  AUTO_SHOW(3),
  /**
   * <code>ADMIN_SHOW = 4;</code>
   */
  ADMIN_SHOW(4),
  ;

  private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

  private static final Visibility2[] VALUES = values();

  @Override
  public final int a() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Visibility2 valueOf(int value) {
    // Same lookup as forNumber, so it also returns null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Visibility2 forNumber(int value) {
    // Any number outside 0 to 4 yields null rather than an exception, so callers must check before
    // use.
    switch (value) {
      case 0:
        return NO_VISIBILITY;
      case 1:
        return SHOW;
      case 2:
        return HIDE;
      case 3:
        return AUTO_SHOW;
      case 4:
        return ADMIN_SHOW;
      default:
        return null;
    }
  }

  private final int value;

  private Visibility2(int value) {
    this.value = value;
  }
}
