/*
 * A value holder for backup file names, old and removed copies, runAt and an interval in
 * milliseconds.
 */
package org.zenvira.kashcal.ui.components

data class SampleBackupFiles(
    val latest: String,
    val builtInLatest: String,
    val newCopy: String,
    val oldCopies: List<String>,
    val removed: List<String>,
    val runAt: Long,
    val intervalMs: Long,
)
