/*
 * Enumerates three target kinds numbered 0, 1 and 2. a() returns a constant's number, and
 * forNumber, which valueOf(int) also calls, maps a number back, giving null for anything else such
 * as -1.
 */
package app.proto;

public enum TargetType implements e2.Q_2 {
    THREAD(0),
    FOLDER(1),
    CONTACT(2);

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
    };
    private static final TargetType[] ALL_VALUES = values();
    private final int value;

    @Override
    public final int a() {
        return this.value;
    }

    public static TargetType valueOf(int i) {
        return forNumber(i);
    }

    public static TargetType forNumber(int i) {
        if (i == 0) {
            return THREAD;
        }
        if (i == 1) {
            return FOLDER;
        }
        if (i != 2) {
            return null;
        }
        return CONTACT;
    }

    private TargetType(int i) {
        this.value = i;
    }
}
