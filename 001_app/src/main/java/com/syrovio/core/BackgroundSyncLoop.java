package com.syrovio.core;

import com.syrovio.quip_dev.SyncService;

/**
 * BackgroundSyncLoop is a Loop that sleeps for an hour and then
 * checks if it has been long enough since the last sync with
 * the server. If it has been sufficiently long, it triggers
 * a sync.
 */
class BackgroundSyncLoop extends Loop {

    private static final String TAG = "BackgroundSyncLoop";
    private static final long kPeriodMs = 60 * 60 * 1000;  // Sync once every hour by default.
    private static final long kMinDelayMs = 30 * 60 * 1000; // Sync at most once every 30 minutes.

    BackgroundSyncLoop(Syncer syncer) {
        super(TAG, syncer, 1000, 60000);
    }

    /**
     * Indicates to the system that this loop can safely run in the background.
     *
     * @return whether this loop can run in the background
     */
    @Override
    public boolean runInBackground() { return true; }

    /**
     * Triggers a SyncNow() call if the time since the last sync exceeds kMinDelayMs.
     * @param onComplete is a callback that runs after this method finishes (immediately)
     */
    @Override
    public void step(Callback<Long> onComplete) {

        // Wall-clock difference. If the clock moves backwards the delta can be negative, and no
        // sync happens. Example: last sync 45 min ago gives 2,700,000 > 1,800,000, so a sync is
        // triggered.
        long delta = System.currentTimeMillis() - SyncService.getLastSyncMs();
        if (delta > kMinDelayMs) {
            SyncService.syncNow();
        }

        // The next run is always an hour away, whether or not a sync was triggered.
        onComplete.onResult(kPeriodMs);
    }
}
