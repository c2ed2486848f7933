/*
 * Holds a native handle created from the application's handle and passes serialized metric bytes
 * to native record functions, only from a thread other than the main one and only until release
 * sets the handle to zero.
 */
package com.syrovio.model;

import android.os.Looper;

import com.google.common.base.Preconditions;

/** Java access to the underlying JNI layer for metrics */
public class MetricsJni {
    private long nativePtr;

    public MetricsJni(ApplicationJni application) {
        nativePtr = Init(application.nativeHandle());
    }

    void release() {
        // Zero marks the instance closed, so getNativePtr throws on every later record call.
        nativePtr = 0;
    }

    long getNativePtr() {
        Preconditions.checkState(nativePtr != 0, "Application ptr used after application was closed");
        return nativePtr;
    }

    // This should be called off of main thread.
    public void record(byte[] amount) {
        // Looper.myLooper() returns null on threads without a looper, which differs from the main
        // looper and passes this check.
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "record() must be called off of mainn thead");
        RecordMetric(getNativePtr(), amount);
    }

    void recordClientPerf2(byte[] sample) {
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(),
                "recordClientPerf() must be called off of main thead");
        RecordClientperfMetric(getNativePtr(), sample);
    }

    private native long Init(long ptr);
    private native void RecordMetric(long ptr, byte[] amount);
    private native void RecordClientperfMetric(long ptr, byte[] sample);
}
