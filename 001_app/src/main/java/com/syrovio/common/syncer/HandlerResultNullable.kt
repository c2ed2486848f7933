/*
 * A handler outcome: Success with a result and nullable changes, NotFound, or Failure.
 */
package com.syrovio.common.syncer

import com.google.protobuf.MessageLite
import com.syrovio.proto.syncer

/**
 * Covariant Rs lets the Nothing-typed objects match any result type.
 */
sealed class HandlerResultNullable<out Rs : MessageLite> {
    data class Success<Rs : MessageLite>(val result: Rs, private val changes: syncer.ChangesData?) : HandlerResultNullable<Rs>()
    object NotFound : HandlerResultNullable<Nothing>()
    object Failure : HandlerResultNullable<Nothing>()
}
