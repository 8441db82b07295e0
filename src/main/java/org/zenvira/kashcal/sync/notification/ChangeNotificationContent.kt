package org.zenvira.kashcal.sync.notification

/**
 * Text content of the update notification.
 *
 *  - [title]       collapsed title: the event title for a single change, else
 *                  the changed-count snackbar message.
 *  - [text]        collapsed body line; always set.
 *  - [subText]     the calendar name for a single change, else null.
 *  - [lines]       InboxStyle body lines; empty when the body uses BigText.
 *  - [singleRowId] the row id to deep-link to for a single change, else null.
 */
data class ChangeNotificationContent(
    val title: String,
    val text: String,
    val subText: String?,
    val lines: List<String>,
    val singleRowId: Long?
)
