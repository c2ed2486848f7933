package com.syrovio.data;

import com.syrovio.core.Syncer;

/**
 * RemainingGroupChats is an Index of threads remaining for the current user.
 */
public class RemainingGroupChats extends TableIndex<DbThread> {

    RemainingGroupChats() {
        // Not scoped to an id: kNoId is passed, and getIndexPtr ignores forId, unlike
        // SectionsByDocument.
        super(Syncer.get().getDatabase().getThreads(), kNoId);
    }

    @Override
    long getIndexPtr(IndexesJni indexesPtr, byte[] forId) {
        return indexesPtr.RemainingGroupChats();
    }
}
