package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R

/** Brand accent color (ARGB), shown as its own swatch after the presets. */
internal const val BRAND_ACCENT_COLOR = 0xFF0E6E62.toInt()

/**
 * Accent color selection sheet that cross-fades between two panels:
 * - Grid: dynamic color row, preset swatches, brand swatch and a custom entry
 * - Wheel: custom color wheel, opened from the grid
 *
 * Uses [ColorPalette] for the preset colors and their labels.
 *
 * @param accentColor Currently selected accent color ARGB
 * @param dynamicColor Whether dynamic color (wallpaper-derived) is active
 * @param onColorPicked Callback when a color is selected (ARGB)
 * @param onDynamicSelected Callback when the dynamic color row is clicked
 * @param onDismiss Callback when sheet is dismissed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccentColorSheet(
    accentColor: Int,
    dynamicColor: Boolean,
    onColorPicked: (Int) -> Unit,
    onDynamicSelected: () -> Unit,
    onDismiss: () -> Unit
) {
    // Opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showWheel by rememberSaveable { mutableStateOf(false) }
    // Saved across configuration changes. Seeded with the palette color nearest the accent, not
    // the exact accent, and computed only on first composition, so it goes stale if the accent
    // changes later.
    var wheelColor by rememberSaveable { mutableIntStateOf(ColorPalette.nearestNamedColor(accentColor).argb) }
    // Recomputed from wheelColor on every recomposition, so the wheel always reflects the latest
    // drag.
    val wheelHsv = ColorPalette.nearestNamedColor(wheelColor)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        // The wheel needs drag gestures, so the sheet must not react to them
        sheetGesturesEnabled = !showWheel,
        dragHandle = if (showWheel) null else { { BottomSheetDefaults.DragHandle() } }
    ) {
        Crossfade(
            targetState = showWheel,
            animationSpec = tween(200),
            label = "accent-sheet-mode"
        ) { isWheel ->
            if (isWheel) {
                WheelContent(
                    wheelHsv,
                    { wheelColor = it.argb },
                    { showWheel = false },
                    { onColorPicked(wheelColor) }
                )
            } else {
                Column {
                    ListItem(
                        headlineContent = {
                            Text(stringResource(R.string.settings_accent_color_dynamic))
                        },
                        modifier = Modifier.clickable(onClick = onDynamicSelected),
                        leadingContent = {
                            Icon(Icons.Default.Star, contentDescription = null)
                        },
                        trailingContent = {
                            if (dynamicColor) {
                                Icon(
                                    Icons.Default.Check,
                                    contentDescription = stringResource(R.string.cd_checkmark)
                                )
                            }
                        }
                    )

                    // Unlike the presets, the third argument is true only for this cell.
                    val brandCell: @Composable () -> Unit = {
                        SwatchCell(
                            Color(BRAND_ACCENT_COLOR),
                            !dynamicColor && accentColor == BRAND_ACCENT_COLOR,
                            true,
                            { onColorPicked(BRAND_ACCENT_COLOR) }
                        )
                    }
                    // The first preset is left out of the grid, and the brand swatch is appended
                    // after the rest.
                    val presetCells = ColorPalette.presets.drop(1).map<NamedColor, @Composable () -> Unit> { preset ->
                        {
                            // A swatch is marked only while dynamic color is off and the ARGB
                            // matches exactly, so a custom wheel color marks no swatch.
                            SwatchCell(
                                Color(preset.argb),
                                !dynamicColor && accentColor == preset.argb,
                                false,
                                { onColorPicked(preset.argb) }
                            )
                        }
                    }

                    // Dynamic takes priority over any stored accent. The brand color is checked
                    // before the palette lookup so it gets its own label.
                    val titleRes = if (dynamicColor) {
                        R.string.settings_accent_color_dynamic
                    } else if (accentColor == BRAND_ACCENT_COLOR) {
                        R.string.settings_accent_color_brand
                    } else {
                        ColorPalette.labelResourceFor(accentColor)
                    }

                    GridContentImpl(
                        presetCells + listOf(brandCell),
                        titleRes,
                        {
                            // Re-seeded on each opening because the saved value above may predate
                            // the current accent.
                            wheelColor = ColorPalette.nearestNamedColor(accentColor).argb
                            showWheel = true
                        }
                    )
                }
            }
        }
    }
}
