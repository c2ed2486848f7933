/*
 * Maps three join policies to the numbers 1, 2 and 3. forNumber and lookup go from a number to a
 * constant, and a() goes back.
 */
package app.proto;

public enum JoinPolicy implements e2.Q_2 {
    AUTO_ADD(1),
    OPEN(2),
    RESTRICTED(3);
    
    private static final e2.w_2.b_2 EMPTY_CODEC = new e2.w_2.b_2() {
    };
    private static final JoinPolicy[] VALUES = values();
    private final int number;

    JoinPolicy(int i) {
        this.number = i;
    }

    /**
     * No policy uses 0, so forNumber(0) returns null, as does 4 or higher.
     */
    public static JoinPolicy forNumber(int i) {
        if (i == 1) {
            return AUTO_ADD;
        }
        if (i == 2) {
            return OPEN;
        }
        if (i != 3) {
            return null;
        }
        return RESTRICTED;
    }

    public static JoinPolicy lookup(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.number;
    }
}
