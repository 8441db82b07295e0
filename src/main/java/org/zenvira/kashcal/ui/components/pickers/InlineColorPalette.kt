/*
 * Builds an inline color picker: a tappable color row opens a panel of preset swatches, and the
 * panel can switch to a custom color wheel. The public panels build a list of swatch cells and
 * pass it to one private frame. That frame handles back presses, focus clearing and scrolling the
 * panel into view. The frame also holds a saveable mode state that PaletteModes reads to crossfade
 * between grid and wheel. The wheel edits a pending color in that state and reports it only on
 * confirm, while the expanding variant also collapses after every pick.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.zenvira.kashcal.R
import unnamed.ColorPalette
import unnamed.ColorResource

/** Padding around the swatch grid inside the palette panel. */
private val PANEL_GRID_PADDING = PaddingValues(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 8.dp)

/**
 * All preset swatches inside the shared panel frame.
 *
 * Back first closes the custom wheel (when shown), then calls [onCollapse].
 */
@Composable
fun ColorPalettePanel(
    selectedArgb: Int,
    expanded: Boolean,
    onColorSelect: (Int) -> Unit,
    onCollapse: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every palette entry becomes a swatch here. The same callback receives both swatch taps and
    // wheel confirmations.
    PalettePanelFrame(
        selectedArgb = selectedArgb,
        cells = paletteCells(selectedArgb, onColorSelect),
        onColorSelect = onColorSelect,
        expanded = expanded,
        onCollapse = onCollapse,
        modifier = modifier,
    )
}

/**
 * Event palette panel: presets plus a swatch that picks **null** (calendar default).
 */
@Composable
fun EventColorPalettePanel(
    selectedArgb: Int?,
    calendarDefaultArgb: Int,
    expanded: Boolean,
    onColorSelect: (Int?) -> Unit,
    onCollapse: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An (Int?) -> Unit callback is accepted where (Int) -> Unit is expected because function
    // parameters are contravariant in Kotlin. Wheel picks therefore arrive as non-null values, and
    // only the default swatch sends null.
    PalettePanelFrame(
        selectedArgb = selectedArgb,
        cells = eventPaletteCells(selectedArgb, calendarDefaultArgb, onColorSelect),
        onColorSelect = onColorSelect,
        expanded = expanded,
        onCollapse = onCollapse,
        modifier = modifier,
    )
}

/** Color row that expands an inline palette below it. */
@Composable
fun InlineColorField(
    selectedArgb: Int,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onColorSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is resolved outside the semantics block because stringResource is composable and cannot
    // be called inside that plain lambda.
    val stateDesc = expandStateDescription(expanded)
    Column(modifier.fillMaxWidth()) {
        // The whole row is a single button that toggles expansion. Its stateDescription announces
        // whether the panel is open, so the chevron needs no content description.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(role = Role.Button) { onExpandedChange(!expanded) }
                .semantics { stateDescription = stateDesc }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.label_color), style = MaterialTheme.typography.bodyLarge)
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color(selectedArgb))
                    .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape),
            )
            // Weight 1f gives the color name the leftover width, which pushes the chevron to the
            // row's end.
            Text(
                stringResource(ColorPalette.labelResourceFor(selectedArgb)),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
            ExpandChevron(expanded = expanded)
        }

        // Panel slides out below the row.
        ExpandingColorPalette(
            selectedArgb = selectedArgb,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            onColorSelect = onColorSelect,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/** Animated palette surface; picking a color also collapses it. */
@Composable
fun ExpandingColorPalette(
    selectedArgb: Int,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onColorSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One flag drives both the enter/exit animation and, through the nested panel, the back
    // handling and scroll effects.
    AnimatedVisibility(
        visible = expanded,
        modifier = modifier,
        enter = PickerExpandEnter,
        exit = PickerCollapseExit,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
        ) {
            // Each pick reports the color first and then requests collapse, so the caller sees the
            // new value before expanded turns false. Wheel confirmations also take this path, so
            // confirming a custom color closes the panel too.
            ColorPalettePanel(
                selectedArgb = selectedArgb,
                expanded = expanded,
                onColorSelect = { argb ->
                    onColorSelect(argb)
                    onExpandedChange(false)
                },
                onCollapse = { onExpandedChange(false) },
            )
        }
    }
}

/**
 * Returns the localized expanded or collapsed label used as a stateDescription.
 */
@Composable
fun expandStateDescription(expanded: Boolean): String =
    stringResource(
        if (expanded) R.string.cd_state_expanded
        else R.string.cd_state_collapsed,
    )

@Composable
fun ExpandChevron(expanded: Boolean, tint: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    // The icon is decorative, so callers expose the expanded state through row semantics instead.
    Icon(
        imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = tint,
    )
}

/**
 * Presets without the first entry, followed by a swatch that picks **null**
 * (calendar default).
 */
fun eventPaletteCells(
    selectedArgb: Int?,
    calendarDefaultArgb: Int,
    onPick: (Int?) -> Unit,
): List<@Composable () -> Unit> {
    // This cell is selected only when selectedArgb is null. A non-null selection that happens to
    // equal calendarDefaultArgb does not mark it.
    val defaultCell = listOf<@Composable () -> Unit>({
        SwatchCell(
            color = Color(calendarDefaultArgb),
            isSelected = selectedArgb == null,
            isDefault = true,
            onClick = { onPick(null) },
        )
    })
    // With N presets the result holds N cells: entries two through N in palette order, then the
    // default cell last. An empty palette yields just the default cell.
    return swatches(ColorPalette.colorResources.drop(1), selectedArgb, onPick) + defaultCell
}

fun paletteCells(
    selectedArgb: Int,
    onPick: (Int) -> Unit,
): List<@Composable () -> Unit> = swatches(ColorPalette.colorResources, selectedArgb, onPick)

/**
 * Each lambda captures selectedArgb when the list is built, so callers rebuild the list whenever
 * the selection changes. A null selection matches no entry. If two entries share an argb, both
 * show as selected.
 */
private fun swatches(
    entries: List<ColorResource>,
    selectedArgb: Int?,
    onPick: (Int) -> Unit,
): List<@Composable () -> Unit> = entries.map { entry ->
    @Composable {
        val isSelected = selectedArgb == entry.argb
        SwatchCell(
            color = Color(entry.argb),
            isSelected = isSelected,
            isDefault = false,
            onClick = { onPick(entry.argb) },
        )
    }
}

/**
 * Starts on the grid, with the pending wheel color set to the argb from findNamedColor(null). The
 * state is restored through PaletteModeState.Saver.
 */
@Composable
fun rememberPaletteModeState(): PaletteModeState =
    rememberSaveable(saver = PaletteModeState.Saver) {
        PaletteModeState(false, ColorPalette.findNamedColor(null).argb)
    }

/** Switches between the swatch grid and the custom color wheel. */
@Composable
fun PaletteModes(
    state: PaletteModeState,
    selectedArgb: Int?,
    cells: List<@Composable () -> Unit>,
    onColorSelect: (Int) -> Unit,
    gridPadding: PaddingValues = SHEET_GRID_PADDING,
) {
    // The crossfade lasts 200 ms, the same length as the frame's scroll delay, so bringIntoView
    // runs after the new mode has finished fading in.
    Crossfade(
        targetState = state.showWheel,
        animationSpec = tween(200),
        label = "palette-mode",
    ) { showWheel ->
        if (showWheel) {
            // Dragging the wheel only updates wheelPendingArgb. Back returns to the grid without
            // selecting anything, and only the confirm callback sends the pending value to
            // onColorSelect.
            WheelContent(
                ColorPalette.findNamedColor(state.wheelPendingArgb),
                { picked -> state.wheelPendingArgb = picked.argb },
                { state.showWheel = false },
                { onColorSelect(state.wheelPendingArgb) },
            )
        } else {
            // The label follows selectedArgb. Opening the wheel passes the current selection,
            // possibly null, to openWheel.
            GridContentImpl(
                cells,
                ColorPalette.labelResourceFor(selectedArgb),
                { state.openWheel(selectedArgb) },
                gridPadding,
            )
        }
    }
}

@Composable
private fun PalettePanelFrame(
    selectedArgb: Int?,
    cells: List<@Composable () -> Unit>,
    onColorSelect: (Int) -> Unit,
    expanded: Boolean,
    onCollapse: () -> Unit,
    modifier: Modifier,
) {
    val state = rememberPaletteModeState()
    val focusManager = LocalFocusManager.current
    val requester = remember { BringIntoViewRequester() }

    // Mode that was last scrolled into view; null while the panel is closed.
    var shownMode by rememberSaveable { mutableStateOf<Boolean?>(null) }

    // The handler is enabled only while expanded, so a collapsed panel never consumes back. From
    // the wheel, the first press returns to the grid and a second press collapses the panel.
    BackHandler(enabled = expanded) {
        if (state.showWheel) {
            state.showWheel = false
        } else {
            onCollapse()
        }
    }

    // Opening drops text focus; closing resets the wheel.
    LaunchedEffect(expanded) {
        // Opening removes focus from any focused field. Closing resets the wheel so the next
        // opening starts on the grid. It also clears shownMode so that opening scrolls again.
        if (expanded) {
            focusManager.clearFocus()
        } else {
            state.showWheel = false
            shownMode = null
        }
    }

    // Scroll the panel into view once per shown mode, after the mode animation.
    LaunchedEffect(expanded, state.showWheel) {
        // Example: opening on the grid finds shownMode null, which differs from false, so it
        // records false and scrolls. Switching to the wheel then compares false with true and
        // scrolls again. Recompositions with the same keys do not rerun this effect. Because
        // shownMode is saved, a restored panel does not scroll again for a mode it already showed.
        if (!expanded || shownMode == state.showWheel) return@LaunchedEffect
        shownMode = state.showWheel
        // Waits out the 200 ms crossfade so the scroll targets the final size of the content.
        delay(200)
        requester.bringIntoView()
    }

    // The requester sits on the box that wraps both modes, so bringIntoView covers whichever mode
    // is currently shown.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .bringIntoViewRequester(requester),
    ) {
        // Uses the panel's own padding in place of the default SHEET_GRID_PADDING.
        PaletteModes(
            state = state,
            selectedArgb = selectedArgb,
            cells = cells,
            onColorSelect = onColorSelect,
            gridPadding = PANEL_GRID_PADDING,
        )
    }
}
