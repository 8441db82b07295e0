package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.ui.viewmodels.EditScope
import unnamed.MutableStateHolder
import unnamed.StateRef

/**
 * This emits nothing, so passing it as a slot leaves that area empty.
 */
@Composable
internal fun createRecurringScopeEmptyContent(): Unit = Unit

/*
 * The home scaffold (HomeScreenContent2) shows it for a held drop, form
 * save or delete of a repeating event, with a title, the options and the pick and dismiss
 * callbacks; the row action (MultiActionInvoker 0) calls selectScopeOption with the
 * sheet's state, the row's option and the pick callback.
 */

/** One choice of the sheet: [scope] under [label]; a disabled one shows greyed. */
data class ScopeOption(val scope: EditScope, val label: String, val enabled: Boolean)

/**
 * A row's pick: [picked] holds whether a row was already picked, so that a second tap while the
 * sheet closes does not apply the change twice; a disabled option does nothing.
 */
fun selectScopeOption(picked: MutableStateHolder, option: ScopeOption, onSelect: (ScopeOption) -> Unit) {
    if (!option.enabled || picked.value == true) return
    picked.value = true
    onSelect(option)
}

/** The sheet: [title], then a row per option; a tap picks it, a swipe down or back dismisses. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecurringScopeSheet(title: String, options: List<ScopeOption>, onSelect: (ScopeOption) -> Unit, onDismiss: () -> Unit) {
    val picked = remember(options) { StateRef.of(mutableStateOf(false)) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text(
                title,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp).semantics { heading() },
                style = MaterialTheme.typography.titleMedium
            )
            options.forEach { option ->
                Text(
                    option.label,
                    modifier = Modifier.fillMaxWidth()
                        .clickable(enabled = option.enabled) { selectScopeOption(picked, option, onSelect) }
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (option.enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}
