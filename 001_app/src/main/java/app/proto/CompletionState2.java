/*
 * Maps three enum constants to the integers 0, 1 and 2 and back; fromNumber, which forNumber
 * calls, returns null for any other integer, and a() returns each constant's number.
 */
package app.proto;

public enum CompletionState2 implements e2.Q_2 {
    NONE(0),
    INCOMPLETE(1),
    COMPLETE(2);
    
    private static final e2.w_2.b_2 converter = new e2.w_2.b_2() {
    };
    private static final CompletionState2[] VALUES = values();
    private final int number;

    CompletionState2(int i) {
        this.number = i;
    }

    public static CompletionState2 forNumber(int i) {
        return fromNumber(i);
    }

    public static CompletionState2 fromNumber(int i) {
        if (i == 0) {
            return NONE;
        }
        if (i == 1) {
            return INCOMPLETE;
        }
        if (i != 2) {
            return null;
        }
        return COMPLETE;
    }

    @Override
    public final int a() {
        return this.number;
    }
}
