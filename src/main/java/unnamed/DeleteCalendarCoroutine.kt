package unnamed

import android.content.res.Resources

import androidx.compose.runtime.MutableState

import org.zenvira.kashcal.R

/**
 * Calls onDeleteCalendar; on success announces the deletion, on failure removes the id from
 * deletingIds so the calendar is shown again.
 */
internal suspend fun DeleteCalendarCoroutine(
    onDeleteCalendar: suspend (Long) -> Result<Unit>,
    id: Long,
    resources: Resources,
    name: String,
    announcement: MutableState<String?>,
    deletingIds: MutableState<Set<Long>>
) {
    val result = onDeleteCalendar(id)
    if (!result.isFailure) {
        announcement.value = resources.getString(R.string.offline_calendar_deleted, name)
    } else {
        // Removing the id from deletingIds lets the calendar show again after a failed delete. No
        // announcement is made in that case.
        deletingIds.value -= id
    }
}
