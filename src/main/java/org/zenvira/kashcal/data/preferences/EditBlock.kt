/*
 * Holds a suspending edit on MutablePreferences and runs it when invoked like a function.
 */
package org.zenvira.kashcal.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class EditBlock(
    private val block: suspend (MutablePreferences) -> Unit
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        block(prefs)
    }
}
