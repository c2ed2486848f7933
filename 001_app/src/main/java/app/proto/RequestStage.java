package app.proto;

/**
 * Wire numbers start at 1, so each constant's number is one more than its ordinal().
 */
public enum RequestStage implements e2.Q_2 {
  /**
   * <code>INITAL_REQUEST = 1;</code>
   */
  INITAL_REQUEST(1),
  /**
   * <code>FIRST_RESPONSE = 2;</code>
   */
  FIRST_RESPONSE(2),
  /**
   * <code>COMPLETE = 3;</code>
   */
  COMPLETE(3);

  private final int number;

  public static RequestStage valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number, or {@code null} if no
   * such value exists.
   */
  public static RequestStage forNumber(int value) {
    // Zero and any number above 3 give null, so callers must handle null for unknown input.
    switch (value) {
      case 1: return INITAL_REQUEST;
      case 2: return FIRST_RESPONSE;
      case 3: return COMPLETE;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private static final RequestStage[] VALUES = values();

  @Override
  public final int a() {
    // Returns the number passed to the constructor, not ordinal(); here the two differ by one.
    return number;
  }

  RequestStage(int value) {
    this.number = value;
  }
}
