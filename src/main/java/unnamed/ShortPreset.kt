package unnamed

/**
 * One quick-pick chip of the reminder pickers (ReminderUtils.shortReminderPresets and
 * dailyReminderPresets): its short label ("15m", "9AM") and the reminder offset in minutes.
 */
data class ShortPreset(@JvmField val label: String, @JvmField val minutes: Int)
