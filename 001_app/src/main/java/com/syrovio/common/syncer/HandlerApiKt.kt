@file:JvmName("HandlerApiKt")

package com.syrovio.common.syncer

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser

private val RANDOM_CHARS = listOf('A'..'Z', 'a'..'z', '0'..'9').flatten()

/**
 * parseFrom throws InvalidProtocolBufferException on malformed bytes.
 */
fun <M : MessageLite> ByteArray.parseUsing(parser: Parser<M>): M = parser.parseFrom(this)

/** Invokes [block] on this builder with [value] only when the value is present. */
fun <T, V> T.ifPresent(
  value: V?,
  block: T.(V) -> Any?
): T = apply { value?.let { block(it) } }

/** Transform successful result. Null means NotFound. */
fun <X : MessageLite, Y : MessageLite> HandlerResult<X>.transmuteSuccessNullable(
  transmuter: (X) -> Y?
): HandlerResultNullable<Y> = when (this) {
  is HandlerResult.Failure -> HandlerResultNullable.Failure
  is HandlerResult.Success -> {
    // A null from transmuter maps to NotFound, while Failure passes through unchanged.
    val y = transmuter(result)
    if (y == null) HandlerResultNullable.NotFound
    else HandlerResultNullable.Success(y, changes)
  }
}
