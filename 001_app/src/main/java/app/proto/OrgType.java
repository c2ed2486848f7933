package app.proto;

public enum OrgType implements e2.Q_2 {
  /**
   * <code>COMPANY = 0;</code>
   */
  COMPANY(0),
  /**
   * <code>SCHOOL = 1;</code>
   */
  SCHOOL(1),
  /**
   * <code>SANDBOX = 2;</code>
   */
  SANDBOX(2),
  /**
   * <code>VENDOR = 3;</code>
   */
  VENDOR(3);

  private final int number;

  public static OrgType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number, or {@code null} if no
   * such value exists.
   */
  public static OrgType forNumber(int value) {
    // COMPANY is 0, so zero maps to a real value; only numbers outside 0 to 3 return null.
    switch (value) {
      case 0: return COMPANY;
      case 1: return SCHOOL;
      case 2: return SANDBOX;
      case 3: return VENDOR;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private static final OrgType[] VALUES = values();

  @Override
  public final int a() {
    // Returns the number set in the constructor; it happens to equal ordinal() for every constant
    // here.
    return number;
  }

  OrgType(int value) {
    this.number = value;
  }
}
