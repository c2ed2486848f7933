/*
 * Wraps content in Event when setting LiveData and unwraps it for observers, skipping null
 * results.
 */
@file:JvmName("EventKt")

package com.syrovio.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { it?.getContentIfNotHandled()?.let(block) }
}

fun <T> MutableLiveData<Event<T>>.postEvent(content: T) {
    // Sets value synchronously, which LiveData permits only on the main thread.
    value = Event(content)
}

fun MutableLiveData<Event<Unit>>.postEvent() {
    value = Event(Unit)
}
