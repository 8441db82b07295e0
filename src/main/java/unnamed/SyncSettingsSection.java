/*
 * Renders a sync settings section as three rows inside a SettingsRowScope: sync frequency, sync
 * lookback and change notifications. The interval, lookback days, resources, calendar name,
 * states, enabled flag and toggle callback are fixed at construction. Each invoke formats the
 * interval and the lookback into display strings and builds each row's content with
 * wrapComposable. The same derived changed flags go to all three rows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.Resources;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.util.DateTimeUtils;

public final class SyncSettingsSection implements ContentSlot {
    /**
     * Turned into display text by DateTimeUtils.formatSyncInterval, using the captured Resources.
     */
    public final long $interval$inlined;
    public final Resources $resources$inlined;
    public final int $syncLookbackDays$inlined;
    /**
     * Passed to the content of all three rows.
     */
    public final String $targetCalendarName$inlined;
    /**
     * Given to the frequency row's content; the lookback state below goes to the lookback row.
     */
    public final MutableState $frequencyState$inlined;
    public final MutableState $lookbackState$inlined;
    public final boolean $syncEnabled$inlined;
    /**
     * Passed with syncEnabled to the change-notifications content.
     */
    public final Function1 $onChangeNotificationsToggle$inlined;

    public SyncSettingsSection(long j, Resources resources, int i, String str, MutableState mutableState, MutableState mutableState2, boolean z, Function1 function1) {
        this.$interval$inlined = j;
        this.$resources$inlined = resources;
        this.$syncLookbackDays$inlined = i;
        this.$targetCalendarName$inlined = str;
        this.$frequencyState$inlined = mutableState;
        this.$lookbackState$inlined = mutableState2;
        this.$syncEnabled$inlined = z;
        this.$onChangeNotificationsToggle$inlined = function1;
    }

    @Override // unnamed.ContentSlot
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SettingsRowScope settingsRowScope = (SettingsRowScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxes the caller's changed flags; a null Integer would throw NullPointerException
        // here.
        int intValue = (Integer) obj3;
        settingsRowScope.getClass();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        long j = this.$interval$inlined;
        Resources resources = this.$resources$inlined;
        String strFormatSyncInterval = dateTimeUtils.formatSyncInterval(j, resources);
        // Shifts the caller's changed bits into the row's slot and adds the fixed bits of the other arguments
        int flags = intValue << 12 & 0xe000 | 0xd80;
        // Worked values for flags: caller flags 1 shift to 0x1000, which the mask clears, leaving
        // 0xd80, while caller flags 6 give 0x6000 | 0xd80 = 0x6d80. The frequency row shows the
        // formatted interval and uses SyncSettingContent kind 0 with the frequency state.
        settingsRowScope.settingsRow(UuidDigits.stringResource(composer, R.string.settings_sync_frequency), strFormatSyncInterval, "sync-frequency", ComposableLambda.wrapComposable(255276406, new SyncSettingContent(strFormatSyncInterval, this.$targetCalendarName$inlined, this.$frequencyState$inlined, (byte) 0), composer), composer, flags, 0);
        String strFormatSyncLookback = ReminderUtils.formatSyncLookback(resources, this.$syncLookbackDays$inlined);
        // Same pattern as the frequency row, with the formatted lookback, the lookback state and
        // SyncSettingContent kind 1.
        settingsRowScope.settingsRow(UuidDigits.stringResource(composer, R.string.settings_sync_lookback), strFormatSyncLookback, "sync-lookback", ComposableLambda.wrapComposable(-539738259, new SyncSettingContent(strFormatSyncLookback, this.$targetCalendarName$inlined, this.$lookbackState$inlined, (byte) 1), composer), composer, flags, 0);
        // Title and info text for the notifications content; the same title resource is looked up
        // again for the row label.
        SettingsRowInfo settingsRowInfo = new SettingsRowInfo(UuidDigits.stringResource(composer, R.string.settings_change_notifications), UuidDigits.stringResource(composer, R.string.settings_change_notifications_info));
        // Unlike the first two rows, this row passes null as its value text and 2 as the last
        // argument instead of 0.
        settingsRowScope.settingsRow(UuidDigits.stringResource(composer, R.string.settings_change_notifications), null, "change-notifications", ComposableLambda.wrapComposable(-1682135570, new ChangeNotificationsContent(this.$syncEnabled$inlined, this.$onChangeNotificationsToggle$inlined, settingsRowInfo, this.$targetCalendarName$inlined, (byte) 0), composer), composer, flags, 2);
        return Unit.INSTANCE;
    }
}
