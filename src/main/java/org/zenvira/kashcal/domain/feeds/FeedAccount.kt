package org.zenvira.kashcal.domain.feeds

/** A connected account currently able to list server feeds. */
data class FeedAccount(val id: Long, val displayName: String, val email: String)
