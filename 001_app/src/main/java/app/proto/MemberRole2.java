/*
 * Maps four member roles to fixed integers: REMOVED -10, MEMBER 0, CREATOR 10 and ADMINISTRATOR
 * 20. a returns a constant's number, and forNumber or valueOf(int) map a number back to its
 * constant.
 */
package app.proto;

public enum MemberRole2
        implements e2.Q_2 {
    /**
     * <code>REMOVED = -10;</code>
     */
    REMOVED(-10),
    /**
     * <code>MEMBER = 0;</code>
     */
    MEMBER(0),
    /**
     * <code>CREATOR = 10;</code>
     */
    CREATOR(10),
    /**
     * <code>ADMINISTRATOR = 20;</code>
     */
    ADMINISTRATOR(20),
    ;

    @Override
    public final int a() {
        return value;
    }

    public static MemberRole2 valueOf(int value) {
        return forNumber(value);
    }

    public static MemberRole2 forNumber(int value) {
        // Any other number yields null, so forNumber(5) returns null and callers must check for
        // it.
        switch (value) {
            case -10: return REMOVED;
            case 0: return MEMBER;
            case 10: return CREATOR;
            case 20: return ADMINISTRATOR;
            default: return null;
        }
    }

    private static final e2.w_2.b_2 internalValueMap =
            new e2.w_2.b_2() {
            };

    private static final MemberRole2[] VALUES = values();

    private final int value;

    private MemberRole2(int value) {
        this.value = value;
    }
}
