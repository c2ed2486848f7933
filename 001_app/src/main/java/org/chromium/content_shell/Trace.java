/*
 * Logs info-level messages tagged with the given class's simple name, but only while the static
 * kTrace flag is true, and nothing here sets it.
 */
package org.chromium.content_shell;

import android.util.Log;

public class Trace {
    private static boolean kTrace = false;
    public enum Action { kEnter,
                         kExit};

    public static void trace(Class type_, String msg) {
        if (kTrace) {
            Log.i(type_.getSimpleName(), msg);
        }
    }

    /**
     * Prefixes the message with > for kEnter and with < for any other action.
     */
    public static void trace(Class type_, Action action, String msg) {
        if (kTrace) {
            Log.i(type_.getSimpleName(),
                  (action == Action.kEnter ? ">" : "<") + msg);
        }

    }
};
