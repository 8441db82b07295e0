package org.zenvira.kashcal.domain.search

/**
 * The field a Search row matched on: [LOCATION], [NOTES] or a [GUEST].
 */
enum class MatchField { LOCATION, NOTES, GUEST }
