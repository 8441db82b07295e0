package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * The app lock's view model over the settings (app_lock_enabled). No code calls its members, so it
 * holds only what the factory gives it.
 */
class AppLockViewModel @Inject constructor(
    private val dataStore: KashCalDataStore
) : ViewModel()
