package com.syrovio.model;

import com.syrovio.proto.syncer;

/**
 * Allows consumers of updated sync data to be informed when such data has come down updating the
 * model.
 */
public interface OnDataChangedListener {
    /**
     * token names the syncer the changes came from; the listeners built by DatabaseFactory reject
     * any other syncer's token.
     */
    void onDataChanged(SyncerManager.Token token, syncer.ChangesData data, Database database);
}
