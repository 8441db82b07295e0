package org.zenvira.kashcal.ui.viewmodels

// Combine transform that bundles the five observed preference values
internal val buildPreferences: suspend (Long?, Long, Int, Int, Int) -> AccountSettingsViewModel.Preferences =
    { edgeId, lastSync, quickAddEnabled, syncLookbackDays, deletedCount ->
        AccountSettingsViewModel.Preferences(edgeId, lastSync, quickAddEnabled, syncLookbackDays, deletedCount)
    }
