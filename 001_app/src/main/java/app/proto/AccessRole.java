/*
 * Maps the two access roles to and from integer numbers, CREATOR being 0 and VIEWER 1; a() returns
 * a constant's number.
 */
package app.proto;

public enum AccessRole implements e2.Q_2 {
    CREATOR(0),
    VIEWER(1);

    private static final e2.w_2.b_2 EMPTY_REGISTRY = new e2.w_2.b_2() {
    };
    private static final AccessRole[] VALUES = AccessRole.values();
    private final int number;

    private AccessRole(int number)
    {
        this.number = number;
    }

    public static AccessRole forNumber(int number)
    {
        return AccessRole.fromNumber(number);
    }

    /**
     * Any number other than 0 or 1 gives null, so callers must handle a null result.
     */
    public static AccessRole fromNumber(int number)
    {
        AccessRole value;
        if (number == 0) {
            value = CREATOR;
        } else {
            if (number != 1) {
                value = null;
            } else {
                value = VIEWER;
            }
        }
        return value;
    }

    @Override
    public final int a()
    {
        return this.number;
    }
}
