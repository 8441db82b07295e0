package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;

/**
 * Written here (the first commit lacks it), from its one caller: AccountSettingsContent's content
 * inside AppTheme, which hands its arguments on in order to AccountSettingsSections.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SettingsSectionsLambda implements Function2 {
    private final AccountSettingsViewModel viewModel;
    private final NullaryFunction onDefaultCalendarDialogRequested;
    private final NullaryFunction onOpenIncomingSharePicker;
    private final NullaryFunction onBackupRestoreComplete;
    private final NullaryFunction onShowDeviceReadPermissionRationale;
    private final Callback onNavigateBackForBackup;
    private final Callback onNavigateToDisplaySettings;
    private final CalendarBackupViewModel backupViewModel;
    private final boolean navigateToTags;
    private final boolean navigateToDeviceCalendars;
    private final NullaryFunction onNavigated;
    private final vy1 onNavigateToDayWithCalendar;
    private final ThreeArgLambda onSubscriptionRefreshed;
    private final vy1 onUnsubscribed;
    private final CalendarExportViewModel exportViewModel;
    private final SyncSessionStore syncSessionStore;
    private final NullaryFunction onNavigateBackAfterBackupRestore;
    private final ThreeArgLambda onSubscriptionImported;
    private final ThreeArgLambda onReceiveCommand;

    public SettingsSectionsLambda(AccountSettingsViewModel viewModel, NullaryFunction onDefaultCalendarDialogRequested, NullaryFunction onOpenIncomingSharePicker, NullaryFunction onBackupRestoreComplete, NullaryFunction onShowDeviceReadPermissionRationale, Callback onNavigateBackForBackup, Callback onNavigateToDisplaySettings, CalendarBackupViewModel backupViewModel, boolean navigateToTags, boolean navigateToDeviceCalendars, NullaryFunction onNavigated, vy1 onNavigateToDayWithCalendar, ThreeArgLambda onSubscriptionRefreshed, vy1 onUnsubscribed, CalendarExportViewModel exportViewModel, SyncSessionStore syncSessionStore, NullaryFunction onNavigateBackAfterBackupRestore, ThreeArgLambda onSubscriptionImported, ThreeArgLambda onReceiveCommand) {
        this.viewModel = viewModel;
        this.onDefaultCalendarDialogRequested = onDefaultCalendarDialogRequested;
        this.onOpenIncomingSharePicker = onOpenIncomingSharePicker;
        this.onBackupRestoreComplete = onBackupRestoreComplete;
        this.onShowDeviceReadPermissionRationale = onShowDeviceReadPermissionRationale;
        this.onNavigateBackForBackup = onNavigateBackForBackup;
        this.onNavigateToDisplaySettings = onNavigateToDisplaySettings;
        this.backupViewModel = backupViewModel;
        this.navigateToTags = navigateToTags;
        this.navigateToDeviceCalendars = navigateToDeviceCalendars;
        this.onNavigated = onNavigated;
        this.onNavigateToDayWithCalendar = onNavigateToDayWithCalendar;
        this.onSubscriptionRefreshed = onSubscriptionRefreshed;
        this.onUnsubscribed = onUnsubscribed;
        this.exportViewModel = exportViewModel;
        this.syncSessionStore = syncSessionStore;
        this.onNavigateBackAfterBackupRestore = onNavigateBackAfterBackupRestore;
        this.onSubscriptionImported = onSubscriptionImported;
        this.onReceiveCommand = onReceiveCommand;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        pz1 composer2 = (pz1) composer;
        int bits = ((Integer) changed).intValue();
        if (composer2.R(bits & 1, (bits & 3) != 2)) {
            AccountSettingsScreenKt.AccountSettingsSections(viewModel, onDefaultCalendarDialogRequested, onOpenIncomingSharePicker, onBackupRestoreComplete, onShowDeviceReadPermissionRationale, onNavigateBackForBackup, onNavigateToDisplaySettings, backupViewModel, navigateToTags, navigateToDeviceCalendars, onNavigated, onNavigateToDayWithCalendar, onSubscriptionRefreshed, onUnsubscribed, exportViewModel, syncSessionStore, onNavigateBackAfterBackupRestore, onSubscriptionImported, onReceiveCommand, composer2, 0);
        } else {
            composer2.U();
        }
        return Unit.INSTANCE;
    }
}
