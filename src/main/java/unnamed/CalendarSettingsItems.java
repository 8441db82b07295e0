/*
 * Builds the calendar settings section as a three-argument composable callback. invoke receives a
 * row scope, a composer and an int, resolves localized labels from the captured values and adds
 * eight rows to the scope in a fixed order. The first three rows are option rows for time format,
 * first day of week and widget event limit: each shows its current value as text and wraps an
 * OptionContent bound to a MutableState. The other five are toggle rows with no value text,
 * wrapping either a ToggleRowContent (title plus info text) or a SwitchRowContent bound to a
 * Callback. All rows share one flags value and the same tag prefix.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.R;

/**
 * Pairs each setting's current value with the state or callback that changes it; the constructor
 * sets every field once and invoke reads them.
 */
public final class CalendarSettingsItems implements ThreeArgLambda {
    /**
     * Compared with "12h" and "24h"; any other string shows the system-default label.
     */
    public final String timeFormat;
    public final MutableState timeFormatState;
    /**
     * 1, 2 and 7 select the Sunday, Monday and Saturday labels; any other number shows the
     * system-default label.
     */
    public final int weekStart;
    public final MutableState weekStartState;
    /**
     * Substituted into the settings_per_day format, so the row shows a count rather than a choice
     * label.
     */
    public final int eventLimit;
    public final MutableState eventLimitState;
    public final boolean weekNumbersEnabled;
    public final Callback weekNumbersState;
    public final boolean multidayEnabled;
    public final Callback multidayState;
    public final boolean declinedEnabled;
    public final Callback declinedState;
    public final boolean detailedRowsEnabled;
    public final Callback detailedRowsState;
    public final boolean emojisEnabled;
    public final Callback emojisState;
    /**
     * Passed unchanged to the content object of every row.
     */
    public final String tagPrefix;

    /**
     * Parameter order differs from field order (tagPrefix comes fourth, the three MutableStates
     * before the toggle pairs), so callers must pass arguments in exactly this sequence.
     */
    public CalendarSettingsItems(String timeFormat, int weekStart, int eventLimit, String tagPrefix, 
            MutableState timeFormatState, MutableState weekStartState, MutableState eventLimitState, 
            boolean detailedRowsEnabled, Callback detailedRowsState, boolean weekNumbersEnabled, 
            Callback weekNumbersState, boolean multidayEnabled, Callback multidayState, 
            boolean declinedEnabled, Callback declinedState, boolean emojisEnabled, Callback emojisState) {
        this.timeFormat = timeFormat;
        this.weekStart = weekStart;
        this.eventLimit = eventLimit;
        this.tagPrefix = tagPrefix;
        this.timeFormatState = timeFormatState;
        this.weekStartState = weekStartState;
        this.eventLimitState = eventLimitState;
        this.detailedRowsEnabled = detailedRowsEnabled;
        this.detailedRowsState = detailedRowsState;
        this.weekNumbersEnabled = weekNumbersEnabled;
        this.weekNumbersState = weekNumbersState;
        this.multidayEnabled = multidayEnabled;
        this.multidayState = multidayState;
        this.declinedEnabled = declinedEnabled;
        this.declinedState = declinedState;
        this.emojisEnabled = emojisEnabled;
        this.emojisState = emojisState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        String timeFormatLabel;

        // The three arguments arrive untyped, and the casts throw ClassCastException unless the
        // caller passes a RowScope, a Composer that is a ComposerImpl, and an Integer.
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Throws NullPointerException for a null scope before any label is resolved.
        scope.getClass();

        // Time format row
        if (BlendModeMapper.areEqual(this.timeFormat, "12h")) {
            // The 12h test runs first and 24h is tried only if it fails, so the system-default
            // label covers every other string.
            ComposerImpl composer1 = (ComposerImpl) composer;
            timeFormatLabel = ArrayUtils.resolveString(composer1, 1169508111, R.string.option_12_hour, composer1, false);
        } else {
            boolean isEqual = BlendModeMapper.areEqual(this.timeFormat, "24h");
            ComposerImpl composer2 = (ComposerImpl) composer;
            timeFormatLabel = isEqual ? 
                ArrayUtils.resolveString(composer2, 1169511439, R.string.option_24_hour, composer2, false) :
                ArrayUtils.resolveString(composer2, 1169513878, R.string.option_system_default, composer2, false);
        }
        String timeFormatTitle = CursorUtil.resolveText(composer, R.string.settings_time_format);
        // The content lambda captures the same resolved label, so the option content shows the
        // text the row displays.
        ContentLambda5 contentLambda5 = ComposableLambda.create(-11836044, 
            new OptionContent(timeFormatLabel, this.tagPrefix, this.timeFormatState, (byte)6), 
            composer);
        // Computed once and reused for all eight rows. For example, intValue 2 shifts to 8192, the
        // mask keeps it, and or-ing 3456 gives 11648. intValue 1 shifts to 4096, which the mask
        // drops, leaving 3456.
        int flags = (intValue << 12) & 57344 | 3456;
        // Option rows pass 0 as the last argument, while the toggle rows below pass 2.
        scope.addRow(timeFormatTitle, timeFormatLabel, "time-format", contentLambda5, composer, flags, 0);

        // Week start row
        ComposerImpl weekComposer = (ComposerImpl) composer;
        // Any weekStart outside 1, 2 and 7, including 0, falls to the system-default label.
        switch (this.weekStart) {
            case 1:
                str = ArrayUtils.resolveString(weekComposer, 1169541966, R.string.option_sunday, weekComposer, false);
                break;
            case 2:
                str = ArrayUtils.resolveString(weekComposer, 1169545038, R.string.option_monday, weekComposer, false);
                break;
            case 7:
                str = ArrayUtils.resolveString(weekComposer, 1169548176, R.string.option_saturday, weekComposer, false);
                break;
            default:
                str = ArrayUtils.resolveString(weekComposer, 1169550646, R.string.option_system_default, weekComposer, false);
                break;
        }
        // Same pattern as the time-format row: the chosen day label is both the shown value and
        // the content's text.
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_start_week_on), str, "first-day", 
            ComposableLambda.create(-806850709, 
                new OptionContent(str, this.tagPrefix, this.weekStartState, (byte)7), 
                composer), 
            composer, flags, 0);

        // Event limit row
        String eventLimitStr = CursorUtil.resolveFormat(R.string.settings_per_day, new Object[]{Integer.valueOf(this.eventLimit)}, composer);
        // The formatted count, for example eventLimit 5 filled into settings_per_day, is both the
        // row value and the option content's label.
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_widget_event_limit), eventLimitStr, "widget-limit", 
            ComposableLambda.create(-1949248020, 
                new OptionContent(eventLimitStr, this.tagPrefix, this.eventLimitState, (byte)8), 
                composer), 
            composer, flags, 0);

        // Detailed rows toggle
        SettingsRowInfo detailedRowsInfo = new SettingsRowInfo(
            CursorUtil.resolveText(composer, R.string.settings_detailed_widget_rows),
            CursorUtil.resolveText(composer, R.string.settings_detailed_widget_rows_info)
        );
        // Toggle rows pass null as the value text. The content gets the enabled flag, its change
        // callback and the title/info pair built above, and the title string is resolved a second
        // time for the row itself.
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_detailed_widget_rows), null, 
            "widget-detailed-rows", 
            ComposableLambda.create(1203321965, 
                new ToggleRowContent(this.detailedRowsEnabled, this.detailedRowsState, detailedRowsInfo, this.tagPrefix, (byte)3), 
                composer), 
            composer, flags, 2);

        // Week numbers toggle
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_week_numbers), null, 
            "week-numbers", 
            ComposableLambda.create(60924654, 
                new SwitchRowContent(this.weekNumbersEnabled, this.weekNumbersState, this.tagPrefix, (byte)0), 
                composer), 
            composer, flags, 2);

        // Multiday in allday strip toggle
        SettingsRowInfo multidayInfo = new SettingsRowInfo(
            CursorUtil.resolveText(composer, R.string.settings_multiday_in_allday_strip),
            CursorUtil.resolveText(composer, R.string.settings_multiday_in_allday_strip_info)
        );
        // ToggleRowContent is used for the three settings that carry an info text, and
        // SwitchRowContent for week numbers and declined events, which have none.
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_multiday_in_allday_strip), null, 
            "multiday-in-allday-strip", 
            ComposableLambda.create(-1081472657, 
                new ToggleRowContent(this.multidayEnabled, this.multidayState, multidayInfo, this.tagPrefix, (byte)4), 
                composer), 
            composer, flags, 2);

        // Show declined toggle
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_show_declined), null, 
            "show-declined", 
            ComposableLambda.create(2071097328, 
                new SwitchRowContent(this.declinedEnabled, this.declinedState, this.tagPrefix, (byte)1), 
                composer), 
            composer, flags, 2);

        // Event emojis toggle
        SettingsRowInfo emojisInfo = new SettingsRowInfo(
            CursorUtil.resolveText(composer, R.string.settings_event_emojis),
            CursorUtil.resolveText(composer, R.string.settings_event_emojis_info)
        );
        scope.addRow(CursorUtil.resolveText(composer, R.string.settings_event_emojis), null, 
            "emojis", 
            ComposableLambda.create(928700017, 
                new ToggleRowContent(this.emojisEnabled, this.emojisState, emojisInfo, this.tagPrefix, (byte)5), 
                composer), 
            composer, flags, 2);

        // The rows are added as a side effect, so the return value carries no data.
        return Unit.INSTANCE;
    }
}
