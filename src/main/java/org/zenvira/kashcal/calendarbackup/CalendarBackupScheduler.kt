package org.zenvira.kashcal.calendarbackup

/** WorkManagerCalendarBackupScheduler names the scheduler interface from its own package. */
typealias CalendarBackupScheduler = unnamed.CalendarBackupScheduler
