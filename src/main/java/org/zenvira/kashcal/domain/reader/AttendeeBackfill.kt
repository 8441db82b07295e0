package org.zenvira.kashcal.domain.reader

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.EventsDao

/**
 * No caller reaches a member of it, so it keeps only the two
 * DAOs its factory hands it.
 */
@Singleton
class AttendeeBackfill @Inject constructor(
    private val attendeesDao: AttendeesDao,
    private val eventsDao: EventsDao,
)
