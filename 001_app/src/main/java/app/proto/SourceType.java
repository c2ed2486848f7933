/*
 * Enumerates three source kinds with the fixed numbers 0, 1 and 2. a() returns the number, and
 * forNumber and valueOf map it back.
 */
package app.proto;

public enum SourceType implements e2.Q_2 {

  UNKNOWN(0),
  SOBJECTS(1),
  UIAPI(2),
  ;


  @Override
  public final int a() { return value; }

  public static SourceType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return SOBJECTS;
      case 2: return UIAPI;
      // A number outside 0 to 2 yields null, so callers must check the result before using it.
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private final int value;

  private SourceType(int value) {
    this.value = value;
  }

  private static final SourceType[] VALUES = values();

  public static SourceType valueOf(int value) {
    return forNumber(value);
  }

}
