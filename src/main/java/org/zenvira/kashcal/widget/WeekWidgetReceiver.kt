package org.zenvira.kashcal.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Widget receiver for the week widget.
 * Delegates rendering to WeekWidget.
 */
class WeekWidgetReceiver : GlanceAppWidgetReceiver() {

    /**
     * The system routes this widget's updates to WeekWidget through this receiver.
     */
    override val glanceAppWidget: GlanceAppWidget = WeekWidget()
}
