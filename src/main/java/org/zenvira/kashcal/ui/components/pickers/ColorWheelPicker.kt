/*
 * Holds no selection state of its own: the family is derived from selectedColor on each
 * recomposition, and both wheels report changes only through onColorSelected. The wheels therefore
 * move only once the caller passes the new NamedColor back in. A family change picks a colour in
 * the new family, reusing the palette entry for the same argb when it allows, else the family's
 * first shade. A shade change forwards the chosen NamedColor unchanged.
 */
package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.ui.components.VerticalWheelPicker
import unnamed.NamedColor
import unnamed.ColorFamily
import unnamed.ColorPalette

/**
 * Custom-color chooser: a preview swatch with the colour's name and hex
 * code, above two side-by-side wheels. The family wheel (left) picks the
 * hue family; the shade wheel (right) shows every shade in the currently
 * selected family.
 */
@Composable
fun ColorWheelPicker(
    selectedColor: NamedColor,
    onColorSelected: (NamedColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    val family = selectedColor.family
    // Keyed on family, so the shade list is rebuilt only when the family changes; moving between
    // shades of one family reuses it.
    val familyShades = remember(family) { ColorPalette.colorsInFamily(family) }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An 80dp circle filled with the selected argb, with a 1dp outline border so its edge
        // shows even when the colour is close to the surface behind it.
        Box(
            Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(Color(selectedColor.argb))
                .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = selectedColor.name,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = "#" + argbToHex(selectedColor.argb),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(16.dp))
        // The two wheels split the row width 45 to 55 through their weights, with 8dp between them
        // and the pair centred.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Family wheel.
            VerticalWheelPicker(
                items = ColorFamily.entries,
                selected = family,
                // Drop same-value commits.
                onSelected = { newFamily ->
                    if (newFamily != family) {
                        // Looks up the palette entry for the current argb and keeps it only if
                        // that entry belongs to newFamily; otherwise the result is null.
                        val sameShadeInNewFamily = ColorPalette.namedColorByArgb[selectedColor.argb]
                            ?.takeIf { it.family == newFamily }
                        // Without a matching entry, the new family's first shade is chosen;
                        // first() throws if colorsInFamily returns an empty list, so every family
                        // needs at least one colour.
                        onColorSelected(sameShadeInNewFamily ?: ColorPalette.colorsInFamily(newFamily).first())
                    }
                },
                Modifier.weight(0.45f),
                40.dp,
                5,
                true,
            ) { item ->
                Text(item.name)
            }

            // Shade wheel, scoped to the selected family.
            VerticalWheelPicker(
                items = familyShades,
                selected = selectedColor,
                // Drop same-value commits.
                onSelected = { newShade -> if (newShade.argb != selectedColor.argb) onColorSelected(newShade) },
                Modifier.weight(0.55f),
                40.dp,
                5,
                true,
            ) { item ->
                Text(item.name)
            }
        }
    }
}
