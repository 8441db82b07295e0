/*
 * Lists the reasons an import can drop a component, carried by ImportAction.Ignored and
 * accumulated in IcsImportResult.ignored.
 */
package org.zenvira.kashcal.domain.ics

/** Why a component was ignored. */
enum class IgnoreReason {
    REPLY_FILE,
    UNSUPPORTED_METHOD,
    ORGANIZER_MISMATCH,
    CANCEL_NO_MATCH,
    CANCEL_NOT_FOR_USER,
    DELETION_PENDING,
    CANCELLED_IN_FILE,
    THIS_AND_FUTURE,
    OWN_CANCEL,
    ON_ANOTHER_CALENDAR,
    CALENDAR_KEEPS_COPY,
    OWN_UPDATE,
    CHANGE_WAITING
}
