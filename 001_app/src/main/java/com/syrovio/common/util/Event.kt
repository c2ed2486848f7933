package com.syrovio.common.util

/**
 * A value posted through LiveData that is handled once: after the first
 * getContentIfNotHandled() it reads as null.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
