/*
 * Turns one batch of change rows into notification text and picks a layout by row count. A single
 * row gives the event title, a "change · time" body and the calendar as subText. Up to
 * MAX_LISTED_CHANGES rows give the snackbar count as title, joined event titles as text and one
 * inbox line per row. Larger batches join distinct calendar names and leave lines empty, so the
 * builder uses BigText.
 */
@file:JvmName("ChangeNotifierKt")

package org.zenvira.kashcal.sync.notification

import android.content.res.Resources
import android.icu.text.ListFormatter
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.changes.RecentChangeEntry
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.ui.components.RecentChangeFormatter
import org.zenvira.kashcal.ui.components.generateSnackbarMessage

/**
 * Builds the notification text for the given change rows; no side effects.
 */
internal fun buildChangeNotificationContent(
    rows: List<RecentChangeItem>,
    resources: Resources,
    formatter: RecentChangeFormatter,
    now: Long
): ChangeNotificationContent {
    val separator = resources.getString(R.string.recent_changes_detail_separator)
    // ICU joins the items in the default locale's list style, for example "A, B, and C" in
    // English.
    val and = ListFormatter.getInstance()

    // One row: event title, change and time as text, calendar as subText.
    rows.singleOrNull()?.let { only ->
        val text = changeLine(formatter, resources, only) +
            separator + formatter.whenText(only, now)
        return ChangeNotificationContent(
            title = only.title,
            text = text,
            subText = only.calendarName,
            lines = emptyList(),
            singleRowId = only.id
        )
    }

    // Several rows: the changed-count snackbar message is the title.
    val composed = rows.map(::toEntry)
    val summary = generateSnackbarMessage(composed, resources)
    // An empty list also lands here and produces no lines, so it ends up shown as BigText too.
    if (rows.size <= MAX_LISTED_CHANGES) {
        val glance = rows.map { it.title }
        // When generateSnackbarMessage returns null, the title falls back to an empty string.
        return ChangeNotificationContent(
            title = summary ?: "",
            text = and.format(glance),
            subText = null,
            // "title · change" per changed event.
            lines = rows.map {
                it.title + separator + changeLine(formatter, resources, it)
            },
            singleRowId = null
        )
    }
    // Calendar names are de-duplicated before joining, so five changes spread over two calendars
    // list just those two names.
    val glance = rows.map { it.calendarName }
    return ChangeNotificationContent(
        title = summary ?: "",
        text = and.format(glance.distinct()),
        subText = null,
        // Empty -> BigText over [text].
        lines = emptyList(),
        singleRowId = null
    )
}

/** The formatter's detail for the change, or a generic label for its type. */
private fun changeLine(
    formatter: RecentChangeFormatter,
    resources: Resources,
    item: RecentChangeItem
): String = formatter.detail(item) ?: when (item.changeType) {
    // This when has no else branch, so a new ChangeType value needs its own label here before it
    // compiles.
    ChangeType.NEW -> resources.getString(R.string.cd_recent_change_new)
    ChangeType.MODIFIED -> resources.getString(R.string.cd_recent_change_updated)
    ChangeType.DELETED -> resources.getString(R.string.cd_recent_change_removed)
}

/**
 * Copies each row field into the entry type that generateSnackbarMessage takes.
 */
private fun toEntry(item: RecentChangeItem) = RecentChangeEntry(
    calendarId = item.calendarId,
    eventUid = item.eventUid,
    instanceTs = item.instanceTs,
    eventId = item.eventId,
    changeType = item.changeType,
    title = item.title,
    startTs = item.startTs,
    endTs = item.endTs,
    isAllDay = item.isAllDay,
    isRecurring = item.isRecurring,
    changedFields = item.changedFields,
    previousStartTs = item.previousStartTs,
    previousIsAllDay = item.previousIsAllDay
)
