package org.zenvira.kashcal.sync.model

/** The kind of a detected change. */
enum class ChangeType {
    NEW,
    MODIFIED,
    DELETED
}
