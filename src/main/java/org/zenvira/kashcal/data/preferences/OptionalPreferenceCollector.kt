/*
 * Maps each Preferences snapshot to the value stored under key, emitting null when the key is
 * absent.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class OptionalPreferenceCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val key: Preferences.Key<T>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[key])
    }
}
