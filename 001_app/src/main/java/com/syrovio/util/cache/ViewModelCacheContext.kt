@file:JvmName("CacheContextKt")

package com.syrovio.util.cache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates an empty [CacheContext] and clears it when the owning [ViewModel] is disposed.
 */
fun viewModelCacheContext(): ReadOnlyProperty<ViewModel, CacheContext> =
    object : ReadOnlyProperty<ViewModel, CacheContext> {

        val cacheContext = CacheContext()

        // Checked before the lock and again inside it, so only one cleanup coroutine is launched
        // per delegate.
        var setup = false

        override fun getValue(thisRef: ViewModel, property: KProperty<*>): CacheContext {
            if (!setup) {
                // Make this lazy (only init once per viewModel) AND thread-safe
                synchronized(this) {
                    if (!setup) {
                        // Suspends until viewModelScope is cancelled as the ViewModel is cleared,
                        // then clears the caches in finally.
                        thisRef.viewModelScope.launch {
                            try {
                                awaitCancellation()
                            } finally {
                                // Note that withContext(NonCancellable) is needed here, since the
                                // viewModelScope is likely to have already been cancelled.
                                withContext(NonCancellable) {
                                    cacheContext.clear()
                                }
                            }
                        }
                        setup = true
                    }
                }
            }
            return cacheContext
        }
    }
