/*
 * Maps each contact source constant to a fixed int, for example GOOGLE to 2 and SALESFORCE to 18.
 * a() returns a constant's number, and forNumber does the reverse lookup.
 */
package app.proto;

public enum ContactSource
    implements e2.Q_2 {
  GOOGLE(2),
  YAHOO(8),
  OUTLOOK(9),
  LOCAL_CONTACTS(10),
  DROPBOX(12),
  GDRIVE(13),
  EVERNOTE(14),
  SALESFORCE(18),
  ;

  @Override
  public final int a() { return value; }

  /**
   * Returns null for numbers that have no constant, such as 3 or 11, so callers must handle null;
   * valueOf(int) only delegates here.
   */
  public static ContactSource forNumber(int value) {
    switch (value) {
      case 2: return GOOGLE;
      case 8: return YAHOO;
      case 9: return OUTLOOK;
      case 10: return LOCAL_CONTACTS;
      case 12: return DROPBOX;
      case 13: return GDRIVE;
      case 14: return EVERNOTE;
      case 18: return SALESFORCE;
      default: return null;
    }
  }

  public static ContactSource valueOf(int value) {
    return forNumber(value);
  }

  private static final e2.w_2.b_2
      internalValueMap =
        new e2.w_2.b_2() {};

  private static final ContactSource[] VALUES = values();

  private final int value;

  private ContactSource(int value) {
    this.value = value;
  }
}
