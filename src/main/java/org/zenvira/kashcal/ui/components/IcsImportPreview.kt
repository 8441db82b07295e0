package org.zenvira.kashcal.ui.components

import org.zenvira.kashcal.domain.ics.IgnoreReason

/**
 * Pure model of the import confirmation preview. No Android types.
 *
 * [cancels] and [updates] list imported events. [upToDate] counts the
 * [org.zenvira.kashcal.domain.ics.ImportAction.UpToDate] actions and is informational only.
 *
 * [skipped] counts the [org.zenvira.kashcal.domain.ics.ImportAction.Ignored] actions per
 * [IgnoreReason].
 *
 * [notices] are outcomes that *may* happen when the user proceeds with the import.
 */
data class IcsImportPreview(
    val cancels: List<PlannedChange>,
    val updates: List<PlannedChange>,
    val upToDate: Int,
    val skipped: Map<IgnoreReason, Int>,
    val notices: List<ImportNotice>
)
