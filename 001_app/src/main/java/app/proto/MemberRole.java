/*
 * Enumerates four member roles, each tied to a fixed integer that a() returns: REMOVED -10, MEMBER
 * 0, CREATOR 10, ADMINISTRATOR 20. forNumber and valueOf(int) map an integer back to its constant.
 */
package app.proto;

public enum MemberRole implements e2.Q_2 {
    REMOVED(-10),
    MEMBER(0),
    CREATOR(10),
    ADMINISTRATOR(20);
    
    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
    };
    private static final MemberRole[] VALUES = values();
    private final int value;

    @Override
    public final int a() {
        return this.value;
    }

    /**
     * Any integer other than these four yields null rather than an exception.
     */
    public static MemberRole forNumber(int value) {
        if (value == -10) {
            return REMOVED;
        }
        if (value == 0) {
            return MEMBER;
        }
        if (value == 10) {
            return CREATOR;
        }
        if (value != 20) {
            return null;
        }
        return ADMINISTRATOR;
    }

    private MemberRole(int value) {
        this.value = value;
    }

    public static MemberRole valueOf(int value) {
        return forNumber(value);
    }
}
