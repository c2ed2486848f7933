/*
 * Reads /proc/cpuinfo and /proc/meminfo by running the system cat binary through Execution, and
 * caches each result in a static field so later calls return the stored text.
 */
package com.syrovio.core;

import android.util.Log;

/**
 * Information gleaned from /proc.
 */
public final class Proc {
    private static final String TAG = "Proc";

    private Proc() {
        throw new UnsupportedOperationException();
    }

    private static String sCpuinfo;
    private static String sMeminfo;

    public static final String cpuinfo() {
        // An empty result from a failed read is non-null, so it is cached and the read is not
        // retried.
        if (sCpuinfo == null) {
            sCpuinfo = cat("/proc/cpuinfo");
        }
        return sCpuinfo;
    }

    public static final String meminfo() {
        if (sMeminfo == null) {
            sMeminfo = cat("/proc/meminfo");
        }
        return sMeminfo;
    }

    private static final String cat(String filename) {
        Execution execution;
        try {
            execution =
                    new Execution("/system/bin/cat " + filename);
        } catch (Execution.ExecutionException e) {
            Log.e(TAG, "Execution exception: " + e);
            return "";
        }
        // A nonzero exit status is logged and handled like a failure to start: the caller gets an
        // empty string.
        if (execution.exitStatus() != 0) {
            Log.e(TAG, "Execution exit code: " + execution.exitStatus());
            return "";
        }
        return new String(execution.getStdout());
    }
}
