/*
 * Maps four account kinds to the fixed numbers 0 to 3 and back; forNumber and valueOf return null
 * for any other number, so callers must expect null for unrecognized values.
 */
package app.proto;

public enum AccountType
        implements e2.Q_2 {
    UNKNOWN(0),
    SCHOOL(1),
    PERSONAL(2),
    BUSINESS(3);

    private static final e2.w_2.b_2
            internalValueMap =
            new e2.w_2.b_2() {
            };
    private static final AccountType[] VALUES = values();
    private final int value;

    private AccountType(int value) {
        this.value = value;
    }

    public static AccountType valueOf(int value) {
        return forNumber(value);
    }

    public static AccountType forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return SCHOOL;
            case 2:
                return PERSONAL;
            case 3:
                return BUSINESS;
            default:
                return null;
        }
    }

    /**
     * Returns the number given to the constructor, e.g. BUSINESS gives 3, the inverse of
     * forNumber.
     */
    @Override
    public final int a() {
        return value;
    }
}
