/*
 * Maps each Preferences snapshot to the value stored under key, or to defaultValue when the key is
 * absent.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceCollector<T>(
    private val downstream: FlowCollector<T>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[key] ?: defaultValue)
    }
}
