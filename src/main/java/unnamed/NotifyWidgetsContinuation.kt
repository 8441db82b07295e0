/*
 * Calls updateAllWidgets on the widget update manager with the tag "device_calendar_changed".
 */
package unnamed

import org.zenvira.kashcal.data.calendar_provider.CalendarProviderManager

suspend fun CalendarProviderManager.notifyWidgets() {
    widgetUpdateManager.updateAllWidgets("device_calendar_changed")
}
