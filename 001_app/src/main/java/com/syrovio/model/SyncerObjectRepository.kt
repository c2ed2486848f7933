/*
 * Exposes one database object as a Flow of its protobuf. A callbackFlow registers an object
 * listener with the Syncer and emits the loaded proto at once and again whenever the listener
 * fires. It removes its listeners when collection stops. If attemptLoad is true, a miss listener
 * asks ServerLoadRepository to fetch an object that is not in the database. distinctUntilChanged
 * drops equal protos that arrive back to back, and registration runs on the main dispatcher.
 */
package com.syrovio.model

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.syrovio.core.AppDispatchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.channels.awaitClose

class SyncerObjectRepository
constructor(
    private val syncer: Syncer,
    private val appDispatchers: AppDispatchers,
    private val serverLoadRepository: ServerLoadRepository,
) {

    fun singleObjectFlowUntyped(objectId: ByteString, attemptLoad: Boolean): Flow<MessageLite> {
        return callbackFlow<MessageLite> {
                val missListener =
                    if (attemptLoad) {
                        object : DbObject.MissListener {
                            override fun objectNotInDb(id: ByteString) {
                                serverLoadRepository.requestLoad(objectId)
                                // The listener removes itself after the first miss, so one
                                // collection asks for at most one load.
                                syncer.removeMissListener(this, objectId)
                            }
                        }
                    } else null

                missListener?.let { syncer.addMissListener(it, objectId) }

                val db = syncer.database
                @Suppress("DEPRECATION") val dbObject = db.get(objectId)

                val listener =
                    DbObject.Listener {
                        try {
                            // A null protoIfLoaded means nothing is sent. Errors are swallowed so
                            // the callback never throws.
                            dbObject.protoIfLoaded?.let { trySend(it) }
                        } catch (e: Exception) {
                            return@Listener
                        }
                    }

                syncer.addObjectListener(listener, objectId)
                // This sends any value already loaded, so collectors don't wait for a change. A
                // repeat of the same proto from the listener is filtered out downstream.
                dbObject.protoIfLoaded?.let { trySend(it) }

                awaitClose {
                    syncer.removeObjectListener(listener, objectId)
                    // The miss listener is removed here as well, in case no miss ever occurred.
                    missListener?.let { syncer.removeMissListener(it, objectId) }
                }
            }
            .distinctUntilChanged()
            .flowOn(appDispatchers.main)
    }
}
