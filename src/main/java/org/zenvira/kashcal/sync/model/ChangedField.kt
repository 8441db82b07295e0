package org.zenvira.kashcal.sync.model

/** Stand-in (the first commit lacks it), from its callers: a field a detected change touched. */
enum class ChangedField {
    TITLE,
    TIME,
    LOCATION
}
