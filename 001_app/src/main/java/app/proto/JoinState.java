/*
 * Maps join states to fixed integers (REMOVED -10, JOINED -5, PENDING 0), with a() for the number
 * and forNumber for the reverse.
 */
package app.proto;

public enum JoinState
    implements e2.Q_2 {

    REMOVED(-10),

    JOINED(-5),

    PENDING(0),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * Numbers other than -10, -5 and 0 return null, and fromNumber returns the same.
     */
    public static JoinState forNumber(int value) {
      switch (value) {
        case -10: return REMOVED;
        case -5: return JOINED;
        case 0: return PENDING;
        default: return null;
      }
    }

    public static JoinState fromNumber(int val) {
      return forNumber(val);
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {
          };

    private final int value;

    private JoinState(int value) {
      this.value = value;
    }

    private static final JoinState[] VALUES = values();
  }
