package org.zenvira.kashcal.widget


/** The widgets' light/dark choice: as the app, or always light or dark. */
enum class WidgetThemeSource(val prefValue: String) {
    FOLLOW_APP("follow_app"),
    LIGHT("light"),
    DARK("dark");

    companion object {
        /** The choice stored as [value]; an unknown value follows the app. */
        @JvmStatic
        fun fromPrefValue(value: String): WidgetThemeSource = entries.firstOrNull { it.prefValue == value } ?: FOLLOW_APP
    }
}

/** Where the widgets' colours come from: as the app, the wallpaper, or the widget's own seed. */
enum class WidgetColorSource(val prefValue: String) {
    FOLLOW_APP("follow_app"),
    DYNAMIC("dynamic"),
    SEED("seed");

    companion object {
        /** The source stored as [value]; an unknown value follows the app. */
        @JvmStatic
        fun fromPrefValue(value: String): WidgetColorSource = entries.firstOrNull { it.prefValue == value } ?: FOLLOW_APP
    }
}

/**
 * The widgets' colours as the app and widget settings choose them ([resolveWidgetAccentColors]);
 * null where they name none, so the widget keeps Glance's default theme.
 */
internal suspend fun widgetColors(context: android.content.Context): androidx.glance.color.ColorProviders? =
    resolveWidgetAccentColors(context, org.zenvira.kashcal.data.preferences.KashCalDataStore(context)).colors
