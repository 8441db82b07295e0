package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import org.zenvira.kashcal.data.preferences.KashCalDataStore

/**
 * Written here (the first commit lacks it), from AppLockViewModel_Factory and its Hilt modules: the
 * app lock's view model over the settings (app_lock_enabled). No caller of its members is in the
 * first commit (the lock prompt, MainActivity.promptForUnlock, comes with the home part), so it
 * holds only what the factory gives it.
 */
class AppLockViewModel @Inject constructor(
    private val dataStore: KashCalDataStore
) : ViewModel()
