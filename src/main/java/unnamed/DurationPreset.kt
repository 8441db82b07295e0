package unnamed

/** The duration picker's preset chips (WheelDurationPicker) are the reminder pickers' [ShortPreset]s: a label and minutes. */
typealias DurationPreset = ShortPreset
