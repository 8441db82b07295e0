package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.UserPreferencesRepository
import org.zenvira.kashcal.widget.WidgetUpdateManager

/**
 * The view model of the appearance settings (theme, accent colour, widget colours). No code calls
 * its members (the appearance screen is missing), so it holds only what the
 * factory gives it.
 */
class AppearanceViewModel @Inject constructor(
    private val dataStore: KashCalDataStore,
    private val userPreferences: UserPreferencesRepository,
    private val widgetUpdateManager: WidgetUpdateManager
) : ViewModel()
