/*
 * Draws the parts of the palette sheet: a grid of round color swatches with a header offering more
 * colors, and a color wheel page with back and done buttons. GridContentImpl measures the width it
 * is given and works out one cell size that fits four cells per row. It publishes that size
 * through a composition local, and every SwatchCell reads it, so all cells match. Swatch cells
 * carry test tags taken from their color, or one fixed tag for the default entry.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.R

/**
 * The grid's content padding — passed explicitly so a caller can override it,
 * while the real sheet uses these defaults.
 */
val SHEET_GRID_PADDING = PaddingValues(start = 24.dp, bottom = 32.dp, end = 24.dp, top = 16.dp)
/**
 * Upper bound on a swatch's diameter; cells shrink below it only when four of them plus the gaps
 * do not fit.
 */
private val SWATCH_SIZE: Dp = 56.dp
/**
 * Used both between the cells in a row and as the vertical space after each row.
 */
private val SWATCH_GAP: Dp = 16.dp

/** Swatch size for the current grid width; never larger than [SWATCH_SIZE]. */
private val LocalSwatchSize = staticCompositionLocalOf { SWATCH_SIZE }

/**
 * Every cell marked default gets this tag, so tests can find the default swatch without knowing
 * its color.
 */
const val DEFAULT_SWATCH_TEST_TAG = "swatch-default"

/**
 * Swatch grid with a header row holding the title and a "More colors" button.
 * Each entry of [swatches] draws one cell; cells are laid out four per row.
 */
@Composable
fun GridContentImpl(
    swatches: List<@Composable () -> Unit>,
    titleRes: Int,
    onMoreColors: () -> Unit,
    contentPadding: PaddingValues = SHEET_GRID_PADDING,
) {
    // The padding is applied before the constraints are read, so maxWidth excludes it. On a 360dp
    // wide sheet with the default 24dp sides, 312dp is left, giving (312 - 48) / 4 = 66dp, which
    // is capped to 56dp; if only 232dp is left, each cell is 46dp.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
    ) {
        // Four cells and three gaps across the available width.
        val cellSize = ((maxWidth - SWATCH_GAP * 3) / 4).coerceAtMost(SWATCH_SIZE)
        // Cells read this value instead of taking a parameter, so the swatch lambdas the caller
        // builds need no size argument.
        CompositionLocalProvider(LocalSwatchSize provides cellSize) {
            GridRows(swatches, titleRes, onMoreColors)
        }
    }
}

@Composable
private fun GridRows(
    swatches: List<@Composable () -> Unit>,
    titleRes: Int,
    onMoreColors: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Ten swatches give rows of four, four and two; a short row wraps its content and the
        // column centers it. With no swatches, only the header row is drawn.
        for (row in swatches.chunked(4)) {
            Row(horizontalArrangement = Arrangement.spacedBy(SWATCH_GAP, Alignment.Start)) {
                for (swatch in row) {
                    swatch()
                }
            }
            // A gap follows every row, including the last, and comes before the header's own 8dp
            // top padding.
            Spacer(Modifier.height(SWATCH_GAP))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(titleRes),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Clipping before clickable keeps the press ripple inside the rounded corners, and the
            // inner padding enlarges the touch area.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onMoreColors() }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.label_more_colors),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/**
 * SwatchCell calls this with color.toArgb() for every cell that is not marked default.
 */
fun swatchTestTag(argb: Int): String =
    "swatch-${argbToHex(argb)}"

/** Round color swatch; [isSelected] shows a check, [isDefault] adds an outline. */
@Composable
fun SwatchCell(
    color: Color,
    isSelected: Boolean,
    isDefault: Boolean,
    onClick: () -> Unit,
) {
    // Keyed on color, so the check tint is recomputed only when the swatch color changes, not when
    // the selection changes.
    val checkColor = remember(color) { checkmarkColorFor(color) }
    val outlineColor = MaterialTheme.colorScheme.outline
    // Falls back to SWATCH_SIZE when the cell is composed outside GridContentImpl's provider.
    val swatchSize = LocalSwatchSize.current
    // Clip comes before background and clickable, so both the fill and the ripple are circular;
    // the outline is added only for the default cell.
    Box(
        modifier = Modifier
            .size(swatchSize)
            .clip(CircleShape)
            .background(color)
            .then(if (isDefault) Modifier.border(1.dp, outlineColor, CircleShape) else Modifier)
            .clickable { onClick() }
            .testTag(if (isDefault) DEFAULT_SWATCH_TEST_TAG else swatchTestTag(color.toArgb())),
        contentAlignment = Alignment.Center,
    ) {
        // The check is half the cell size, for example 28dp in a full 56dp swatch.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.cd_checkmark),
                modifier = Modifier.size(swatchSize / 2),
                tint = checkColor,
            )
        }
    }
}

/** Color wheel with a back button and a done button below it. */
@Composable
fun WheelContent(
    lastCustomColor: NamedColor,
    onColorSelected: (NamedColor) -> Unit,
    onBackFromWheel: () -> Unit,
    onDone: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The wheel opens on lastCustomColor and passes each pick straight to onColorSelected;
        // going back or confirming is left to the buttons below.
        ColorWheelPicker(
            selectedColor = lastCustomColor,
            onColorSelected = onColorSelected
        )
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes the back button to the left edge and the done button to the
            // right.
            TextButton(onClick = onBackFromWheel) {
                Text("←")
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.label_back_to_colors),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            TextButton(onClick = onDone) {
                Text(stringResource(R.string.button_done))
            }
        }
    }
}
