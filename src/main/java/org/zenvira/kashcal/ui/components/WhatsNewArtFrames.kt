package org.zenvira.kashcal.ui.components

/*
 * What each hero's looping frame shows, and a sample event of the print art.
 */

/** Backup art: the new timestamped copy is shown ([copied]); the oldest copies are pruned ([trimmed]). */
data class BackupArtFrame(val copied: Boolean, val trimmed: Boolean)

/** Offline-calendars art: how many sample calendars are revealed, and whether the last one is recoloured. */
data class OfflineArtFrame(val rows: Int, val recolored: Boolean)

/** Print art: the details page and the week page are out of the printer. */
data class PrintArtFrame(val detailsOut: Boolean, val weekOut: Boolean)

/**
 * A sample event of the printed week: its number on the page, [day] counted from the week's first
 * day, its start hour and length in hours, colour and title.
 */
data class SamplePrintEvent(
    val number: Int,
    val day: Int,
    val startHour: Int,
    val hours: Int,
    val color: Int,
    val title: String,
)
