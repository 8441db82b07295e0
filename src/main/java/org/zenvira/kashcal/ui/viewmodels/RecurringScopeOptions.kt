package org.zenvira.kashcal.ui.viewmodels

import android.content.res.Resources
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.ScopeOption

/*
 * The choices of the "this event / this and following / all events" sheet for a drag of a
 * repeating event, a form save and a delete, each from the occurrence's context.
 */

/**
 * Where a change of one occurrence stands in its series: the series' start ([masterStartTs]), the
 * occurrence's ([occurrenceTs]), whether the row is a detached exception, all-day, and from a
 * device calendar.
 */
data class ScopeContext(
    val masterStartTs: Long,
    val occurrenceTs: Long,
    val isDetachedException: Boolean,
    val isAllDay: Boolean,
    val isDevice: Boolean,
) {
    /** The Java callers' form with the defaults mask: bit 16 leaves [isDevice] at its default, false. */
    constructor(
        masterStartTs: Long, occurrenceTs: Long, isDetachedException: Boolean, isAllDay: Boolean,
        isDevice: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(masterStartTs, occurrenceTs, isDetachedException, isAllDay, if (mask and 16 != 0) false else isDevice)

    /** The first occurrence of the series: "this and following" is the whole series there. */
    val isFirstOccurrence: Boolean get() = occurrenceTs <= masterStartTs
}

/** The context of a held form save. */
fun toScopeContext(pending: PendingFormSave): ScopeContext = ScopeContext(
    pending.masterStartTs, pending.occurrenceTs, pending.isDetachedException, pending.loadedIsAllDay, pending.isRecurringDevice
)

/** The scopes a held drop may not use (the view model's blocked scopes), none when it names none. */
fun dragScopesToGrey(pending: PendingDragReschedule): Set<EditScope> = pending.blockedScopes.orEmpty()

/** The choices for a drop of one occurrence; [greyed] scopes show but cannot be picked. */
fun computeDragScopeOptions(
    masterStartTs: Long,
    occurrenceTs: Long,
    isAllDay: Boolean,
    isDevice: Boolean,
    resources: Resources,
    greyed: Set<EditScope>,
): List<ScopeOption> = options(ScopeContext(masterStartTs, occurrenceTs, false, isAllDay, isDevice), resources, greyed)

/**
 * The choices for a form save: a changed repeat rule applies to a series, so "this event" alone
 * is not offered then; a detached exception's form (its own times, no rule) saves to itself alone,
 * not over the whole series.
 */
fun computeEditScopeOptions(context: ScopeContext, originalRrule: String?, rrule: String?, resources: Resources): List<ScopeOption> {
    val ruleChanged = (originalRrule ?: "") != (rrule ?: "")
    return options(context, resources, emptySet()).filter { !ruleChanged || it.scope != EditScope.THIS_EVENT }
        .filter { !context.isDetachedException || it.scope == EditScope.THIS_EVENT }
}

/** The choices for a delete. */
fun computeDeleteScopeOptions(context: ScopeContext, resources: Resources): List<ScopeOption> =
    options(context, resources, emptySet())

/**
 * This event, then this and following (left out at the series' first occurrence, where it is the
 * whole series, and for a detached exception, which stands outside the series' rule), then all.
 */
private fun options(context: ScopeContext, resources: Resources, greyed: Set<EditScope>): List<ScopeOption> {
    val scopes = buildList {
        add(EditScope.THIS_EVENT)
        if (!context.isFirstOccurrence && !context.isDetachedException) add(EditScope.THIS_AND_FUTURE)
        add(EditScope.ALL_EVENTS)
    }
    return scopes.map { scope ->
        val label = when (scope) {
            EditScope.THIS_EVENT -> R.string.scope_this_event
            EditScope.THIS_AND_FUTURE -> R.string.scope_this_and_following
            EditScope.ALL_EVENTS -> R.string.scope_all_events
        }
        ScopeOption(scope, resources.getString(label), scope !in greyed)
    }
}
