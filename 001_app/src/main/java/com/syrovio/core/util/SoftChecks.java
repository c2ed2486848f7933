package com.syrovio.core.util;

import com.syrovio.boot.Logging;

/**
 * This class implements "soft checks," which report conditions that should
 * not occur as logged exceptions instead of failing.
 * <p>
 * A soft check can be wrapped around an existing condition, e.g.,
 * <p>
 * <pre>if (SoftChecks.isFalse(a > b)) {
 *     // do something
 * }
 * </pre>
 */
public final class SoftChecks {

    private SoftChecks() {
        // Prevent instantiation of utility class.
    }

    /**
     * Checks if this boolean is false.
     * <p>
     * {@link Logging#logException} is called if the condition is false, and
     * true is returned in that case.
     *
     * @param x condition
     * @return true if the condition is false, false if the condition is true
     */
    public static boolean isFalse(boolean x) {
        // A new exception is created so the log carries this caller's stack trace; execution then
        // continues rather than throwing.
        if (!x) {
            Logging.logException(TAG, new RuntimeException());
        }
        // Returning the negation lets the check wrap the condition inside an if and handle the bad
        // case inline.
        return !x;
    }

    private static final String TAG = Logging.tag(SoftChecks.class);
}
