/*
 * Turns a Preferences flow into a flow of one key's value, null when unset, by collecting upstream
 * through OptionalPreferenceCollector. OptionalPreferenceErrorHandler has the shape of a catch
 * handler. Applied to upstream, it turns a read IOException into one empty snapshot, so downstream
 * receives null instead of an error.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class OptionalPreferenceFlow<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect(OptionalPreferenceCollector(collector, key))
    }
}

// Emits empty preferences when reading fails with an IOException; rethrows anything else.
internal class OptionalPreferenceErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Any other failure, cancellation included, is rethrown unchanged.
        if (cause !is IOException) {
            throw cause
        }
        collector.emit(emptyPreferences())
    }
}
