/*
 * Deduplicates server fetches of single objects. requestLoad posts a Load message to an actor in
 * the session scope. The actor skips ids already in flight, marks new ones pending and launches
 * the fetch through HandlerApi on the IO dispatcher. When the fetch ends, whether it succeeds or
 * fails, a LoadComplete message returns to the same actor and clears the id, so a later request
 * fetches again. Only the actor coroutine touches the pending set, so it needs no lock.
 */
package com.syrovio.model

import com.google.protobuf.ByteString
import com.syrovio.common.syncer.HandlerApi
import com.syrovio.core.AppDispatchers
import com.syrovio.docs.Session

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.actor

import timber.log.Timber

class ServerLoadRepository
constructor(
    private val handlerApi: HandlerApi,
    private val session: Session,
    private val appDispatchers: AppDispatchers,
) {
    private sealed class Op {
        data class Load(val objectId: ByteString) : Op()

        data class LoadComplete(val objectId: ByteString) : Op()
    }

    private val loadActor =
        session.sessionScope.actor<Op> {
            // Object ids with a fetch in flight, so repeated requests are dropped.
            val pendingObjectIds = HashSet<ByteString>()
            for (op in this) {
                when (op) {
                    is Op.Load -> {
                        if (pendingObjectIds.contains(op.objectId)) continue

                        pendingObjectIds.add(op.objectId)
                        // The fetch runs in its own coroutine, so the actor keeps taking messages
                        // while the fetch is in progress.
                        session.sessionScope.launch(appDispatchers.io) {
                            try {
                                Timber.i("Fetching %s", op.objectId.toStringUtf8())
                                val result = handlerApi.fetchSingleObjectFromServer(op.objectId)
                                Timber.i(
                                    "Fetched %s, result %s",
                                    op.objectId.toStringUtf8(),
                                    result::class,
                                )
                            } finally {
                                // This runs in finally so a thrown fetch still clears the id.
                                // Without it, the id would stay pending and every later load of it
                                // would be dropped.
                                channel.send(Op.LoadComplete(op.objectId))
                            }
                        }
                    }
                    is Op.LoadComplete -> {
                        pendingObjectIds.remove(op.objectId)
                    }
                }
            }
        }

    fun requestLoad(objectId: ByteString) {
        try {
            Timber.d("Attempting load of %s", objectId.toStringUtf8())
            // trySend does not suspend, so plain callbacks such as a database miss listener can
            // call this.
            loadActor.trySend(Op.Load(objectId))
        } catch (e: Exception) {
            return
        }
    }
}
