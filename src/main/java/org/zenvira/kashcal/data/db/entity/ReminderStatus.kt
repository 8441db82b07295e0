/*
 * Defines the fixed set of four states a reminder can hold.
 */
package org.zenvira.kashcal.data.db.entity

enum class ReminderStatus {
    PENDING,
    FIRED,
    SNOOZED,
    DISMISSED
}
