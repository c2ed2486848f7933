package com.syrovio.core;

/**
 * Periodically re-caches the checksums in the local database.
 */
class ChecksumCacheLoop extends Loop {

    private static final String TAG = null;
    // The period at which the app tries to recache checksums.
    private static final long kPeriodMs = 15000;

    ChecksumCacheLoop(Syncer syncer) {
        // The loop is rescheduled at a fixed 15-second period.
        super(TAG, syncer, 0, 0);
    }

    /**
     * Recaches all checksums of the local database.
     * Schedules another run after {@link #kPeriodMs}.
     * @param onComplete Processes the time of the next iteration.
     */
    @Override
    public void step(Callback<Long> onComplete) {
        _syncer.getDatabase().cacheChecksums();
        // Rescheduled whether or not any checksum changed.
        onComplete.onResult(kPeriodMs);
    }
}
