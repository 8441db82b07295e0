/*
 * Forwards the offline calendars page's list, default id and callbacks, in the same order, to the
 * settings page composable.
 */
package unnamed;

import java.util.List;

/**
 * The settings screen's offline calendars page as AccountSettingsScreenKt calls it. It draws
 * SettingsSectionsKt.OfflineCalendarsPage.
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class OfflineCalendarsSection {
    private OfflineCalendarsSection() {
    }

    public static void OfflineCalendars(List calendars, Long defaultCalendarId, NullaryFunction onBack,
            ThreeArgLambda onCreate, ThreeArgLambda onUpdate, ThreeArgLambda onSetDefault, Callback onExport, vy1 onDelete,
            ComposerImpl composer, int changed) {
        // The caller's changed flags are dropped and 0 is passed instead, so no argument is marked
        // as known to be unchanged.
        SettingsSectionsKt.OfflineCalendarsPage(calendars, defaultCalendarId, onBack, onCreate, onUpdate, onSetDefault, onExport, onDelete,
                composer, 0);
    }
}
