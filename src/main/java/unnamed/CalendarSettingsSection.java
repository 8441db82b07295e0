/*
 * Adds the calendar settings rows to a SettingsColumnScope. When the calendar list is non-empty,
 * it adds a default-calendar row and, after the default-length row, timed and all-day alert rows.
 * The default-length row and the quick-add and suggest-titles toggle rows are added regardless.
 * Durations are turned into text by ReminderUtils.formatDuration with the given Resources. Each
 * row's content is a keyed composable lambda that receives its display value, defaultCalendarName
 * and, for value rows, the MutableState it edits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.Resources;

import java.util.Collection;
import java.util.List;

import org.zenvira.kashcal.R;

public final class CalendarSettingsSection implements ContentSlot {
    /**
     * Only its emptiness is read. An empty list removes the default-calendar row and both alert
     * rows.
     */
    public final List calendars;
    public final String defaultCalendarId;
    public final int defaultLengthMinutes;
    public final Resources resources;
    public final int timedAlertMinutes;
    public final int allDayAlertMinutes;
    public final String defaultCalendarName;
    /**
     * Each of the four MutableState fields goes into the SettingValueContent of its own row.
     */
    public final MutableState defaultCalendarState;
    public final MutableState defaultLengthState;
    public final MutableState timedAlertState;
    public final MutableState allDayAlertState;
    public final boolean quickAddEnabled;
    public final Function1 onQuickAddChange;
    public final boolean suggestTitles;
    public final Function1 onSuggestTitlesChange;

    public CalendarSettingsSection(List calendars, String defaultCalendarId, int defaultLengthMinutes, Resources resources, int timedAlertMinutes, int allDayAlertMinutes, String defaultCalendarName, MutableState defaultCalendarState, MutableState defaultLengthState, MutableState timedAlertState, MutableState allDayAlertState, boolean quickAddEnabled, Function1 onQuickAddChange, boolean suggestTitles, Function1 onSuggestTitlesChange) {
        this.calendars = calendars;
        this.defaultCalendarId = defaultCalendarId;
        this.defaultLengthMinutes = defaultLengthMinutes;
        this.resources = resources;
        this.timedAlertMinutes = timedAlertMinutes;
        this.allDayAlertMinutes = allDayAlertMinutes;
        this.defaultCalendarName = defaultCalendarName;
        this.defaultCalendarState = defaultCalendarState;
        this.defaultLengthState = defaultLengthState;
        this.timedAlertState = timedAlertState;
        this.allDayAlertState = allDayAlertState;
        this.quickAddEnabled = quickAddEnabled;
        this.onQuickAddChange = onQuickAddChange;
        this.suggestTitles = suggestTitles;
        this.onSuggestTitlesChange = onSuggestTitlesChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SettingsColumnScope settingsColumnScope = (SettingsColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        settingsColumnScope.getClass();
        Collection list = this.calendars;
        boolean empty = list.isEmpty();
        // Passed into the content of every row, the toggle rows included.
        String str = this.defaultCalendarName;
        if (!empty) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each conditional branch opens a replace group with its own key so the composer can
            // tell which branch produced the slots. The empty branches open and immediately close
            // a group.
            composerImpl.startReplaceGroup(-766389923);
            String strM = this.defaultCalendarId;
            // With a null id, the row shows the not-set string, loaded inside group 668016114.
            // Otherwise group 668015401 is opened and closed, so both paths leave one group
            // behind.
            if (strM == null) {
                strM = ArrayUtils.stringResourceInGroup(composerImpl, 668016114, R.string.settings_not_set, composerImpl, false);
            } else {
                composerImpl.startReplaceGroup(668015401);
                composerImpl.end(false);
            }
            // Flags OR 0xd80 with the caller's mask shifted left 12 and masked to 0xE000. For
            // example, intValue 6 gives 0x6000, so the flags become 0x6D80.
            settingsColumnScope.item(CursorUtil.stringResource(composerImpl, R.string.settings_default_calendar), strM, "default-calendar", ComposableLambda.composableLambda(1107652752, new SettingValueContent(strM, str, this.defaultCalendarState, (byte) 2), composerImpl), composerImpl, 0xd80 | (57344 & (intValue << 12)), 0);
            composerImpl.end(false);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-804324871);
            composerImpl2.end(false);
        }
        int i = this.defaultLengthMinutes;
        Resources resources = this.resources;
        // The default-length row is always present; its minutes are formatted with the flag false.
        String strD = ReminderUtils.formatDuration(i, false, resources);
        settingsColumnScope.item(CursorUtil.stringResource(composer, R.string.settings_default_event_length), strD, "default-length", ComposableLambda.composableLambda(121720181, new SettingValueContent(strD, str, this.defaultLengthState, (byte) 3), composer), composer, 0xd80 | (57344 & (intValue << 12)), 0);
        if (!list.isEmpty()) {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.startReplaceGroup(-764606617);
            String strD2 = ReminderUtils.formatDuration(this.timedAlertMinutes, false, resources);
            settingsColumnScope.item(CursorUtil.stringResource(composerImpl3, R.string.settings_timed_event_alert), strD2, "timed-alert", ComposableLambda.composableLambda(1915101127, new SettingValueContent(strD2, str, this.timedAlertState, (byte) 4), composerImpl3), composerImpl3, 0xd80 | (57344 & (intValue << 12)), 0);
            // Only the boolean passed to formatDuration differs between the timed alert (false)
            // and the all-day alert (true).
            String strD3 = ReminderUtils.formatDuration(this.allDayAlertMinutes, true, resources);
            settingsColumnScope.item(CursorUtil.stringResource(composerImpl3, R.string.settings_all_day_event_alert), strD3, "all-day-alert", ComposableLambda.composableLambda(-85397698, new SettingValueContent(strD3, str, this.allDayAlertState, (byte) 5), composerImpl3), composerImpl3, 0xd80 | (57344 & (intValue << 12)), 0);
            composerImpl3.end(false);
        } else {
            ComposerImpl composerImpl4 = (ComposerImpl) composer;
            // Uses the same empty-group key, -804324871, as the first empty branch.
            composerImpl4.startReplaceGroup(-804324871);
            composerImpl4.end(false);
        }
        // Toggle rows build a title and info text pair and pass null as the item value. Their
        // on/off state and change callback travel in QuickAddRowContent instead.
        SettingsRowInfo settingsRowInfo = new SettingsRowInfo(CursorUtil.stringResource(composer, R.string.settings_quick_event_add), CursorUtil.stringResource(composer, R.string.settings_quick_event_add_info));
        // Item keys such as "quick-add" are fixed strings, one per row, so every row's key differs
        // from the others.
        settingsColumnScope.item(CursorUtil.stringResource(composer, R.string.settings_quick_event_add), null, "quick-add", ComposableLambda.composableLambda(-673294484, new QuickAddRowContent(this.quickAddEnabled, this.onQuickAddChange, settingsRowInfo, str, (byte) 1), composer), composer, 0xd80 | (57344 & (intValue << 12)), 2);
        SettingsRowInfo settingsRowInfo2 = new SettingsRowInfo(CursorUtil.stringResource(composer, R.string.settings_suggest_titles), CursorUtil.stringResource(composer, R.string.settings_suggest_titles_info));
        settingsColumnScope.item(CursorUtil.stringResource(composer, R.string.settings_suggest_titles), null, "suggest-titles", ComposableLambda.composableLambda(-1815691795, new QuickAddRowContent(this.suggestTitles, this.onSuggestTitlesChange, settingsRowInfo2, str, (byte) 2), composer), composer, 0xd80 | (57344 & (intValue << 12)), 2);
        return Unit.INSTANCE;
    }
}
