package org.zenvira.kashcal.domain.feeds

/**
 * A calendar feed offered by the provider, normalized for kashcal. [url] is
 * the clean base identity (credentials stripped) — see [CalendarFeedUrl].
 */
data class ServerFeed(val url: String, val name: String, val color: Int?)
