/*
 * Alignment gives seven fixed positions the numbers 0 to 6 and converts between each constant and
 * its int. a() returns the number passed to the constructor. forNumber and fromNumber map an int
 * back to its constant and return null for any int outside 0 to 6.
 */
package app.proto;

public enum Alignment implements e2.Q_2 {

    NO_ALIGN(0),
    LEFT(1),
    CENTER(2),
    RIGHT(3),
    TOP(4),
    MIDDLE(5),
    BOTTOM(6);

    @Override
    public final int a() {
        return number;
    }

    public static Alignment forNumber(int value) {
        return fromNumber(value);
    }

    private final int number;

    private Alignment(int value) {
        number = value;
    }

    private static final Alignment[] VALUES = values();

    /**
     * A plain switch maps each number to its constant, so fromNumber(7) or fromNumber(-1) returns
     * null and the caller must check for it.
     */
    public static Alignment fromNumber(int value) {
        switch (value) {
            case 0:
                return NO_ALIGN;
            case 1:
                return LEFT;
            case 2:
                return CENTER;
            case 3:
                return RIGHT;
            case 4:
                return TOP;
            case 5:
                return MIDDLE;
            case 6:
                return BOTTOM;
            default:
                return null;
        }
    }


    private static final e2.w_2.b_2 valueMap =
            new e2.w_2.b_2() {
                public Alignment e(int number) {
                    return Alignment.fromNumber(number);
                }
            };


}
