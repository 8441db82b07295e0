/*
 * Pairs the field a Search row matched on with a text.
 */
package org.zenvira.kashcal.domain.search

data class MatchReason(val field: MatchField, val text: String)
