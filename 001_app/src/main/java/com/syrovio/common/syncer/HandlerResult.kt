/*
 * Models a handler call outcome as either a bare Failure or a parsed response with optional
 * ChangesData.
 */
package com.syrovio.common.syncer

import com.google.protobuf.MessageLite
import com.syrovio.proto.syncer

sealed class HandlerResult<out Rs : MessageLite> {
  object Failure : HandlerResult<Nothing>()
  data class Success<Rs : MessageLite>(val result: Rs, val changes: syncer.ChangesData?) :
    HandlerResult<Rs>()
}
