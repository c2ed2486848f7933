package com.syrovio.sfdc

/**
 * Sliding door data model used to report a save result to consumers
 */
sealed class SaveResult {
    object Success : SaveResult()

    object OfflineError : SaveResult()

    /**
     * Failures with a message; offline failures use OfflineError instead.
     */
    data class SaveError(val errorMessage: String) : SaveResult()
}
