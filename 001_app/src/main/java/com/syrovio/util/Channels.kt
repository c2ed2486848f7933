/*
 * Offers an element without suspending; when the buffer is full, the element is silently dropped.
 */
package com.syrovio.util

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel

fun <T> SendChannel<T>.safeOffer(element: T) {
    try {
        // A ClosedSendChannelException is swallowed below; any other exception is rethrown to the
        // caller.
        trySend(element).exceptionOrNull()?.let { throw it }
    } catch (e: ClosedSendChannelException) {
        // ignore
    }
}
