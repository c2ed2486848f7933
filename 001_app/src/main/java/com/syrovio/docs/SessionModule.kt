/*
 * Provides a HandlerApi for a session that forwards handler calls to the session's syncer and
 * sends submitted changes into that syncer's database, using the app dispatchers.
 */
package com.syrovio.docs

import com.syrovio.common.syncer.HandlerApi
import com.syrovio.common.syncer.HandlerCallPoint
import com.syrovio.common.syncer.SyncerChangeListener
import com.syrovio.core.AppDispatchers
import com.syrovio.model.Syncer
import com.syrovio.proto.syncer.ChangesData
import dagger.Module
import dagger.Provides

@Module
class SessionModule {
  @Provides
  fun handlerApi(
    syncer: Syncer,
    appDispatchers: AppDispatchers
  ) =
    HandlerApi(
      object : HandlerCallPoint {
        // Passes the caller's arrays through as they are, so whatever the syncer writes into them
        // reaches the caller.
        override fun callHandler(
          handlerId: Int,
          request: ByteArray,
          success: BooleanArray,
          response: Array<ByteArray?>,
          changes: Array<ByteArray?>,
        ) = syncer.callHandler(handlerId, request, success, response, changes)
      },
      object : SyncerChangeListener {
        override fun submitChanges(changes: ChangesData) = syncer.database.onDataChanged(changes)
      },
      appDispatchers,
    )
}
