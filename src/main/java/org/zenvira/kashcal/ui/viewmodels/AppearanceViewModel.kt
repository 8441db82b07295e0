package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.widget.WidgetUpdateManager

/**
 * Written here (the first commit lacks it), from AppearanceViewModel_Factory and its Hilt modules:
 * the view model of the appearance settings (theme, accent colour, widget colours). No caller of
 * its members is in the first commit (the appearance screen is missing), so it holds only what the
 * factory gives it.
 */
class AppearanceViewModel @Inject constructor(
    private val dataStore: KashCalDataStore,
    private val userPreferences: UserPreferencesRepository,
    private val widgetUpdateManager: WidgetUpdateManager
) : ViewModel()
