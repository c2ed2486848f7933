/*
 * Reports native crash minidumps found in the app's private "breakpad" directory. logCrashes reads
 * each file and uploads its bytes asynchronously through Api.minidumpAsync. A successful upload
 * logs the returned URL and records a BreakpadException naming the file. Each file is deleted
 * right after its upload is queued, whether or not reading it succeeded.
 */
package com.syrovio.core;

import android.content.Context;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.docs.Quip;
import com.syrovio.guava.Files;
import com.syrovio.proto.api;

import java.io.File;

public class Breakpad {

    private static final String TAG = "Breakpad";

    private Breakpad() {
    }

    // Lazily computed, since it must be looked up inside a StrictMode.allowThreadDiskReads block.
    private static String kDir;
    /**
     * The first call computes and caches the absolute path; later calls return the cached string
     * without touching the disk.
     */
    public static String getDir() {
        if (kDir == null) {
            // Looking up the directory touches the disk, so allow disk reads for this call.
            StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
            try {
                kDir = Quip.getAppContext().getDir("breakpad", Context.MODE_PRIVATE).getAbsolutePath();
            } finally {
                StrictMode.setThreadPolicy(old);
            }
        }
        return kDir;
    }

    public static void logCrashes() {
        File minidumps = new File(getDir());
        // listFiles returns null when the path is not a directory or cannot be listed, which leads
        // to the error branch below.
        File[] files = minidumps.listFiles();
        if (files != null) {
            for (final File file : files) {
                final String path = file.getAbsolutePath();
                byte[] bytes = null;
                String encoded = null;
                try {
                    bytes = Files.toByteArray(file);
                    encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                } catch (final Exception e) {
                    Log.e(TAG, "Could not open minidump from " + file.getAbsolutePath());
                    e.printStackTrace();
                }
                // A file is sent only when both reading and Base64 encoding succeeded; the request
                // itself carries the raw bytes.
                if (encoded != null) {
                    Log.e(TAG, "Logging minidump to server and then Crashlytics: " + file.getAbsolutePath());
                    api.MinidumpRequest.Builder request = api.MinidumpRequest.newBuilder();
                    request = request.setMinidump(ByteString.copyFrom(bytes));
                    Api.minidumpAsync(request, new Callback<api.MinidumpResponse>() {
                        @Override
                        public void onResult(api.MinidumpResponse response) {
                            Log.e(TAG, response.getUrl());
                            Crashlytics.log(response.getUrl());
                            // Recording an exception with the file path puts each uploaded crash
                            // into the crash-reporting stream alongside its URL.
                            Logging.logException(TAG, new BreakpadException(path));
                        }

                        @Override
                        public void onError(Throwable t) {
                            Log.e(TAG, "Failed to log minidump to server");
                        }
                    });
                }
                // Deletion does not wait for the asynchronous upload, and unreadable dumps are
                // deleted as well.
                if (!file.delete()) {
                    Logging.logException(TAG, new RuntimeException("Could not delete crash file: " +file));
                }
            }
        } else {
            Log.e(TAG, "Error listing breakpad directory: " + getDir());
        }
    }

    public static class BreakpadException extends RuntimeException {
        public BreakpadException(String message) {
            super(message);
        }
    }
}
