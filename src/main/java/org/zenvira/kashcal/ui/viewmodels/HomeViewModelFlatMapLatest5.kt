package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * flatMapLatest step that switches to the attendee flow built for the latest list.
 */
internal suspend fun FlowCollector<Any?>.homeFlatMapLatest5(
    model: HomeViewModel,
    allEvents: List<HomeScreenEvent>,
) {
    // A newer list cancels collection of the previous list's attendee flow.
    emitAll(model.buildDayAttendeesFlow(allEvents))
}
