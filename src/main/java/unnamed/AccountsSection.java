package unnamed;

import java.util.List;

import org.zenvira.kashcal.sync.session.SyncStatus;

/**
 * The settings screen's accounts page as AccountSettingsScreenKt calls it, the arguments in the
 * screen's order (each callback named after the table entry the screen passes). It draws
 * SettingsSectionsKt.AccountsPage, which shows the open account's detail page while there is one.
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class AccountsSection {
    private AccountsSection() {
    }

    public static void Accounts(ICloudAccountRef iCloud, boolean iCloudFormShown, List accounts, NullaryFunction onBack,
            NullaryFunction showICloudSignInSheet, NullaryFunction onSignOut, NullaryFunction showCalDavSignInSheet,
            Callback onCalDavSignOut, AccountSummary summary, AccountDetailUiModel openAccount,
            LocalAccountSummary localSummary, Callback observeAccountDetail, NullaryFunction clearAccountDetail,
            Callback syncAccountNow, vy1 toggleAccountEnabled, vy1 onToggleContactSync, boolean contactSyncPermissionNeeded,
            SyncStatus syncStatus, NullaryFunction clearContactSyncConfirmation, NullaryFunction requestContactsPermission,
            vy1 renameAccount, ThreeArgLambda onUpdateCalendar, Callback discoverNewCalendars,
            Callback startCalDavSignInAgain, ComposerImpl composer, int changed, int changed1) {
        SettingsSectionsKt.AccountsPage(new AccountsPageModel(iCloud, accounts, onBack, showICloudSignInSheet, onSignOut,
                showCalDavSignInSheet, onCalDavSignOut, syncAccountNow, renameAccount, toggleAccountEnabled,
                contactSyncPermissionNeeded, clearContactSyncConfirmation, requestContactsPermission, iCloudFormShown, summary,
                localSummary, openAccount, observeAccountDetail, clearAccountDetail, onToggleContactSync, syncStatus,
                onUpdateCalendar, discoverNewCalendars, startCalDavSignInAgain), composer, 0);
    }
}
