package org.zenvira.kashcal.data.ics

/**
 * A set of imported components sharing one UID, split into the series master(s)
 * and their exception instances.
 */
data class ImportGroup(
    val uid: String,
    val masters: List<ImportedComponent>,
    val exceptions: List<ImportedComponent>
) {
    /** Exceptions first, masters after. */
    val components: List<ImportedComponent> get() = exceptions + masters
}
