package com.syrovio.common.syncer

/**
 * Implementations write only index 0 of each out array. When outSuccess[0] is true, callers read
 * outResult[0] as non-null.
 */
interface HandlerCallPoint {
  /**
   * Handler call point.
   *
   * @param handlerType Handler number
   * @param requestBytes Serialized request
   * @param outSuccess Receives whether the call succeeded
   * @param outResult Receives the serialized response
   * @param outChanges Receives the serialized ChangesData, if any
   */
  fun callHandler(
    handlerType: Int,
    requestBytes: ByteArray,
    outSuccess: BooleanArray,
    outResult: Array<ByteArray?>,
    outChanges: Array<ByteArray?>
  )
}
