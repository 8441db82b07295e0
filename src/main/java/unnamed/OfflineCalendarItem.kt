package unnamed

/**
 * One offline (local) calendar in the settings' calendar list, as CalendarSummaryCollector maps it:
 * its id, its shown name, whether it is the app's default local calendar, and its colour.
 */
data class OfflineCalendarItem(
    val id: Long,
    val name: String,
    val isDefault: Boolean,
    val color: Int,
)
