/*
 * Edit step that stores value under key when invoked on MutablePreferences, replacing any existing
 * entry for that key.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetPreferenceBlock<T>(
    private val key: Preferences.Key<T>,
    private val value: T
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[key] = value
    }
}
