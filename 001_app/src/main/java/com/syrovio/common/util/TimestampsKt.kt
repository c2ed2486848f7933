@file:JvmName("TimestampsKt")

package com.syrovio.common.util

import java.time.Instant

// Microseconds since the epoch.
fun Instant.asTimestampUsec(): Long =
    this.epochSecond * 1_000_000L + this.nano / 1_000L
