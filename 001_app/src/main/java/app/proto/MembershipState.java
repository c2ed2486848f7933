/*
 * Ties each constant to a fixed integer code: REMOVED is -10, JOINED is -5 and PENDING is 0.
 * forNumber and valueOf return null for any other code, such as 5.
 */
package app.proto;

public enum MembershipState
    implements e2.Q_2 {
  REMOVED(-10),
  JOINED(-5),
  PENDING(0),
  ;
  
  @Override
  public final int a() {
    return value;
  }

  
  public static MembershipState forNumber(int value) {
    switch (value) {
      case -10: return REMOVED;
      case -5: return JOINED;
      case 0: return PENDING;
      default: return null;
    }
  }

  private static final e2.w_2.b_2
      VALUE_MAP =
      new e2.w_2.b_2() {};

  public static MembershipState valueOf(int value) {
    return forNumber(value);
  }

  private static final MembershipState[] VALUES = values();

  private final int value;

  private MembershipState(int value) {
    this.value = value;
  }
  
}
