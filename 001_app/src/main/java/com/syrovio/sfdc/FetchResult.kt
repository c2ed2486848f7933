package com.syrovio.sfdc

/**
 * Sliding door data model used to pass fetched data to consumers
 */
sealed class FetchResult<out T> {
    data class Success<T>(val data: T) : FetchResult<T>()

    /**
     * Covers failures and having no connection; consumers cannot tell which.
     */
    object ErrorOrOffline : FetchResult<Nothing>()

    object NotFound : FetchResult<Nothing>()
}
