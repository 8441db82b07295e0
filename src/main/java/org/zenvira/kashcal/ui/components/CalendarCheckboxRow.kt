package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One calendar's row in the drawer, its colour, name and checkbox (ticked while the
 * calendar is shown; a tap anywhere toggles it), with a bell-off mark while its reminders are muted.
 * The drawer's calendar rows (CalendarItemContent, CalendarDrawerItemContent27/34) call it in the
 * compiled form (composer, `$changed`, `$default`; bit 16 of `$default`: no modifier).
 */
fun CalendarCheckboxRow(
    name: String,
    color: Color,
    isVisible: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier?,
    isMuted: Boolean,
    composer: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val content: @Composable () -> Unit = {
        CalendarCheckboxRowContent(name, color, isVisible, onToggle, if (`$default` and 16 != 0) Modifier else modifier ?: Modifier, isMuted)
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The Java callers' form: the colour as its packed value (`Color(argb)` as Java holds it). */
fun CalendarCheckboxRow(
    name: String, color: Long, isVisible: Boolean, onToggle: () -> Unit, modifier: Modifier?, isMuted: Boolean,
    composer: Composer, `$changed`: Int, `$default`: Int,
) = CalendarCheckboxRow(name, Color(color.toULong()), isVisible, onToggle, modifier, isMuted, composer, `$changed`, `$default`)

@Composable
private fun CalendarCheckboxRowContent(
    name: String,
    color: Color,
    isVisible: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier,
    isMuted: Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(Modifier.size(12.dp).clip(CircleShape).background(color))
        Text(name, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge)
        if (isMuted) {
            Icon(Icons.Filled.NotificationsOff, contentDescription = null, modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Checkbox(checked = isVisible, onCheckedChange = { onToggle() }, colors = CheckboxDefaults.colors(checkedColor = color))
    }
}
