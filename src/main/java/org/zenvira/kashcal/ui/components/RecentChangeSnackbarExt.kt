package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import org.zenvira.kashcal.domain.changes.RecentChangeEntry

/** The home screen's call of [generateSnackbarMessage] on the changes it collects. */
fun List<RecentChangeEntry>.generateSnackbarMessage(resources: Resources): String? =
    generateSnackbarMessage(this, resources)
