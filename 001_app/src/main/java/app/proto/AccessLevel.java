/*
 * Maps six access levels to the numbers 0 through 5 and back. forNumber turns a number into its
 * constant, lookup simply calls forNumber, and a() returns a constant's number.
 */
package app.proto;

public enum AccessLevel implements e2.Q_2 {
    ACCESS_NONE(0),
    ACCESS_READ(1),
    ACCESS_EDIT(2),
    ACCESS_DELETE(3),
    ACCESS_TRANSFER(4),
    ACCESS_ALL(5);
    
    private static final e2.w_2.b_2 EMPTY_CODEC = new e2.w_2.b_2() {
    };
    private static final AccessLevel[] VALUES = values();
    private final int number;

    AccessLevel(int i) {
        this.number = i;
    }

    /**
     * Any number outside 0 to 5, such as 6 or -1, yields null, so callers must check the result
     * before using it.
     */
    public static AccessLevel forNumber(int i) {
        if (i == 0) {
            return ACCESS_NONE;
        }
        if (i == 1) {
            return ACCESS_READ;
        }
        if (i == 2) {
            return ACCESS_EDIT;
        }
        if (i == 3) {
            return ACCESS_DELETE;
        }
        if (i == 4) {
            return ACCESS_TRANSFER;
        }
        if (i != 5) {
            return null;
        }
        return ACCESS_ALL;
    }

    public static AccessLevel lookup(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.number;
    }
}
