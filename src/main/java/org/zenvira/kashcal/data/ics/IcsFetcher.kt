package org.zenvira.kashcal.data.ics

import org.zenvira.kashcal.data.db.entity.IcsSubscription

/**
 * ICS HTTP fetcher interface.
 * Abstracts HTTP operations for testability.
 */
interface IcsFetcher {

    /**
     * Result of fetching an ICS feed.
     */
    sealed class FetchResult {
        /**
         * Successfully fetched ICS content.
         *
         * @property content ICS file content
         * @property etag ETag header from response (for caching)
         * @property lastModified Last-Modified header from response (for caching)
         */
        data class Success(
            val content: String,
            val etag: String?,
            val lastModified: String?
        ) : FetchResult()

        /**
         * Content has not been modified since last fetch.
         * This is a success case - use cached data.
         */
        data object NotModified : FetchResult()

        /**
         * Fetch failed.
         *
         * @property message Error message describing the failure
         */
        data class Error(val message: String) : FetchResult()
    }

    /**
     * Fetch ICS content from the subscription URL.
     *
     * @param subscription The subscription with URL and conditional headers
     * @return FetchResult indicating success, not modified, or error
     */
    suspend fun fetch(subscription: IcsSubscription): FetchResult
}
