/*
 * Single-method callback that receives an unwrapped event payload of type T.
 */
package com.syrovio.common.util

fun interface EventObserver<T> {
    fun handleEvent(event: T)
}
