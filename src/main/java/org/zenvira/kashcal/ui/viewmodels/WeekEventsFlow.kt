package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * The week's display events wrapped as [RawWeekEvents] ([WeekEventsMap1Flow]), and the
 * step that types them for the week flow.
 */
internal fun Flow<List<DisplayEvent>>.weekEventsMapped(): Flow<Any?> = WeekEventsMap1Flow(this)

internal fun weekEventsTransform(): suspend (Any?) -> RawWeekEvents = { it as RawWeekEvents }
