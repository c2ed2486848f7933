/*
 * Maps visibility settings to 0, 1 and 2 in declaration order. a() returns the stored number, and
 * forNumber or valueOf(int) turns it back.
 */
package app.proto;

import e2.Q_2;
import e2.w_2;

public enum Visibility implements Q_2 {
    PRIVATE(0),
    SHARED(1),
    DEPRECATED_ISSUES_STORAGE(2);
    
    private static final w_2.b_2 EMPTY_CALLBACK = new w_2.b_2() {
    };
    private static final Visibility[] VALUES = values();
    private final int number;

    Visibility(int value) {
        this.number = value;
    }

    @Override
    public final int a() {
        return this.number;
    }

    public static Visibility forNumber(int value) {
        if (value == 0) {
            return PRIVATE;
        }
        if (value == 1) {
            return SHARED;
        }
        // Anything other than 2 here, such as 3 or a negative value, returns null instead of a
        // constant.
        if (value != 2) {
            return null;
        }
        return DEPRECATED_ISSUES_STORAGE;
    }

    public static Visibility valueOf(int value) {
        return forNumber(value);
    }
}
