/*
 * Turns a two-argument Kotlin function call (composer, change flags) into one call of
 * AccountSettingsScreenKt.AccountSettingsSections with nineteen captured values. The constructor
 * stores each value in a final field, and invoke passes them back in the same order, followed by
 * the composer and a zero. The composer's R result, computed from the low two flag bits, decides
 * whether that call runs or whether the composer skips to the group end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;

/**
 * The content that AccountSettingsScreenKt.AccountSettingsContent hands to AppTheme. It holds the
 * screen's arguments in AccountSettingsSections' order (the content's constructor call passes them
 * in that order) and runs AccountSettingsSections unless the composer may skip it.
 */
public final class SettingsSectionsLambda implements Function2 {
    /**
     * The nineteen fields are set once in the constructor and never reassigned, so each invoke
     * passes the same captured values.
     */
    public final AccountSettingsViewModel viewModel;
    public final NullaryFunction onNavigateToAccountTreeBackup;
    public final NullaryFunction onDeviceCalendarSyncEnabled;
    public final NullaryFunction onDisableDeviceCalendarSync;
    public final NullaryFunction onShowDeviceReadPermissionRationale;
    public final Callback onOpenTags;
    public final Callback onOpenDeviceCalendarSettings;
    public final CalendarBackupViewModel backupViewModel;
    public final boolean navigateToTags;
    public final boolean navigateToDeviceCalendars;
    public final NullaryFunction onNavigateToDayWithCalendar;
    public final vy1 onReceiveCommand;
    public final ThreeArgLambda onSubscriptionImported;
    public final vy1 onSubscriptionRefreshed;
    public final CalendarExportViewModel exportViewModel;
    public final SyncSessionStore syncSessionStore;
    public final NullaryFunction onUnsubscribed;
    public final ThreeArgLambda onOpenIncomingSharePicker;
    public final ThreeArgLambda onDefaultCalendarDialogRequested;

    /**
     * Each argument is stored exactly as given, with no checks, so a null passes unchanged into
     * AccountSettingsSections.
     */
    public SettingsSectionsLambda(AccountSettingsViewModel viewModel,
            NullaryFunction onNavigateToAccountTreeBackup,
            NullaryFunction onDeviceCalendarSyncEnabled,
            NullaryFunction onDisableDeviceCalendarSync,
            NullaryFunction onShowDeviceReadPermissionRationale,
            Callback onOpenTags,
            Callback onOpenDeviceCalendarSettings,
            CalendarBackupViewModel backupViewModel,
            boolean navigateToTags,
            boolean navigateToDeviceCalendars,
            NullaryFunction onNavigateToDayWithCalendar,
            vy1 onReceiveCommand,
            ThreeArgLambda onSubscriptionImported,
            vy1 onSubscriptionRefreshed,
            CalendarExportViewModel exportViewModel,
            SyncSessionStore syncSessionStore,
            NullaryFunction onUnsubscribed,
            ThreeArgLambda onOpenIncomingSharePicker,
            ThreeArgLambda onDefaultCalendarDialogRequested) {
        this.viewModel = viewModel;
        this.onNavigateToAccountTreeBackup = onNavigateToAccountTreeBackup;
        this.onDeviceCalendarSyncEnabled = onDeviceCalendarSyncEnabled;
        this.onDisableDeviceCalendarSync = onDisableDeviceCalendarSync;
        this.onShowDeviceReadPermissionRationale = onShowDeviceReadPermissionRationale;
        this.onOpenTags = onOpenTags;
        this.onOpenDeviceCalendarSettings = onOpenDeviceCalendarSettings;
        this.backupViewModel = backupViewModel;
        this.navigateToTags = navigateToTags;
        this.navigateToDeviceCalendars = navigateToDeviceCalendars;
        this.onNavigateToDayWithCalendar = onNavigateToDayWithCalendar;
        this.onReceiveCommand = onReceiveCommand;
        this.onSubscriptionImported = onSubscriptionImported;
        this.onSubscriptionRefreshed = onSubscriptionRefreshed;
        this.exportViewModel = exportViewModel;
        this.syncSessionStore = syncSessionStore;
        this.onUnsubscribed = onUnsubscribed;
        this.onOpenIncomingSharePicker = onOpenIncomingSharePicker;
        this.onDefaultCalendarDialogRequested = onDefaultCalendarDialogRequested;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casting the raw arguments throws ClassCastException unless the caller passes a
        // ComposerImpl and an Integer. Unboxing a null Integer on the next line throws
        // NullPointerException.
        ComposerImpl composer2 = (ComposerImpl) composer;
        int flags = (Integer) changed;
        // R gets bit 0 of the flags and whether the low two bits differ from 2. For flags 2, that
        // is 0 and false. For flags 3, it is 1 and true. For flags 0, it is 0 and true.
        if (composer2.R(flags & 1, (flags & 3) != 2)) {
            // The arguments are positional, so their order must match the AccountSettingsSections
            // parameters. Moving one field or adding one shifts every later argument. The trailing
            // 0 is passed as a constant instead of being derived from the flags.
            AccountSettingsScreenKt.AccountSettingsSections(this.viewModel, this.onNavigateToAccountTreeBackup, this.onDeviceCalendarSyncEnabled, this.onDisableDeviceCalendarSync, this.onShowDeviceReadPermissionRationale, this.onOpenTags, this.onOpenDeviceCalendarSettings, this.backupViewModel, this.navigateToTags, this.navigateToDeviceCalendars, this.onNavigateToDayWithCalendar, this.onReceiveCommand, this.onSubscriptionImported, this.onSubscriptionRefreshed, this.exportViewModel, this.syncSessionStore, this.onUnsubscribed, this.onOpenIncomingSharePicker, this.onDefaultCalendarDialogRequested, composer2, 0);
        } else {
            // When R returns false, AccountSettingsSections is not called for this invocation.
            composer2.skipToGroupEnd();
        }
        // Both branches return Kotlin's Unit singleton, because Function2 must return an Object
        // and the result carries no value.
        return Unit.INSTANCE;
    }
}
