@file:JvmName("IcsImportPlannerKt")

package org.zenvira.kashcal.domain.ics

/**
 * Whether this action writes to a stored event: an update, a new instance, or a cancel.
 */
val ImportAction.writesStoredEvent: Boolean
    get() = isUpdate || this is ImportAction.CancelSeries || this is ImportAction.CancelInstance

/** Whether the action updates a stored series or instance, or adds an instance to a stored series. */
val ImportAction.isUpdate: Boolean
    get() =
        this is ImportAction.UpdateSeries ||
            this is ImportAction.UpdateInstance ||
            this is ImportAction.CreateInstance
