package app.proto;

/**
 * Entries are not declared in wire-value order, since 8 and 9 follow 1. Ordinals therefore differ
 * from wire values, so persist or compare the value field and never ordinal().
 */
public enum SearchRequestType
    implements e2.Q_2 {
  /**
   * <code>GET_RECORDS = 1;</code>
   */
  GET_RECORDS(1),
  /**
   * <code>GET_UDM_RECORDS = 8;</code>
   */
  GET_UDM_RECORDS(8),
  /**
   * <code>GET_ACCESS_LEVELS = 9;</code>
   */
  GET_ACCESS_LEVELS(9),
  /**
   * <code>RECENT = 2;</code>
   */
  RECENT(2),
  /**
   * <code>SEARCH_SUGGESTIONS = 3;</code>
   */
  SEARCH_SUGGESTIONS(3),
  /**
   * <code>FULL_SEARCH = 4;</code>
   */
  FULL_SEARCH(4),
  /**
   * <code>MOST_RECENT_REPORTS = 5;</code>
   */
  MOST_RECENT_REPORTS(5),
  /**
   * <code>LIST_VIEW_RECORDS = 6;</code>
   */
  LIST_VIEW_RECORDS(6),
  /**
   * <code>LIST_VIEWS = 7;</code>
   */
  LIST_VIEWS(7),
  ;


  @Override
  public final int a() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SearchRequestType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SearchRequestType forNumber(int value) {
    // Unknown numbers, including 0, return null rather than throwing, so callers must check for
    // null.
    switch (value) {
      case 1: return GET_RECORDS;
      case 8: return GET_UDM_RECORDS;
      case 9: return GET_ACCESS_LEVELS;
      case 2: return RECENT;
      case 3: return SEARCH_SUGGESTIONS;
      case 4: return FULL_SEARCH;
      case 5: return MOST_RECENT_REPORTS;
      case 6: return LIST_VIEW_RECORDS;
      case 7: return LIST_VIEWS;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {
        };

  private static final SearchRequestType[] VALUES = values();

  private final int value;

  /**
   * Each entry's wire value is fixed here and must stay unique for forNumber to round-trip.
   */
  private SearchRequestType(int value) {
    this.value = value;
  }
}
