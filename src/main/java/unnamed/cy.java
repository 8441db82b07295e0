package unnamed;

/** The code's short name for the runtime's ComposableLambdaKt (see ComposableLambda). */
public final class cy {
    /** Material icons (R8 hid which; chosen by their use): D is ContentCopy (cd_duplicate), E is
     *  Description (cd_export_ics; the app draws .ics files with it). */
    public static androidx.compose.ui.graphics.vector.ImageVector D() {
        return androidx.compose.material.icons.filled.ContentCopyKt.getContentCopy(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector E() {
        return androidx.compose.material.icons.filled.DescriptionKt.getDescription(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Color(argb) of an int colour, packed */
    public static long c(int argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }

    /** Color(argb), packed */
    public static long d(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }

    private cy() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static <T> T W(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }

    /**
     * The birthdays and anniversaries page as AccountSettingsScreenKt calls it (the
     * colours, reminders, permission and time format are the screen's; SettingsSheetsKt.BirthdaysPage
     * draws the two calendars' switches, colours and reminders).
     */
    public static void a(boolean birthdaysOn, int birthdaysColor, int birthdaysReminder, int birthdays,
            boolean anniversariesOn, int anniversariesColor, int anniversariesReminder, int anniversaries,
            boolean contactsGranted, String timeFormat, Callback onBirthdaysToggle, Callback onBirthdaysColor,
            Callback onBirthdaysReminder, Callback onAnniversariesToggle, Callback onAnniversariesColor,
            Callback onAnniversariesReminder, NullaryFunction onBack, androidx.compose.runtime.Composer composer,
            int changed) {
        SettingsSheetsKt.BirthdaysPage(birthdaysOn, birthdaysColor, birthdaysReminder, birthdays, anniversariesOn,
                anniversariesColor, anniversariesReminder, anniversaries, contactsGranted, timeFormat, onBirthdaysToggle,
                onBirthdaysColor, onBirthdaysReminder, onAnniversariesToggle, onAnniversariesColor, onAnniversariesReminder,
                onBack, composer, 0, 0);
    }
}
