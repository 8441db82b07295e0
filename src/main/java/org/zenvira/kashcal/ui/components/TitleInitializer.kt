/*
 * Records the form's title once as a baseline after loading ends.
 */
package org.zenvira.kashcal.ui.components

/** Initialize the title baseline once the form has finished loading. */
internal class TitleInitializer(
    private val state: androidx.compose.runtime.MutableState<EventFormState>,
    private val titleInitial: androidx.compose.runtime.MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A null titleInitial means no baseline exists yet, so later runs never overwrite it.
        if (!state.value.isLoading && titleInitial.value == null) {
            titleInitial.value = state.value.title
        }
    }
}
