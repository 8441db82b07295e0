package org.zenvira.kashcal.domain.model

import org.zenvira.kashcal.data.db.entity.Event

/**
 * An exception row of a series (it replaces one occurrence: original_event_id is set). Read by
 * the first commit as a member of Event (DuplicateSource, the planner's moved cue), which the
 * entity lacks; the data part may take it into Event, where this extension gives way to it.
 */
val Event.isException: Boolean get() = originalEventId != null
