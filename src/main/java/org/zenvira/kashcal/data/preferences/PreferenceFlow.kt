/*
 * Turns a Preferences flow into a flow of one key's value by collecting upstream through
 * PreferenceCollector, which falls back to defaultValue. PreferenceErrorHandler has the shape of a
 * catch handler. Applied to upstream, it turns an IOException into one empty snapshot, which the
 * collector then maps to defaultValue.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class PreferenceFlow<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(PreferenceCollector(collector, key, defaultValue))
    }
}

// Emits empty preferences when reading fails with an IOException; rethrows anything else.
internal class PreferenceErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Any other failure, cancellation included, is rethrown unchanged.
        if (cause !is IOException) {
            throw cause
        }
        collector.emit(emptyPreferences())
    }
}
