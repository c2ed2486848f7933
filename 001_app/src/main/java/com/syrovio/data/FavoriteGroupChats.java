/*
 * Group threads listed by the native FavoriteGroupChats index, which takes no key id.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class FavoriteGroupChats extends TableIndex<DbThread> {
    FavoriteGroupChats() {
        super(Syncer.get().getDatabase().getThreads(), Index.kNoId);
    }

    @Override long getIndexPtr(IndexesJni indexes, byte[] id) {
        return indexes.FavoriteGroupChats();
    }
}
