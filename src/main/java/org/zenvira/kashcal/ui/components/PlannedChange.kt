package org.zenvira.kashcal.ui.components

/**
 * One imported event that the import will cancel or update, by title and organizer.
 */
data class PlannedChange(val title: String, val organizer: String?)
