/*
 * Caches one SessionComponent per user id, creating it, with a fresh Session and that user's
 * syncer, the first time the id is requested.
 */
package com.syrovio.docs

import com.google.protobuf.ByteString
import com.syrovio.model.Syncer
import com.syrovio.model.SyncerManager

/**
 * Handles creation/lifetimes of SessionComponent for each unique logged-in syncer userId.
 */
class SessionManager(private val sessionComponentFactory: SessionComponent.Factory) {
  inner class SessionData(userId: ByteString) {
    private val session = Session()
    val component: SessionComponent =
      sessionComponentFactory.create(userId, SyncerManager.get(userId), session)
  }

  private val sessionMap = LinkedHashMap<ByteString, SessionData>()

  /**
   * Locking the map makes lookup and creation one step, so concurrent callers for the same id
   * share a single component.
   */
  private fun sessionData(userId: ByteString): SessionData =
    synchronized(sessionMap) {
      sessionMap.getOrPut(userId) { SessionData(userId) }
    }

  fun sessionComponent(userId: ByteString): SessionComponent =
    sessionData(userId).component
}
