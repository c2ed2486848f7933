package app.proto;

public enum UserSourceType implements e2.Q_2 {
  /**
   * <code>NO_SOURCE = 0;</code>
   */
  NO_SOURCE(0),
  /**
   * <code>LDAP = 1;</code>
   */
  LDAP(1),
  /**
   * <code>GOOGLE = 2;</code>
   */
  GOOGLE(2),
  /**
   * <code>GROUP_SYNCER = 3;</code>
   */
  GROUP_SYNCER(3),
  /**
   * <code>CHATTER = 4;</code>
   */
  CHATTER(4),
  /**
   * <code>SCIM = 5;</code>
   */
  SCIM(5);

  private final int number;

  public static UserSourceType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number, or {@code null} if no
   * such value exists.
   */
  public static UserSourceType forNumber(int value) {
    // Zero maps to NO_SOURCE, not null; only numbers outside 0 to 5 return null.
    switch (value) {
      case 0: return NO_SOURCE;
      case 1: return LDAP;
      case 2: return GOOGLE;
      case 3: return GROUP_SYNCER;
      case 4: return CHATTER;
      case 5: return SCIM;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private static final UserSourceType[] VALUES = values();

  @Override
  public final int a() {
    // Numbers come from the constructor, not ordinal(), so reordering constants leaves them
    // unchanged.
    return number;
  }

  UserSourceType(int value) {
    this.number = value;
  }
}
