/*
 * Callback contract for receiving a batch of syncer change data.
 */
package com.syrovio.common.syncer

import com.syrovio.proto.syncer

interface SyncerChangeListener {
    fun submitChanges(changes: syncer.ChangesData)
}
