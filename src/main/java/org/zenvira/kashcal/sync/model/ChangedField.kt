package org.zenvira.kashcal.sync.model

/** Written here (the first commit lacks it), from its callers: a field a detected change touched. */
enum class ChangedField {
    TITLE,
    TIME,
    LOCATION
}
