/*
 * Fills a settings section with six rows in a fixed order: accounts, birthdays and anniversaries,
 * subscriptions, device calendars, offline calendars and calendar notifications. For each row it
 * derives a summary from the captured counts. Most rows fall back to a hint string when the count
 * is zero or low or the feature is off. It then calls SettingsSection.settingsRow with a label,
 * that summary, a string id and a remembered value lambda carrying the row's click handler,
 * summary and section prefix. Conditional resource reads sit between startReplaceGroup and
 * endGroup, so each branch runs in its own composer group. All rows share one rowFlags value
 * derived from the incoming flags.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.R;

public final class SettingsRowsContentLambda implements ContentSlot {
    public final List subscriptions;
    public final ActionFunction onOfflineCalendarsClick;
    public final MutableState onNotifications;
    public final String sectionPrefix;
    public final ActionFunction onAccountsClick;
    public final Set deviceCalendars;
    public final boolean deviceCalendarsEnabled;
    public final ActionFunction onDeviceCalendarsClick;
    public final boolean showAllNotifications;
    public final ActionFunction onSubscriptionsClick;
    public final boolean hasLocalAccount;
    public final int offlineCalendarCount;
    public final List calendarGroups;
    public final int birthdayCount;
    public final int anniversaryCount;
    public final ActionFunction onBirthdaysClick;
    public final AccountsState accountState;

    public SettingsRowsContentLambda(boolean hasLocalAccount, AccountsState accountState, List subscriptions, boolean deviceCalendarsEnabled, Set deviceCalendars, int offlineCalendarCount, List calendarGroups, boolean showAllNotifications, ActionFunction onAccountsClick, String sectionPrefix, int birthdayCount, int anniversaryCount, ActionFunction onBirthdaysClick, ActionFunction onSubscriptionsClick, ActionFunction onDeviceCalendarsClick, ActionFunction onOfflineCalendarsClick, MutableState onNotifications) {
        this.hasLocalAccount = hasLocalAccount;
        this.accountState = accountState;
        this.subscriptions = subscriptions;
        this.deviceCalendarsEnabled = deviceCalendarsEnabled;
        this.deviceCalendars = deviceCalendars;
        this.offlineCalendarCount = offlineCalendarCount;
        this.calendarGroups = calendarGroups;
        this.showAllNotifications = showAllNotifications;
        this.onAccountsClick = onAccountsClick;
        this.sectionPrefix = sectionPrefix;
        this.birthdayCount = birthdayCount;
        this.anniversaryCount = anniversaryCount;
        this.onBirthdaysClick = onBirthdaysClick;
        this.onSubscriptionsClick = onSubscriptionsClick;
        this.onDeviceCalendarsClick = onDeviceCalendarsClick;
        this.onOfflineCalendarsClick = onOfflineCalendarsClick;
        this.onNotifications = onNotifications;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String accountsSummary;
        String subscriptionsSummary;
        String deviceCalendarsSummary;
        String offlineCalendarsSummary;
        String notificationsSummary;
        SettingsSection section = (SettingsSection) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        section.getClass();
        // A local account, when present, counts as one more; e.g. two accounts plus a local one
        // give 3, and none at all gives 0 and the hint.
        int accountCount = this.accountState.accounts.size() + (this.hasLocalAccount ? 1 : 0);
        if (accountCount == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // groupedStringResource is given its group key directly, whereas the plural branch
            // opens and closes its group itself.
            accountsSummary = GroupedStrings.groupedStringResource(composerImpl, 828011163, R.string.accounts_row_hint, composerImpl, false);
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(828013627);
            // The count serves both as the plural quantity and as the single format argument.
            accountsSummary = UuidDigits.pluralStringResource(R.plurals.accounts_count, accountCount, new Object[]{accountCount}, composerImpl);
            composerImpl.endGroup(false);
        }
        String accountsLabel = UuidDigits.stringResource(composer, R.string.accounts_row_label);
        String prefix = this.sectionPrefix;
        // Each row's value lambda is remembered under its own fixed key and carries a distinct
        // kind byte, 0 to 4 for the first five rows.
        ComposableEntry accountsContent = ComposableLambda.rememberLambda(1300400701, new SettingsRowValueLambda(this.onAccountsClick, accountsSummary, prefix, (byte) 0), composer);
        // Shifts the caller's flags left by 12, keeps only bits 13 to 15 and ORs in 3456; e.g.
        // flags 6 give 24576 | 3456 = 28032.
        int rowFlags = ((flags << 12) & 57344) | 3456;
        section.settingsRow(accountsLabel, accountsSummary, "accounts", accountsContent, composer, rowFlags, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The outer group covers the whole birthdays summary and the inner one covers the list
        // building; they are closed in reverse order below.
        composerImpl2.startReplaceGroup(828047542);
        composerImpl2.startReplaceGroup(828037068);
        BuildableList parts = ListFactory.createListBuilder();
        int birthdays = this.birthdayCount;
        // Each count opens its own group, both empty branches use the same key -1038000678, and
        // every branch is closed right after.
        if (birthdays > 0) {
            composerImpl2.startReplaceGroup(937151065);
            parts.add(UuidDigits.pluralStringResource(R.plurals.birthday_count, birthdays, new Object[]{Integer.valueOf(birthdays)}, composerImpl2));
        } else {
            composerImpl2.startReplaceGroup(-1038000678);
        }
        composerImpl2.endGroup(false);
        int anniversaries = this.anniversaryCount;
        if (anniversaries > 0) {
            composerImpl2.startReplaceGroup(937155426);
            parts.add(UuidDigits.pluralStringResource(R.plurals.anniversary_count, anniversaries, new Object[]{Integer.valueOf(anniversaries)}, composerImpl2));
        } else {
            composerImpl2.startReplaceGroup(-1038000678);
        }
        composerImpl2.endGroup(false);
        BuildableList builtParts = parts.build();
        composerImpl2.endGroup(false);
        // Parts are joined with a comma and a space; when both counts are 0 or less the list is
        // empty, and the hint below replaces the empty string.
        String joined = ListUtils.joinToString(builtParts, ", ", null, null, null, 62);
        String birthdaysSummary = joined.length() == 0 ? UuidDigits.stringResource(composerImpl2, R.string.birthdays_anniversaries_row_hint) : joined;
        composerImpl2.endGroup(false);
        section.settingsRow(UuidDigits.stringResource(composerImpl2, R.string.birthdays_anniversaries_row_label), birthdaysSummary, "birthdays", ComposableLambda.rememberLambda(-1493719564, new SettingsRowValueLambda(this.onBirthdaysClick, birthdaysSummary, prefix, (byte) 1), composerImpl2), composerImpl2, rowFlags, 0);
        // A subscription list of size 0 gives the hint; otherwise the size is the plural quantity.
        int subscriptionCount = this.subscriptions.size();
        if (subscriptionCount == 0) {
            subscriptionsSummary = GroupedStrings.groupedStringResource(composerImpl2, 828074944, R.string.subscriptions_row_hint, composerImpl2, false);
        } else {
            composerImpl2.startReplaceGroup(828077578);
            subscriptionsSummary = UuidDigits.pluralStringResource(R.plurals.subscriptions_count, subscriptionCount, new Object[]{subscriptionCount}, composerImpl2);
            composerImpl2.endGroup(false);
        }
        section.settingsRow(UuidDigits.stringResource(composerImpl2, R.string.subscriptions_row_label), subscriptionsSummary, "subscriptions", ComposableLambda.rememberLambda(-484853579, new SettingsRowValueLambda(this.onSubscriptionsClick, subscriptionsSummary, prefix, (byte) 2), composerImpl2), composerImpl2, rowFlags, 0);
        // When enabled, the summary formats the size of the device calendar set, even when it is
        // 0; when disabled, the hint is shown whatever the set holds.
        if (this.deviceCalendarsEnabled) {
            composerImpl2.startReplaceGroup(828103466);
            deviceCalendarsSummary = UuidDigits.formattedStringResource(R.string.settings_device_calendars_enabled, new Object[]{this.deviceCalendars.size()}, composerImpl2);
            composerImpl2.endGroup(false);
        } else {
            deviceCalendarsSummary = GroupedStrings.groupedStringResource(composerImpl2, 828106472, R.string.settings_device_calendars_hint, composerImpl2, false);
        }
        section.settingsRow(UuidDigits.stringResource(composerImpl2, R.string.settings_device_calendars), deviceCalendarsSummary, "device-calendars", ComposableLambda.rememberLambda(524012406, new SettingsRowValueLambda(this.onDeviceCalendarsClick, deviceCalendarsSummary, prefix, (byte) 3), composerImpl2), composerImpl2, rowFlags, 0);
        int offlineCount = this.offlineCalendarCount;
        // A count of 0 or 1 shows the hint; only 2 or more use the plural, e.g. 3 gives the
        // calendar_count plural for 3.
        if (offlineCount <= 1) {
            offlineCalendarsSummary = GroupedStrings.groupedStringResource(composerImpl2, 828132100, R.string.offline_calendars_row_hint, composerImpl2, false);
        } else {
            composerImpl2.startReplaceGroup(828134859);
            offlineCalendarsSummary = UuidDigits.pluralStringResource(R.plurals.calendar_count, offlineCount, new Object[]{offlineCount}, composerImpl2);
            composerImpl2.endGroup(false);
        }
        section.settingsRow(UuidDigits.stringResource(composerImpl2, R.string.offline_calendars_row_label), offlineCalendarsSummary, "offline-calendars", ComposableLambda.rememberLambda(1532878391, new SettingsRowValueLambda(this.onOfflineCalendarsClick, offlineCalendarsSummary, prefix, (byte) 4), composerImpl2), composerImpl2, rowFlags, 0);
        // Muted calendars: a muted section counts all its rows unless every notification is shown
        int mutedCount = 0;
        for (CalendarNotificationSection notificationSection : (Iterable<CalendarNotificationSection>) this.calendarGroups) {
            Iterator iterator = notificationSection.groups.iterator();
            int sectionMuted = 0;
            while (iterator.hasNext()) {
                CalendarNotificationGroup group = (CalendarNotificationGroup) iterator.next();
                int groupMuted;
                // Example: a muted section with showAllNotifications false and groups of 2 and 3
                // rows counts 5; an unmuted section whose rows notify as true, false, false counts
                // 2.
                if (notificationSection.muted && !this.showAllNotifications) {
                    groupMuted = group.rows.size();
                } else {
                    ArrayList rows = group.rows;
                    if (rows.isEmpty()) {
                        groupMuted = 0;
                    } else {
                        int rowCount = rows.size();
                        groupMuted = 0;
                        int index = 0;
                        while (index < rowCount) {
                            Object row = rows.get(index);
                            index++;
                            // Only rows that do not notify are counted; an increment that wraps to
                            // a negative int goes to ListFactory.throwCountOverflow.
                            if (!((CalendarNotificationRow) row).notifies && ++groupMuted < 0) {
                                ListFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                sectionMuted += groupMuted;
            }
            mutedCount += sectionMuted;
        }
        // Zero muted rows selects the all-notifications string; any other count uses the
        // muted-count plural.
        if (mutedCount == 0) {
            notificationsSummary = GroupedStrings.groupedStringResource(composerImpl2, 828165421, R.string.settings_calendar_notifications_all, composerImpl2, false);
        } else {
            composerImpl2.startReplaceGroup(828168468);
            notificationsSummary = UuidDigits.pluralStringResource(R.plurals.settings_calendar_notifications_muted_count, mutedCount, new Object[]{mutedCount}, composerImpl2);
            composerImpl2.endGroup(false);
        }
        // The last row passes the notifications MutableState to a SettingsRowActionLambda, rather
        // than an action function to a SettingsRowValueLambda.
        section.settingsRow(UuidDigits.stringResource(composerImpl2, R.string.settings_calendar_notifications), notificationsSummary, "calendar-notifications", ComposableLambda.rememberLambda(-1753222920, new SettingsRowActionLambda(notificationsSummary, prefix, this.onNotifications, (byte) 9), composerImpl2), composerImpl2, rowFlags, 0);
        return Unit.INSTANCE;
    }
}
