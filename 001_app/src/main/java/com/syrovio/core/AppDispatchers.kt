/*
 * Bundles coroutine dispatchers in one object.
 */
package com.syrovio.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class AppDispatchers {
    val default: CoroutineDispatcher = Dispatchers.Default
    val io: CoroutineDispatcher = Dispatchers.IO
    /**
     * Read through a getter, so Dispatchers.Main is fetched per access, not at construction.
     */
    val main: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
