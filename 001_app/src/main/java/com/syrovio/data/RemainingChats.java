package com.syrovio.data;

import com.syrovio.core.Syncer;

/**
 * RemainingChats is an Index of contacts remaining for the current user.
 */
public class RemainingChats extends TableIndex<DbContact> {

    RemainingChats() {
        // Not scoped to an id: kNoId is passed, and getIndexPtr ignores forId.
        super(Syncer.get().getDatabase().getContacts(), kNoId);
    }

    @Override
    long getIndexPtr(IndexesJni indexesPtr, byte[] forId) {
        return indexesPtr.RemainingChats();
    }
}
