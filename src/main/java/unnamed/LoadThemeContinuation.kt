package unnamed

import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.SettingsActivity

/** Returns the first theme value emitted by the user preferences repository. */
private suspend fun SettingsActivity.loadTheme(): String =
  userPreferencesRepository.theme.first()
