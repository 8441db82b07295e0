/*
 * Groups the exact-alarm, battery-optimization and background-restriction flags with a standby
 * bucket name.
 */
package org.zenvira.kashcal.domain.diagnostics

data class PowerState(
    val canScheduleExactAlarms: Boolean,
    val ignoringBatteryOptimizations: Boolean,
    val standbyBucket: String,
    val backgroundRestricted: Boolean
)
