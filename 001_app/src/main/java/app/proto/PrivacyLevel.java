/*
 * Maps four privacy levels to the numbers 0 through 3. forNumber and lookup resolve numbers, and
 * a() returns them.
 */
package app.proto;

public enum PrivacyLevel implements e2.Q_2 {
    UNKNOWN_PRIVACY(0),
    OPEN(1),
    CLOSED(2),
    SECRET(3);
    
    private static final e2.w_2.b_2 EMPTY_CODEC = new e2.w_2.b_2() {
    };
    private static final PrivacyLevel[] VALUES = values();
    private final int number;

    PrivacyLevel(int i) {
        this.number = i;
    }

    public static PrivacyLevel forNumber(int i) {
        if (i == 0) {
            return UNKNOWN_PRIVACY;
        }
        if (i != 1) {
            // The nested conditional handles 2 and 3. For forNumber(3), the test i != 2 is true
            // and i != 3 is false, so it yields SECRET; 4 passes both tests and yields null.
            return i != 2 ? i != 3 ? null : SECRET : CLOSED;
        }
        return OPEN;
    }

    public static PrivacyLevel lookup(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.number;
    }
}
