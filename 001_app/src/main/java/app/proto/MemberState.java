/*
 * Maps member states to fixed integers (REMOVED -10, MEMBER 0), with a() for the number and
 * forNumber for the reverse.
 */
package app.proto;

public enum MemberState
    implements e2.Q_2 {

    REMOVED(-10),

    MEMBER(0),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * Only -10 and 0 give a constant; any other number, such as 1, returns null.
     */
    public static MemberState forNumber(int value) {
      switch (value) {
        case -10: return REMOVED;
        case 0: return MEMBER;
        default: return null;
      }
    }

    public static MemberState fromNumber(int val) {
      return forNumber(val);
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {
          };

    private final int value;

    private MemberState(int value) {
      this.value = value;
    }

    private static final MemberState[] VALUES = values();
  }
