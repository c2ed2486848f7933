/*
 * Reconciles local checksums with the server in one step. It waits until checksums are
 * initialized, and if nothing mismatches it marks all checksums as matching. Otherwise it sends a
 * filter request and applies the response. If a mismatch remains, it requests full checksums for
 * the root IDs the server named. Errors from either request go to onComplete.onError, and
 * responses that arrive after the loop is closed are dropped.
 */
package com.syrovio.core;

import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.boot.Logging;
import com.syrovio.data.Database;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;

/**
 * Loop responsible for fetching checksum filter requests and
 * reconciling the local checksums to the server's values.
 */
class ChecksumLoop extends Loop {
    private static final String TAG = "ChecksumLoop";

    ChecksumLoop(Syncer syncer) {
        super(TAG, syncer, 1000, 60000);
    }

    @Override
    public void step(Callback<Long> onComplete) {
        final Database database = _syncer.getDatabase();
        if (!database.initializedChecksum()) {
            // Checksums are not ready yet, so the step asks to run again after 500 ms.
            onComplete.onResult(500L);
            return;
        }

        // Indicates that the checksum filter matches our local checksums.
        if (!database.needsChecksum()) {
            database.setAllChecksumsMatch();
            onComplete.onResult(null);
            return;
        }

        byte[] filterReq = database.getChecksumFilterRequest();
        Api.checksumFilterAsync(filterReq, new Callback<byte[]>() {
            @Override
            public void onResult(byte[] responseBytes) {
                if (!isClosed()) {
                    // The filter response is applied to the database first, so the needsChecksum
                    // check below reflects the server's result.
                    database.updateFromNetwork(responseBytes, syncer.Source.Type.CHECKSUM_FILTER);
                    if (!database.needsChecksum()) {
                        onComplete.onResult(null);
                        return;
                    }

                    api.SyncerResponse filterResponse;
                    try {
                        // The same bytes are parsed again to read the root IDs; a parse failure is
                        // raised as a RuntimeException inside the callback.
                        filterResponse = api.SyncerResponse.parseFrom(responseBytes);
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    }
                    if (filterResponse.getRootIdsToSyncCount() == 0) {
                        Logging.e(TAG, "Checksums do not match, but checksum-filter returned no root IDs to sync. Sleeping.");
                        // A mismatch with no root IDs to sync cannot progress, so the loop waits
                        // 60 seconds before trying again.
                        onComplete.onResult(60000L);
                        return;
                    }

                    final byte[] checksumReq = database.getChecksumRequest(filterResponse.getRootIdsToSyncList());
                    Api.checksumAsync(checksumReq, new Callback<byte[]>() {
                        @Override
                        public void onResult(byte[] responseBytes) {
                            if (!isClosed()) {
                                // The full checksum response goes through the syncer rather than
                                // the database, and the returned status chooses the next delay.
                                syncer.UpdateStatus.Type status = _syncer.updateFromNetwork(responseBytes,
                                        syncer.Source.Type.CHECKSUM);
                                onComplete.onResult(Syncer.getChecksumLoopDelay(syncer.Source.Type.CHECKSUM, status));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            onComplete.onError(t);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                onComplete.onError(t);
            }
        });
    }
}
