/*
 * Renders an empty, centered 48 dp square for a widget header; tapping it runs UpdateWidgetAction
 * with the parameter "widget_action" set to "create_event".
 */
package org.zenvira.kashcal.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import unnamed.UpdateWidgetAction

const val WIDGET_ADD_BUTTON_TOUCH_TARGET_DP = 48
const val WIDGET_HEADER_GLYPH_SIZE_DP = 24

/**
 * Custom "add event" button for widget headers.
 */
@Composable
fun WidgetAddButton() {
    // The box has no child content, so the whole 48 by 48 dp area is the tap target.
    Box(
        modifier = GlanceModifier
            .size(48.dp)
            .clickable(
                UpdateWidgetAction(
                    actionParametersOf(
                        ActionParameters.Key<String>("widget_action") to "create_event"
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
    }
}
