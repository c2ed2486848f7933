/*
 * Ties each constant to a fixed integer code, from REMOVED at -10 up to EDITOR at 20, with gaps of
 * 5 or 10 between codes. forNumber and valueOf return null for any code that is not listed, such
 * as 1 or 15.
 */
package app.proto;

public enum RecipientKind
    implements e2.Q_2 {
  REMOVED(-10),
  RECIPIENT(0),
  MENTIONED(5),
  PARTICIPANT(10),
  EDITOR(20),
  ;
  
  @Override
  public final int a() {
    return value;
  }

  
  public static RecipientKind forNumber(int value) {
    switch (value) {
      case -10: return REMOVED;
      case 0: return RECIPIENT;
      case 5: return MENTIONED;
      case 10: return PARTICIPANT;
      case 20: return EDITOR;
      default: return null;
    }
  }

  private static final e2.w_2.b_2
      VALUE_MAP =
      new e2.w_2.b_2() {};

  public static RecipientKind valueOf(int value) {
    return forNumber(value);
  }

  private static final RecipientKind[] VALUES = values();

  private final int value;

  private RecipientKind(int value) {
    this.value = value;
  }

  
}
