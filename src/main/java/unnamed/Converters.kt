package unnamed

import android.content.res.Resources
import org.zenvira.kashcal.data.db.entity.Calendar

/** The class R8 merged the calendar's shown name into, as the offline calendars' list calls it. */
object Converters {
    fun displayName(calendar: Calendar, resources: Resources): String = unnamed.displayName(calendar, resources)
}
