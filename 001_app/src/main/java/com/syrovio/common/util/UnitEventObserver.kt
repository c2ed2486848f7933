/*
 * Payload-free callback for Event<Unit> streams, adapted by asObserver.
 */
package com.syrovio.common.util

fun interface UnitEventObserver {
    fun handleEvent()
}
