/*
 * Ties each constant to an integer code from NONE at 0 to OWN at 4. The codes follow declaration
 * order, so a() equals ordinal(), and forNumber and valueOf return null outside 0 to 4.
 */
package app.proto;

public enum Role
    implements e2.Q_2 {
  NONE(0),
  VIEW(1),
  COMMENT(2),
  EDIT(3),
  OWN(4),
  ;
  
  @Override
  public final int a() {
    return value;
  }

  
  public static Role forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return VIEW;
      case 2: return COMMENT;
      case 3: return EDIT;
      case 4: return OWN;
      default: return null;
    }
  }

  private static final e2.w_2.b_2
      VALUE_MAP =
      new e2.w_2.b_2() {};

  public static Role valueOf(int value) {
    return forNumber(value);
  }

  private static final Role[] VALUES = values();

  private final int value;

  private Role(int value) {
    this.value = value;
  }

  
}
