package unnamed

import android.content.res.Resources
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.util.calendarFileName

/**
 * The name a calendar is shown under, "My calendar" for the
 * default offline calendar, else its own name (as its export file is named, [calendarFileName]).
 */
fun getCalendarLabel(calendar: Calendar, resources: Resources): String = calendar.calendarFileName(resources)

/** The same label under the names the settings and the offline calendar source call it by. */
object CalendarLabels {
    @JvmStatic
    fun label(calendar: Calendar, resources: Resources): String = getCalendarLabel(calendar, resources)

    @JvmStatic
    fun describe(calendar: Calendar, resources: Resources): String = getCalendarLabel(calendar, resources)
}
