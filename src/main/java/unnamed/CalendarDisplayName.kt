package unnamed

import android.content.res.Resources
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.util.calendarFileName

/** [calendar]'s shown name: "My calendar" for the default offline calendar, else its own (the event form's calendar row). */
fun displayName(calendar: Calendar, resources: Resources): String = calendar.calendarFileName(resources)

/** This calendar's shown name (the event form's load), as [displayName] gives it. */
fun Calendar.localizedCalendarName(resources: Resources): String = displayName(this, resources)
