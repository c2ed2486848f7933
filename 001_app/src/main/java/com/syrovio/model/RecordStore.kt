package com.syrovio.model

import app.proto2.SalesforceRecordsService
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.syrovio.core.AppDispatchers
import com.syrovio.docs.Session

import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Watches one object of a DocumentSyncer: emits its proto once loaded and on each change, skipping
 * equal consecutive values, on the main dispatcher.
 */
class RecordStore(
    private val syncer: DocumentSyncer,
    private val appDispatchers: AppDispatchers,
    private val loader: Loader,
) {

    fun observe(objectId: ByteString, attemptLoad: Boolean): Flow<MessageLite> {
        return callbackFlow<MessageLite> {
                val item = syncer.getObjectWrapper(objectId)
                val listener = ModelItem.ItemCallback { item?.loadProto()?.let { trySend(it) } }
                syncer.addObjectListener(listener, objectId)
                val proto = item?.loadProto()
                // An object not in the database yet is asked from the server once.
                if (proto != null) trySend(proto) else if (attemptLoad) loader.requestLoad(objectId)
                awaitClose { syncer.removeObjectListener(listener, objectId) }
            }
            .distinctUntilChanged()
            .flowOn(appDispatchers.main)
    }

    /** Downloads objects for the session, one request per object id at a time. */
    class Loader(
        private val service: SalesforceRecordsService,
        private val session: Session,
        private val appDispatchers: AppDispatchers,
    ) {
        private val loads =
            session.sessionScope.actor<Pair<ByteString, Boolean>> {
                val pending = HashSet<ByteString>()
                for ((objectId, done) in this) {
                    if (done) {
                        pending.remove(objectId)
                    } else if (pending.add(objectId)) {
                        session.sessionScope.launch(appDispatchers.io) {
                            try {
                                service.downloadObject(objectId)
                            } finally {
                                channel.send(objectId to true)
                            }
                        }
                    }
                }
            }

        fun requestLoad(objectId: ByteString) {
            loads.trySend(objectId to false)
        }
    }
}
