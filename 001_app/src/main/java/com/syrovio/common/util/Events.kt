/*
 * Adapts EventObserver and UnitEventObserver into LiveData Observers of Event, calling the handler
 * only when getContentIfNotHandled returns non-null content.
 */
@file:JvmName("Events")

package com.syrovio.common.util

import androidx.lifecycle.Observer

fun <T> asObserver(eventObserver: EventObserver<T>): Observer<Event<T>> =
    Observer { event -> event?.getContentIfNotHandled()?.let { eventObserver.handleEvent(it) } }

fun asObserver(eventObserver: UnitEventObserver): Observer<Event<Unit>> =
    Observer { event -> event?.getContentIfNotHandled()?.let { eventObserver.handleEvent() } }
