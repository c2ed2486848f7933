/*
 * Receives either a typed result or an exception from an operation.
 */
package com.syrovio.core.util

interface Callback<T> {
    fun onResult(result: T)
    fun onException(ex: Exception)
}
