package org.zenvira.kashcal.ui.components

/**
 * A warning shown in the import preview.
 */
enum class ImportNotice {

    /**
     * Shown when the file contains an invitation.
     */
    SENDER_UNVERIFIED,

    /**
     * Shown for an invitation the user attends but does not organize.
     */
    ANSWER_MAY_NOTIFY,

    /**
     * Shown when the import creates or writes an event the user organizes.
     */
    GUESTS_MAY_RECEIVE_AGAIN,
}
