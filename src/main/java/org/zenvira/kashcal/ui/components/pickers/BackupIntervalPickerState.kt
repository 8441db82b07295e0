package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

/**
 * Days×hours backup-interval state.
 *
 * The total interval is `days * 24 + hours`; it is valid from 1 to 720 hours.
 */
class BackupIntervalPickerState(initialHours: Int) {
    var days by mutableIntStateOf(0)
    var hours by mutableIntStateOf(0)

    init {
        choose(initialHours)
    }

    /**
     * Recomputed from both wheel values on every read, so composition updates when either wheel
     * changes.
     */
    val check: IntervalCheck
        get() {
            val total = days * 24 + hours
            return when {
                total < 1 -> IntervalCheck.TooShort
                // 720 hours is 30 days.
                total > 720 -> IntervalCheck.TooLong
                else -> IntervalCheck.ValidInterval(total)
            }
        }

    // The frequency chip matching the current valid interval (else none).
    val selectedChip: Int?
        get() = (check as? IntervalCheck.ValidInterval)?.hours?.takeIf { it in CHIP_HOURS }

    // Splits a total hour count into the two wheels.
    fun choose(totalHours: Int) {
        // Example: 170 hours gives 7 days and 2 hours.
        days = totalHours / 24
        hours = totalHours % 24
    }

    companion object {
        val CHIP_HOURS = listOf(12, 24, 168) // 12 hr · 1 d · 7 d

        /**
         * Only the total is saved. Restoring splits it again through choose, so the days and hours
         * come back as they were.
         */
        val Saver: Saver<BackupIntervalPickerState, Int> =
            Saver(
                save = { it.days * 24 + it.hours },
                restore = { BackupIntervalPickerState(it) },
            )
    }
}
