package com.syrovio.docs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Represents the lifetime of a logged-in syncer userId session for the app.
 */
class Session {
  /**
   * Coroutine scope designed to live for the duration of a logged-in session.
   */
  val sessionScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}
