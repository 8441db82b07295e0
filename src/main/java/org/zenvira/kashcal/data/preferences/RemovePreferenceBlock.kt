/*
 * Edit step that deletes key from MutablePreferences when invoked, so later reads see the key as
 * absent.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class RemovePreferenceBlock(
    private val key: Preferences.Key<*>
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.remove(key)
    }
}
