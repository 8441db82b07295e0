/*
 * Wraps a read-modify-write of one preference key as a suspend function, the shape DataStore's
 * edit block accepts.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class KashCalDataStoreUpdatePreference2<T>(
        private val key: Preferences.Key<T>,
        private val transform: (T?) -> T
): suspend (MutablePreferences) -> Unit {
            override suspend operator fun invoke(prefs: MutablePreferences) {
                // Transform gets null for an absent key, and its result is always written back.
                prefs[key] = transform(prefs[key])
            }
    }
