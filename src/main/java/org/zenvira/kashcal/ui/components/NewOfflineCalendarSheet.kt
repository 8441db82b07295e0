/*
 * Lets the user name and color a new offline calendar in a modal bottom sheet, then hands creation
 * to a suspend callback. create() trims the name, raises the creating flag and launches onCreate
 * in the composition's coroutine scope. While that flag is up, swipe, back and Cancel cannot close
 * the sheet, and the Create button is disabled until the result arrives. offlineCalendarNameError
 * turns a failed Result into the text under the name field, and any edit to the name clears that
 * text again. The small composables at the end only emit button and label texts.
 */
package org.zenvira.kashcal.ui.components

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.initializer.LocalCalendarException
import org.zenvira.kashcal.domain.initializer.LocalCalendarRefusal
import org.zenvira.kashcal.ui.components.pickers.InlineColorField
import org.zenvira.kashcal.ui.components.pickers.InlineColorPalette

/**
 * Bottom sheet for naming and coloring a new offline calendar.
 *
 * [onCreate] performs the creation; a refusal is shown under the name field via
 * [offlineCalendarNameError]. On success [onCreated] receives the new calendar id, the
 * trimmed name and the chosen color. The sheet cannot be dismissed while a create runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewOfflineCalendarSheet(
    onCreate: suspend (name: String, color: Int) -> Result<Long>,
    onCreated: (calendarId: Long, name: String, color: Int) -> Unit,
    onDismiss: () -> Unit,
    initialColor: Int = rememberSaveable { InlineColorPalette.randomIndex() }
) {
    // The name, color and palette flag survive configuration changes through rememberSaveable,
    // while error and creating are plain remember and start over when the composition is
    // recreated.
    var name by rememberSaveable { mutableStateOf("") }
    var color by rememberSaveable { mutableIntStateOf(initialColor) }
    var error by remember { mutableStateOf<String?>(null) }
    var creating by remember { mutableStateOf(false) }
    var paletteExpanded by rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val resources = LocalResources.current

    // The sheet must not be swiped away while a create is still running.
    val latestCreating by rememberUpdatedState(creating)
    // The lambda given to rememberModalBottomSheetState is kept from the first composition, so it
    // reads creating through rememberUpdatedState to see the current value rather than the one it
    // captured first.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !latestCreating }
    )

    // Focus the name field once, after the sheet has finished expanding.
    val nameFocus = remember { FocusRequester() }
    // This becomes true only once the sheet reaches Expanded, and the effect below restarts on
    // every change of it.
    val settled = sheetState.currentValue == SheetValue.Expanded
    // Saveable so that a recreated sheet, which expands again, does not pull focus to the name
    // field a second time.
    var focusedOnOpen by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(settled) {
        if (settled && !focusedOnOpen) {
            focusedOnOpen = true
            // requestFocus throws if the requester is not yet attached to the text field, so a
            // failure is swallowed instead of crashing.
            runCatching { nameFocus.requestFocus() }
        }
    }

    // A name of only spaces counts as empty: "   " trims to "" and gives false.
    val canCreate = name.trim().isNotEmpty() && !creating

    fun create() {
        // The keyboard Done action calls create() too and is not gated by the button's enabled
        // flag, so the check is repeated here.
        if (!canCreate) return
        // Name and color are copied before the coroutine starts, so edits made while onCreate
        // suspends do not change what reaches onCreate or onCreated.
        val trimmed = name.trim()
        val chosen = color
        creating = true
        scope.launch {
            val result = onCreate(trimmed, chosen)
            // Cleared on success and failure alike, so the sheet can be dismissed again either
            // way.
            creating = false
            // On success this sets error back to null, because offlineCalendarNameError returns
            // null for a successful Result.
            error = offlineCalendarNameError(
                result = result,
                typedName = trimmed,
                resources = resources
            )
            // onCreated gets the trimmed name, so "  Work " typed arrives as "Work", together with
            // the color that was sent to onCreate.
            result.onSuccess { calendarId ->
                onCreated(calendarId, trimmed, chosen)
            }
        }
    }

    // Gestures are also off while the color palette is expanded, so drags inside the palette do
    // not move the sheet.
    ModalBottomSheet(
        onDismissRequest = { if (!creating) onDismiss() },
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        sheetGesturesEnabled = !creating && !paletteExpanded
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.offline_calendar_new),
                style = MaterialTheme.typography.titleLarge
            )

            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))

            // Typing clears any refusal at once, and supportingText is only supplied while an
            // error exists.
            TextField(
                value = name,
                onValueChange = { name = it; error = null },
                label = { Text(stringResource(R.string.offline_calendar_name_label)) },
                singleLine = true,
                isError = error != null,
                supportingText = error?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { create() }),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(nameFocus)
            )

            // The arguments are the current color, whether the palette is open, the setter for
            // that flag and the setter for the picked color.
            InlineColorField(
                color,
                paletteExpanded,
                { paletteExpanded = it },
                { color = it }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Uses the same creating guard as onDismissRequest, so Cancel does nothing while a
                // create runs.
                OutlinedButton(
                    onClick = { if (!creating) onDismiss() },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
                Button(
                    onClick = ::create,
                    modifier = Modifier.weight(1f),
                    enabled = canCreate
                ) {
                    Text(stringResource(R.string.offline_calendar_create))
                }
            }
        }
    }
}

/**
 * Maps the outcome of creating a local offline calendar to the text shown in the
 * sheet's name field, or null when the name was accepted.
 *
 * A failure that is not [LocalCalendarException] carries no refusal reason, so [R.string.error_unknown]
 * is the only honest answer available for it.
 */
internal fun offlineCalendarNameError(
    result: Result<Long>,
    typedName: String,
    resources: Resources
): String? {
    // A successful Result returns null here, before any refusal is examined.
    val exception = result.exceptionOrNull() ?: return null
    val localException = exception as? LocalCalendarException
    return when {
        // The duplicate message is formatted with the trimmed name the user typed.
        localException?.refusal == LocalCalendarRefusal.DUPLICATE_NAME -> resources.getString(
            R.string.offline_calendar_duplicate_name, typedName
        )
        // A SIMILAR_NAME refusal without a conflictingName falls through to error_unknown, because
        // the message needs the other calendar's name to fill in.
        localException?.refusal == LocalCalendarRefusal.SIMILAR_NAME &&
            localException.conflictingName != null -> resources.getString(
            R.string.offline_calendar_similar_name, localException.conflictingName
        )
        else -> resources.getString(R.string.error_unknown)
    }
}

@Composable
internal fun RowScope.createOfflineCalendarCancelButton(): Unit =
    Text(stringResource(R.string.action_cancel))

@Composable
internal fun createOfflineCalendarNameLabel(): Unit =
    Text(stringResource(R.string.label_name))

@Composable
internal fun RowScope.createOfflineCalendarCreateButton(): Unit =
    Text(stringResource(R.string.action_create))
