/*
 * ResetMode pairs INHERIT with 0 and RESET with 1. a() returns the number, and forNumber or
 * fromNumber turns an int back into its constant.
 */
package app.proto;

public enum ResetMode implements e2.Q_2 {

    INHERIT(0),
    RESET(1);

    @Override
    public final int a() {
        return number;
    }

    public static ResetMode forNumber(int value) {
        return fromNumber(value);
    }

    private final int number;

    private ResetMode(int value) {
        number = value;
    }

    private static final ResetMode[] VALUES = values();

    /**
     * Any int other than 0 or 1, such as 2, reaches the default branch and returns null.
     */
    public static ResetMode fromNumber(int value) {
        switch (value) {
            case 0:
                return INHERIT;
            case 1:
                return RESET;
            default:
                return null;
        }
    }


    private static final e2.w_2.b_2 valueMap =
            new e2.w_2.b_2() {
                public ResetMode e(int number) {
                    return ResetMode.fromNumber(number);
                }
            };
}
