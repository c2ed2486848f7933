/*
 * Maps three wire numbers, two of them negative, to member state constants; forNumber looks a
 * number up and a() returns it.
 */
package app.proto;

public enum MemberState2
    implements e2.Q_2 {
  /**
   * <code>REMOVED = -10;</code>
   */
  REMOVED(-10),
  /**
   * <code>JOINED = -5;</code>
   */
  JOINED(-5),
  /**
   * <code>PENDING = 0;</code>
   */
  PENDING(0),
  ;

  private static final e2.w_2.b_2 VALUE_HOLDER = new e2.w_2.b_2() {};

  /**
   * Only -10, -5 and 0 match; any other value, such as -1, yields null.
   */
  public static MemberState2 forNumber(int value) {
    switch (value) {
    case -10: return REMOVED;
    case -5: return JOINED;
    case 0: return PENDING;
    default: return null;
    }
  }

  public static MemberState2 forNumberSafe(int value) {
    return forNumber(value);
  }

  private static final MemberState2[] VALUES = values();

  private final int number;

  MemberState2(int value) {
    this.number = value;
  }

  @Override
  public final int a() {
    return number;
  }
}
