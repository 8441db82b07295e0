package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.data.db.entity.Account

/**
 * Account context for the attendees of the event form: the account, if any,
 * and whether it is schedulable.
 */
data class FormAttendeeContext(
    val account: Account?,
    val isSchedulable: Boolean
)
