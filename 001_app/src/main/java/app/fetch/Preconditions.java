/*
 * Reports a false condition by logging a new RuntimeException, then returns true exactly when the
 * condition failed.
 */
package app.fetch;

import app.fetch.Logger2;

public abstract class Preconditions {
    private static final String logTag = Logger2.tag(Preconditions.class);

    public static boolean check(boolean statement) {
        if (!statement) {
            Logger2.e(logTag, new RuntimeException());
        }
        return !statement;
    }
}
