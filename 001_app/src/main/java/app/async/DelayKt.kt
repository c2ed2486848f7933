package app.async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends for the given time, scheduled by the context's delay scheduler or the default one.
 */
suspend fun delay(millis: Long) {
    if (millis <= 0) return // don't delay
    // Long.MAX_VALUE is never scheduled, so the call then suspends until canceled.
    return suspendCancellableCoroutine<Unit> { cont ->
        if (millis < Long.MAX_VALUE) {
            findDispatcher(cont.context).scheduleResume(millis, cont)
        }
    }
}

/**
 * An interceptor takes over scheduling only if it implements DelayScheduler.
 */
fun findDispatcher(context: CoroutineContext): DelayScheduler =
    (context[ContinuationInterceptor] as? DelayScheduler) ?: defaultDelayScheduler()

// will never do anything except wait to be canceled, so result type is Nothing
suspend fun awaitNext() = suspendCancellableCoroutine<Nothing> {}
