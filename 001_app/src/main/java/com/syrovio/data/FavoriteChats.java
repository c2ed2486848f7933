/*
 * Contacts listed by the native FavoriteChats index, which takes no key id.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class FavoriteChats extends TableIndex<DbContact> {
    FavoriteChats() {
        super(Syncer.get().getDatabase().getContacts(), Index.kNoId);
    }

    @Override long getIndexPtr(IndexesJni indexes, byte[] id) {
        return indexes.FavoriteChats();
    }
}
