package org.zenvira.kashcal.ui.components

/**
 * Written here (the first commit lacks it), written from IcsImportPreview and IcsImportPreviewText:
 * one imported event that the import will cancel or update, by title and organizer.
 */
data class PlannedChange(val title: String, val organizer: String?)
