/*
 * Enumerates two wrap modes numbered 0 and 1. a() returns a constant's number, and forNumber maps
 * 0 and 1 back, giving null for anything else such as 2.
 */
package app.proto;

public enum WrapMode implements e2.Q_2 {
    WRAP_TEXT(0),
    NO_WRAP(1);

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
    };
    private static final WrapMode[] ALL_VALUES = values();
    private final int value;

    @Override
    public final int a() {
        return this.value;
    }

    public static WrapMode valueOf(int i) {
        return forNumber(i);
    }

    public static WrapMode forNumber(int i) {
        if (i == 0) {
            return WRAP_TEXT;
        }
        if (i != 1) {
            return null;
        }
        return NO_WRAP;
    }

    private WrapMode(int i) {
        this.value = i;
    }
}
