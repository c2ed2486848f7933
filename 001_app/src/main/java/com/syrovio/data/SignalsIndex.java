/*
 * Index over the whole signals table; it takes no id and reads its native pointer from
 * SignalsIndex().
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class SignalsIndex extends TableIndex<DbSignal> {

    public SignalsIndex() {
        super(Syncer.get().getDatabase().getSignals(), kNoId);
    }

    @Override
    long getIndexPtr(IndexesJni ptr, byte[] forId) {
        return ptr.SignalsIndex();
    }
}
