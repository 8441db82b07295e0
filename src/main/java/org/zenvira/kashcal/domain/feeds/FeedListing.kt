package org.zenvira.kashcal.domain.feeds

/**
 * Result of listing the feeds one account can surface. [Failed] == "couldn't
 * list the feeds" — kept distinct from an empty [Feeds].
 */
sealed interface FeedListing {
    data class Feeds(val feeds: List<ServerFeed>) : FeedListing
    /**
     * Carries no cause; ServerCalendarFeeds only logs the reason.
     */
    data object Failed : FeedListing
}
