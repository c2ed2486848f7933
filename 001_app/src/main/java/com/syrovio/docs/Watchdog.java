package com.syrovio.docs;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.AppState;
import app.fetch.Callback;
import com.syrovio.core.util.Profiler;
import app.fetch.ServerConfig;
import com.syrovio.model.ApiRequester;
import com.syrovio.proto.api;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Background thread that detects main-thread hangs while the app is
 * foregrounded. During a hang the main thread's stack is sampled with a
 * {@link Profiler}, and once the main thread responds again the resulting
 * profile is uploaded to the server.
 */
public class Watchdog extends Thread implements AppState.Listener {

    public static void begin(ApiRequester api) {
        // Only one watchdog runs at a time; an existing one is interrupted first.
        if (sInstance != null) {
            Logging.i(TAG, "Watchdog instance already running, stopping.");
            end();
        }

        // End-user builds run no watchdog.
        if (Config.isEndUser()) {
            Logging.i(TAG, "Disabling watchdog for end-user.");
            return;
        }

        sInstance = new Watchdog(api);
        sInstance.start();
    }

    public static void end() {
        if (sInstance != null) {
            // Interrupting wakes sleep() or wait() with InterruptedException, which ends run().
            sInstance.interrupt();
            sInstance = null;
        }
    }

    private static final String TAG = Logging.tag(Watchdog.class);
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Watchdog sInstance;

    static {
        Preconditions.checkState(true);
        Preconditions.checkState(true);
        Preconditions.checkState(true);
    }

    private final ApiRequester _api;

    private final Object _lock = new Object();
    private Probe _probe;
    private boolean _paused;

    private Watchdog(ApiRequester api) {
        super("watchdog");
        _api = api;

        AppState.addImmediateListener(this);
    }

    @Override
    public void run() {
        try {
            while (true) {
                sendProbe();
                // 100 ms between probes while the main thread keeps up.
                Thread.sleep(100);
            }
        } catch (InterruptedException ie) {
            // Restores the interrupt flag that the InterruptedException cleared.
            Thread.currentThread().interrupt();
            Logging.i(TAG, "Shutting down Watchdog due to interruption.");
        } catch (Throwable t) {
            Logging.logException(TAG, t);
        }
    }

    // Waits while paused, then posts a new probe to the main thread once the
    // previous one has run.
    private void sendProbe() throws InterruptedException {
        synchronized (_lock) {
            // A loop guards against spurious wakeups. While backgrounded, nothing is posted or
            // sampled.
            while (_paused)
                _lock.wait();

            // If _probe is non-null, the main thread hasn't run the previous
            // probe yet. Sample the main thread every 100 ms until it does.
            while (_probe != null) {
                _probe.sample();
                // Returns early when the probe's run() calls notifyAll.
                _lock.wait(100);
            }

            // Set and posted under the lock, so _probe is non-null before the main thread can
            // clear it.
            _probe = new Probe();
            MAIN_HANDLER.post(_probe);
        }
    }

    @Override
    public void appBackgrounded() {
        synchronized (_lock) {
            _paused = true;
            _lock.notifyAll();
        }
    }

    @Override
    public void appForegrounded() {
        synchronized (_lock) {
            _paused = false;
            _lock.notifyAll();
        }
    }

    public static String uploadProfile(final ApiRequester api, final api.Profile profile) {
        int totalCount = 0;
        for (api.Profile.Stack stack : profile.getStacksList()) {
            // Total samples are the sum of the per-stack counts; e.g. counts 3 and 2 give 5
            // sampled, 2 unique.
            totalCount += stack.getCount();
        }
        String summary = String.format(Locale.ENGLISH,
                "Sampled %d stacks (%d unique) over %d ms (overhead %d ms)",
                totalCount,
                profile.getStacksCount(),
                TimeUnit.MICROSECONDS.toMillis(profile.getDurationUsec()),
                TimeUnit.MICROSECONDS.toMillis(profile.getOverheadUsec()));

        Logging.d(TAG, summary);
        api.uploadProfile(profile, new Callback<api.UploadProfileResponse>() {
            @Override
            public void onSuccess(api.UploadProfileResponse response) {
                Logging.d(TAG, String.format(Locale.getDefault(),
                        "Uploaded %d ms profile, %s/android-view-profile-table?hashes=%s profile_hash=%s",
                        TimeUnit.MICROSECONDS.toMillis(profile.getDurationUsec()),
                        ServerConfig.getCurrent().toolsUrl,
                        response.getHash(),
                        response.getHash()));
            }
            @Override
            public void onFailure(Exception e) {
                Logging.e(TAG, "Failed to upload profile to server.");
            }
        });

        return summary;
    }

    class Probe implements Runnable {

        private Profiler _profiler;

        /**
         * Samples the main thread. Must be called from a background thread.
         */
        void sample() {
            long sampleStart = System.nanoTime();
            StackTraceElement[] stackTrace = MAIN_HANDLER.getLooper().getThread().getStackTrace();
            if (_profiler == null) {
                Logging.d(TAG, "Hang in main thread detected, starting profiler.");
                // Created on the first sample only, so a probe that ran in time has no profiler
                // and uploads nothing.
                _profiler  = new Profiler(TimeUnit.MILLISECONDS.toNanos(100));
            }
            // The time spent capturing the stack is passed along with it.
            long elapsed = System.nanoTime() - sampleStart;
            _profiler.accumulate(stackTrace, elapsed);
        }

        /**
         * Runs on the main thread: clears the pending probe and, if a hang was
         * sampled, uploads its profile.
         */
        @Override
        public void run() {
            synchronized (_lock) {
                // Clearing under the lock and notifying wakes the watchdog so it posts the next
                // probe.
                _probe = null;
                _lock.notifyAll();
            }
            if (_profiler != null) {
                // The main thread is responsive again; upload the profile of the hang.
                api.Profile profile = _profiler.toProfile();
                uploadProfile(_api, profile);
                // Show a toast for hangs longer than a second.
                long hangDurationMs = TimeUnit.MICROSECONDS.toMillis(profile.getDurationUsec());
                // E.g. a duration of 1,500,000 µs is 1500 ms, which shows a toast; exactly 1000 ms
                // doesn't.
                if (hangDurationMs > 1000) {
                    String message = "Hang in main thread totaled " + hangDurationMs + " ms.";
                    Logging.d(TAG, message);
                    Toast.makeText(App.get(), message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
