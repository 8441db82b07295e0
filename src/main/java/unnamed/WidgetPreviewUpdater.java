/*
 * Stateless singleton that passes a widget preview straight to AppWidgetManager.setWidgetPreview
 * and returns its boolean result unchanged.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

public final class WidgetPreviewUpdater {

    public static final WidgetPreviewUpdater INSTANCE = new WidgetPreviewUpdater();

    public final boolean updateWidgetPreview(AppWidgetManager appWidgetManager, ComponentName componentName, int widgetCategories, RemoteViews remoteViews) {
        return appWidgetManager.setWidgetPreview(componentName, widgetCategories, remoteViews);
    }
}
