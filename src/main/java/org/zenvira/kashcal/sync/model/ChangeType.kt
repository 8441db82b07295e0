package org.zenvira.kashcal.sync.model

/** Written here (the first commit lacks it), from its callers: the kind of a detected change. */
enum class ChangeType {
    NEW,
    MODIFIED,
    DELETED
}
