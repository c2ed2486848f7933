/*
 * Watches the main thread for hangs from a background thread. The watchdog thread posts a
 * HangSampler to the main looper and waits. For as long as the main thread hasn't run the sampler,
 * the watchdog captures the main thread's stack about every 100 ms into that sampler's profiler.
 * When the main thread finally runs the sampler, the sampler clears the pending slot under the
 * shared lock, wakes the watchdog, and uploads the collected profile if any samples were taken.
 * Lifecycle callbacks pause sampling while the app is in the background. start2 and stopWatchdog
 * manage the single static instance.
 */
package com.syrovio.docs;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.syrovio.model.ApiRequester;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import app.fetch.Callback;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Profiler;
import com.syrovio.proto.api;
import app.ui3.AppLifecycle;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HangWatchdog extends Thread implements AppLifecycle.StateListener {

    static {
        Preconditions.checkState(true);
        Preconditions.checkState(true);
        Preconditions.checkState(true);
    }

    private static final String LOG_TAG = Logger2.tag(HangWatchdog.class);
    /**
     * Used both to post samplers to the main thread and to reach that thread for stack capture.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static HangWatchdog instance;

    private final ApiRequester client;

    private final Object lock = new Object();  // Shared lock for worker/main threads.
    private boolean paused;  // Guarded by lock.
    /**
     * Non-null from the moment a sampler is posted until the main thread runs it. A non-null value
     * is what counts as a hang in progress.
     */
    private HangSampler pendingSample;  // Guarded by lock.


    /**
     * Start a Watchdog that samples the main UI thread looking for hangs.  When a hang is detected,
     * the stack trace is recorded and uploaded to the server.
     */
    public static void start2(ApiRequester client) {
        // Any running instance is interrupted before a new one starts, so at most one watchdog
        // thread is referenced here.
        if (HangWatchdog.instance != null) {
            Logger2.w(LOG_TAG, "Watchdog instance already running, stopping.");
            HangWatchdog.stopWatchdog();
        }
        // For end users this returns after the old instance has been stopped, so no watchdog runs
        // at all.
        if (Config.isEndUser()) {
            Logger2.w(LOG_TAG, "Disabling watchdog for end-user.");
            return;
        }
        HangWatchdog.instance = new HangWatchdog(client);
        HangWatchdog.instance.start();
    }

    public static void stopWatchdog() {
        if (instance != null) {
            // The interrupt ends run() through the InterruptedException thrown by sleep or wait.
            instance.interrupt();
            instance = null;
        }
    }


    /**
     * A new sampler is created for each post. Its profiler is created lazily on the first sample,
     * so only posts that were actually delayed produce a profile.
     */
    class HangSampler implements Runnable {
        private Profiler profiler;

        void sample() {
            long startNs = System.nanoTime();
            StackTraceElement[] stack = mainHandler.getLooper().getThread().getStackTrace();
            if (profiler == null) {
                Logger2.i(LOG_TAG, "Hang in main thread detected, starting profiler.");
                profiler = new Profiler(TimeUnit.MILLISECONDS.toNanos(100));
            }
            // The elapsed time covers only the stack capture and any profiler creation, and is
            // passed to accumulate with the stack.
            long elapsedNs = System.nanoTime() - startNs;
            profiler.accumulate(stack, elapsedNs);
        }

        public void run() {
            // Clearing the slot and calling notifyAll wakes the watchdog out of wait(100), so
            // sampling stops and the next post can happen.
            synchronized (lock) {
                pendingSample = null;
                lock.notifyAll();
            }
            // Runs on the main thread after the hang is over, which is also why showing the Toast
            // here works.
            if (profiler != null) {
                api.Profile profile = profiler.toProfile();
                uploadProfile(client, profile);

                // For profiles with sufficiently long hangs, surface it in the UI.
                long wallTimeMs = TimeUnit.MICROSECONDS.toMillis(profile.getDurationUsec());
                // Duration is in microseconds: 1,500,000 becomes 1500 ms, which shows the toast.
                if (wallTimeMs > 1000) {
                    String msg = "Hang in main thread totaled " + wallTimeMs + " ms.";
                    Logger2.i(LOG_TAG, msg);
                    Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Asynchronously uploads a stack profile to the server.
     */
    public static String uploadProfile(ApiRequester client, api.Profile profile) {
        // Adds the per-stack counts: stacks with counts 3 and 2 give "Sampled 5 stacks (2
        // unique)".
        int totalSamples = 0;
        for (api.Profile.Stack record : profile.getStacksList()) {
            totalSamples += record.getCount();
        }

        long wallTimeMs = TimeUnit.MICROSECONDS.toMillis(profile.getDurationUsec());
        long tickTimeMs = TimeUnit.MICROSECONDS.toMillis(profile.getOverheadUsec());
        String msg = String.format(Locale.ENGLISH,
                "Sampled %d stacks (%d unique) over %d ms (overhead %d ms)",
                totalSamples, profile.getStacksCount(), wallTimeMs, tickTimeMs);
        Logger2.i(LOG_TAG, msg);
        // The upload runs through the callback. The method returns before the upload succeeds or
        // fails.
        client.uploadProfile(profile, new Callback<api.UploadProfileResponse>() {

            @Override
            public void onSuccess(api.UploadProfileResponse label) {
                logUpload(label);
            }

            void logUpload(api.UploadProfileResponse label) {
                Logger2.i(LOG_TAG, String.format(
                        Locale.getDefault(), "Uploaded %d ms profile, %s/android-view-profile-table?hashes=%s profile_hash=%s",
                        TimeUnit.MICROSECONDS.toMillis(profile.getDurationUsec()),
                        ServerConfig.getCurrent().toolsUrl,
                        label.getHash(),
                        label.getHash()));
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.e(LOG_TAG, "Failed to upload profile to server.");
            }
        });
        // The returned text is the local summary, not the server's answer.
        return msg;
    }

    @Override
    public void onForeground() {
        synchronized (lock) {
            // notifyAll wakes a watchdog blocked in the paused loop of sampleOnce.
            paused = false;
            lock.notifyAll();
        }
    }

    @Override
    public void onBackground() {
        synchronized (lock) {
            // The pause is checked only at the top of sampleOnce. A sampling loop that is already
            // running continues until the pending sampler runs.
            paused = true;
            lock.notifyAll();
        }
    }

    private HangWatchdog(ApiRequester client) {
        super("watchdog");
        this.client = client;
        // The instance registers for lifecycle callbacks as soon as it is built.
        AppLifecycle.addListener(this);
    }

    @Override
    public void run() {
        try {
            while (true) {
                sampleOnce();
                // Leaves 100 ms between a sampler being posted and the next check of whether it
                // has run.
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared, then lets the thread end.
            Thread.currentThread().interrupt();
            Logger2.w(LOG_TAG, "Shutting down Watchdog due to interruption.");
        } catch (Throwable t) {
            // Any other failure is logged and also ends the thread.
            Logger2.e(LOG_TAG, t);
        }
    }

    private void sampleOnce() throws InterruptedException {
        synchronized (lock) {
            while (paused) {
                // wait releases the lock, so onForeground can take it and clear paused.
                lock.wait();
            }
            // While the main thread has not yet run the pending sampler, keep sampling its stack.
            while (pendingSample != null) {
                pendingSample.sample();
                // The timed wait releases the lock so the main thread's run() can take it. It also
                // sets the sampling interval: a main thread stalled for 350 ms gets about three or
                // four samples.
                lock.wait(100);
            }
            pendingSample = new HangSampler();
            mainHandler.post(pendingSample);
        }
    }
}
