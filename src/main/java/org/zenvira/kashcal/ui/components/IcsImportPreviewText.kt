/*
 * Turns the import planner's group plans into the preview model, and turns preview and result data
 * into localized strings. buildImportPreview flattens every plan's actions and sorts them into
 * cancel and update lists. It counts up-to-date and ignored actions and derives warning notices
 * from the plan flags. previewLines then renders that model into lines, while importSummary
 * formats the counts reported after the import has run.
 */
package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import org.zenvira.kashcal.R
import org.zenvira.kashcal.data.ics.ImportedComponent
import org.zenvira.kashcal.domain.ics.GroupPlan
import org.zenvira.kashcal.domain.ics.IcsImportResult
import org.zenvira.kashcal.domain.ics.IgnoreReason
import org.zenvira.kashcal.domain.ics.ImportAction
import org.zenvira.kashcal.domain.ics.writesStoredEvent

/**
 * Builds the value shown in the import preview.
 *
 * [targetCanSend] controls [IcsImportPreview.notices]: when the chosen calendar cannot send,
 * no notices are produced.
 */
fun buildImportPreview(
    plans: List<GroupPlan>,
    targetCanSend: Boolean
): IcsImportPreview {
    // Flattening keeps plan order and each plan's action order, so both change lists below follow
    // the order of the plans.
    val actions = plans.flatMap { it.actions }

    // Series and single-instance cancellations share one list; every other action type yields null
    // and is dropped here.
    val cancels = actions.mapNotNull { action ->
        when (action) {
            is ImportAction.CancelSeries -> action.component.toPreviewChange()
            is ImportAction.CancelInstance -> action.component.toPreviewChange()
            else -> null
        }
    }

    // Creating a single instance is shown as an update, so the preview has no separate list for
    // created instances.
    val updates = actions.mapNotNull { action ->
        when (action) {
            is ImportAction.UpdateSeries -> action.component.toPreviewChange()
            is ImportAction.UpdateInstance -> action.component.toPreviewChange()
            is ImportAction.CreateInstance -> action.component.toPreviewChange()
            else -> null
        }
    }

    // A target that cannot send suppresses all three notices, whatever the plans contain.
    val notices = if (!targetCanSend) {
        emptyList()
    } else {
        // Each notice is added at most once, however many plans match, and always in this fixed
        // order.
        buildList {
            // Any invitation in the file.
            if (plans.any { it.isInvitation }) add(ImportNotice.SENDER_UNVERIFIED)
            // An invitation the user attends but does not organize.
            if (plans.any { it.isInvitation && it.userIsAttendee && !it.userIsOrganizer }) {
                // For example, a plan with isInvitation and userIsAttendee true and
                // userIsOrganizer false adds this notice right after SENDER_UNVERIFIED.
                add(ImportNotice.ANSWER_MAY_NOTIFY)
            }
            // An event the user organizes that the import creates or writes.
            if (plans.any { plan ->
                    plan.userIsOrganizer && plan.actions.any { action ->
                        action is ImportAction.Create || action.writesStoredEvent
                    }
                }
            ) add(ImportNotice.GUESTS_MAY_RECEIVE_AGAIN)
        }
    }

    // The skipped map only holds reasons that occurred: two REPLY_FILE actions and one
    // CANCEL_NO_MATCH give {REPLY_FILE=2, CANCEL_NO_MATCH=1}.
    return IcsImportPreview(
        cancels = cancels,
        updates = updates,
        upToDate = actions.count { it is ImportAction.UpToDate },
        skipped = actions.filterIsInstance<ImportAction.Ignored>()
            .groupingBy { it.reason }.eachCount(),
        notices = notices
    )
}

/**
 * The organizer may be null; previewLines chooses a different string when it is null or blank.
 */
private fun ImportedComponent.toPreviewChange(): PlannedChange =
    PlannedChange(title = event.title, organizer = event.organizerEmail)

/**
 * Builds the result line from the import counts.
 *
 * Skipped components and failed components are both counted so the line
 * accounts for every component in the source file. Zero counts are omitted.
 */
fun importSummary(result: IcsImportResult, resources: Resources): String {
    // Each count is passed twice, once to pick the plural form and once as the format argument.
    // With created=2 and failed=1, two phrases are joined by the separator.
    val parts = listOf(
        Pair(R.plurals.ics_import_summary_created, result.created),
        Pair(R.plurals.ics_import_summary_updated, result.updated),
        Pair(R.plurals.ics_import_summary_cancelled, result.cancelled),
        Pair(R.plurals.ics_import_summary_up_to_date, result.upToDate),
        Pair(R.plurals.ics_import_summary_skipped, result.ignored.size),
        Pair(R.plurals.ics_import_summary_failed, result.failed)
    ).filter { (_, count) -> count > 0 }
        .map { (resId, count) -> resources.getQuantityString(resId, count, count) }

    // When every count is zero, the filter leaves nothing, so a single "nothing" string is
    // returned instead of an empty line.
    return if (parts.isEmpty()) {
        resources.getString(R.string.ics_import_summary_nothing)
    } else {
        parts.joinToString(resources.getString(R.string.ics_import_summary_separator))
    }
}

/**
 * Renders a preview into one line per outcome, in a stable order: cancellations, then updates, then
 * up-to-date, then skipped.
 *
 * Up-to-date lines carry no title: they are only counted.
 */
fun previewLines(preview: IcsImportPreview, resources: Resources): List<String> = buildList {
    // Cancellations without a usable organizer use a one-argument string that shows only the
    // title.
    preview.cancels.forEach { change ->
        add(
            if (change.organizer.isNullOrBlank()) {
                resources.getString(R.string.ics_import_will_cancel_no_organizer, change.title)
            } else {
                resources.getString(R.string.ics_import_will_cancel, change.title, change.organizer)
            }
        )
    }

    preview.updates.forEach { change ->
        add(resources.getString(R.string.ics_import_will_update, change.title))
    }

    // A zero count adds no line at all rather than a "0 up to date" line.
    if (preview.upToDate > 0) {
        add(
            resources.getQuantityString(
                R.plurals.ics_import_preview_up_to_date,
                preview.upToDate,
                preview.upToDate
            )
        )
    }

    // Each reason gets one line; its count picks the plural form and fills the first argument, and
    // the reason text fills the second.
    preview.skipped.forEach { (reason, count) ->
        add(
            resources.getQuantityString(
                R.plurals.ics_import_preview_skipped,
                count,
                count,
                resources.getString(reason.textRes())
            )
        )
    }
}

/**
 * The when is exhaustive over the enum, so adding a notice fails to compile until it gets a string
 * here.
 */
fun ImportNotice.textRes(): Int = when (this) {
    ImportNotice.SENDER_UNVERIFIED -> R.string.ics_import_notice_unverified
    ImportNotice.ANSWER_MAY_NOTIFY -> R.string.ics_import_notice_answer_notifies
    ImportNotice.GUESTS_MAY_RECEIVE_AGAIN -> R.string.ics_import_notice_guests_again
}

/**
 * String resource describing why a component was skipped.
 */
private fun IgnoreReason.textRes(): Int = when (this) {
    // Every IgnoreReason needs an entry here, because previewLines looks up this text for each
    // skipped reason.
    IgnoreReason.REPLY_FILE -> R.string.ics_import_reason_reply
    IgnoreReason.UNSUPPORTED_METHOD -> R.string.ics_import_reason_unsupported
    IgnoreReason.ORGANIZER_MISMATCH -> R.string.ics_import_reason_organizer_mismatch
    IgnoreReason.CANCEL_NO_MATCH -> R.string.ics_import_reason_cancel_no_match
    IgnoreReason.CANCEL_NOT_FOR_USER -> R.string.ics_import_reason_cancel_not_for_you
    IgnoreReason.DELETION_PENDING -> R.string.ics_import_reason_deletion_pending
    IgnoreReason.CANCELLED_IN_FILE -> R.string.ics_import_reason_cancelled_in_file
    IgnoreReason.THIS_AND_FUTURE -> R.string.ics_import_reason_this_and_future
    IgnoreReason.OWN_CANCEL -> R.string.ics_import_reason_own_cancel
    IgnoreReason.ON_ANOTHER_CALENDAR -> R.string.ics_import_reason_on_another_calendar
    IgnoreReason.CALENDAR_KEEPS_COPY -> R.string.ics_import_reason_calendar_keeps_copy
    IgnoreReason.OWN_UPDATE -> R.string.ics_import_reason_own_update
    IgnoreReason.CHANGE_WAITING -> R.string.ics_import_reason_change_waiting
}
