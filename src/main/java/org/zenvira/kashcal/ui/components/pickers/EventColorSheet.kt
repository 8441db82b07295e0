package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Bottom sheet for picking an event color: a grid of preset swatches with a
 * default-color tile, and a color wheel opened from the grid.
 *
 * @param selectedColor Currently selected color (null = "use default").
 * @param defaultColor Default fallback color.
 * @param onColorSelected Called with the new color, or null to revert to default.
 * @param onDismiss Called when the sheet is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun EventColorSheet(
    selectedColor: Int?,
    defaultColor: Int,
    onColorSelected: (Int?) -> Unit,
    onDismiss: () -> Unit
) {
    // Opens fully expanded, with no half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so the wheel or grid mode survives recreation.
    var showWheel by rememberSaveable { mutableStateOf(false) }
    // Seeded once from the preset that isPreset returns for selectedColor. Later changes to
    // selectedColor do not reseed it; only the grid's "more" action does, just before opening the
    // wheel. It survives recreation, so wheel edits are kept.
    var colorState by rememberSaveable {
        mutableIntStateOf(ColorPreset.isPreset(selectedColor).color)
    }
    val currentPreset = ColorPreset.isPreset(colorState)

    // With sheet gestures off, drags inside the content never move or close the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Crossfade(
            targetState = showWheel,
            animationSpec = tween(200),
            label = "color-sheet-mode"
        ) { secondary ->
            if (secondary) {
                // onSelectClick reports colorState, a plain Int, so choosing from the wheel never
                // reverts to the default color; only the default tile sends null.
                WheelContent(
                    initialPreset = currentPreset,
                    onBack = { showWheel = false },
                    onColorChanged = { colorState = it.color },
                    onSelectClick = {
                        onColorSelected(colorState)
                    }
                )
            } else {
                // The first preset is skipped; the default-color tile takes the last cell.
                GridContentImpl(
                    palette = ColorPreset.presets.drop(1).map { preset ->
                        @Composable {
                            // A null selectedColor means "use default", so no preset tile is
                            // marked then, even if its color equals defaultColor.
                            val isSelected = selectedColor != null && selectedColor == preset.color
                            SwatchCell(
                                color = Color(preset.color),
                                selected = isSelected,
                                isDefault = false,
                                onClick = {
                                    onColorSelected(preset.color)
                                }
                            )
                        }
                    } + listOf(@Composable {
                        SwatchCell(
                            color = Color(defaultColor),
                            selected = selectedColor == null,
                            isDefault = true,
                            onClick = {
                                onColorSelected(null)
                            }
                        )
                    }),
                    ColorPreset.gridSelectionFor(selectedColor),
                    onMoreClick = {
                        colorState = ColorPreset.isPreset(selectedColor).color
                        showWheel = true
                    }
                )
            }
        }
    }
}
