/*
 * Gives the current time in microseconds since the epoch via asTimestampUsec.
 */
package com.syrovio.common.util

import java.time.Instant

object Timestamps {
    fun now(): Long = Instant.now().asTimestampUsec()
}
