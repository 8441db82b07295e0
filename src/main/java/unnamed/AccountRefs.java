package unnamed;

import java.util.List;

/**
 * The two members of the grab-bag CalendarUtils that the settings screen
 * calls (CalendarUtils itself stays out of the build: about 90 missing names), which the code
 * names but does not hold: the connected iCloud account as the accounts page names it, and the accounts'
 * sync summary (the sync history sheet shows its issues when the count is above 0).
 */
public final class AccountRefs {
    private AccountRefs() {
    }

    public static ICloudAccountRef toAccountRef(ICloudConnectedState connected) {
        org.zenvira.kashcal.ui.viewmodels.AccountSettingsConnection.ICloudConnection connection = connected.connection;
        return new ICloudAccountRef(connection.getAccountId(), connection.getEmail(), connection.getCalendarCount(),
                connection.getEnabled());
    }

    /** The CalDAV accounts whose last syncs failed (the iCloud connection holds no sync result). */
    public static SyncSummary summarizeSync(ICloudState iCloudState, List<CalDavAccountItem> accounts) {
        int count = 0;
        for (CalDavAccountItem account : accounts) {
            if (account.getConsecutiveSyncFailures() > 0) {
                count++;
            }
        }
        return new SyncSummary(count);
    }

    /** How many accounts have sync issues. */
    public static final class SyncSummary {
        public final int count;

        public SyncSummary(int count) {
            this.count = count;
        }
    }
}
