/*
 * Maps notification levels to the integers 0 to 4 in declaration order. The constructor stores
 * each number, a() returns it, and forNumber checks the values in turn.
 */
package app.proto;

import e2.Q_2;
import e2.w_2;

public enum NotificationLevel implements Q_2 {
    NONE(0),
    HIDDEN(1),
    INBOX_ONLY(2),
    NOTIFY(3),
    DESKTOP_NOTIFS(4);
    
    private static final w_2.b_2 EMPTY_CALLBACK = new w_2.b_2() {
    };
    private static final NotificationLevel[] VALUES = values();
    private final int number;

    NotificationLevel(int value) {
        this.number = value;
    }

    @Override
    public final int a() {
        return this.number;
    }

    public static NotificationLevel forNumber(int value) {
        if (value == 0) {
            return NONE;
        }
        if (value == 1) {
            return HIDDEN;
        }
        if (value == 2) {
            return INBOX_ONLY;
        }
        if (value == 3) {
            return NOTIFY;
        }
        // Any value other than 4 that reaches this check, including negatives, gives null instead
        // of a constant.
        if (value != 4) {
            return null;
        }
        return DESKTOP_NOTIFS;
    }

    public static NotificationLevel valueOf(int value) {
        return forNumber(value);
    }
}
