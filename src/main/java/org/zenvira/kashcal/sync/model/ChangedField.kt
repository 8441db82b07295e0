package org.zenvira.kashcal.sync.model

/** A field a detected change touched. */
enum class ChangedField {
    TITLE,
    TIME,
    LOCATION
}
