package app.proto;

/**
 * Here, unlike SearchRequestType, ordinal and wire value coincide (0, 1, 2), but only because of
 * declaration order.
 */
public enum DataSource
    implements e2.Q_2 {
  /**
   * <code>NETWORK = 0;</code>
   */
  NETWORK(0),
  /**
   * <code>LOCAL = 1;</code>
   */
  LOCAL(1),
  /**
   * <code>MERGED_FROM_LOCAL = 2;</code>
   */
  MERGED_FROM_LOCAL(2),
  ;


  @Override
  public final int a() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static DataSource valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static DataSource forNumber(int value) {
    // Any number outside 0 to 2 yields null.
    switch (value) {
      case 0: return NETWORK;
      case 1: return LOCAL;
      case 2: return MERGED_FROM_LOCAL;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {
        };

  private static final DataSource[] VALUES = values();

  private final int value;

  private DataSource(int value) {
    this.value = value;
  }
}
