/*
 * Builds the account settings screen out of composer calls. AccountSettingsContent collects theme
 * mode, color source and accent seed through collectWithInitial, pairing each view-model getter
 * with the matching argument. It then hands AppTheme a content lambda that carries its other
 * arguments. AccountSettingsSections collects dozens of view-model flows, remembers permission
 * launchers, callbacks and Boolean flags, and derives a SettingsDestination from six of those
 * flags; it then composes sheets and dialogs for backup, export, ICS import, sync history, iCloud
 * and CalDAV sign-in, restore results and info. renderSettingsSection takes the same captured
 * values plus a SettingsDestination and composes one of seven sections, chosen by its ordinal. The
 * read* helpers unwrap a holder's value with a cast.
 */
package unnamed;
import kotlin.Pair;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.ics.IcsImportFile;
import org.zenvira.kashcal.data.preferences.DefaultCalendar;
import org.zenvira.kashcal.domain.backup.BackupImportError;
import org.zenvira.kashcal.domain.backup.BackupSummary;
import org.zenvira.kashcal.domain.backup.ImportResult;
import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.sync.session.SyncStatus;
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt;
import kotlinx.coroutines.flow.StateFlow;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsUiState;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalDavFieldErrors;
import org.zenvira.kashcal.ui.viewmodels.FieldErrorState;
import org.zenvira.kashcal.ui.viewmodels.TagsState;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel;
import org.zenvira.kashcal.util.LocalNetworkAddressKt;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly. The
 * screen state used here lives in holders that the composer remembers and that these methods pass
 * to one another as arguments.
 */
public abstract class AccountSettingsScreenKt {
    /**
     * Unboxes the holder's value as a Boolean for showMultiDayTimedInAllDayStrip in the main
     * section. A null value makes the unboxing throw NullPointerException, and a value of any
     * other type throws ClassCastException, so the backing flow has to carry a Boolean at every
     * read.
     */
    public static final boolean readBooleanState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Converts the held Number with intValue; used for widgetMaxEventsPerDay. Any Number subtype
     * is accepted, but a Long is narrowed: 5000000000L would come back as 705032704, because
     * intValue keeps only the low 32 bits. A null value throws NullPointerException at the
     * intValue call.
     */
    public static final int readIntState(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Boolean unboxing for widgetDetailedRows in the main section. It behaves exactly like
     * readBooleanState, including the NullPointerException on a null value and the
     * ClassCastException on a non-Boolean one.
     */
    public static final boolean readFlagState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads syncLookbackDays as an int for the main section. intValue truncates toward zero, so a
     * Double 30.9 would yield 30, while an Integer 30 passes through unchanged.
     */
    public static final int readCountState(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Returns whether search is active, read from the searchActive holder that
     * AccountSettingsSections collects. Null or non-Boolean values throw rather than fall back to
     * false.
     */
    public static final boolean readSwitchState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Casts the searchQuery value to String. Unlike the Boolean and int readers there is no
     * unboxing, so a null value comes back as null instead of throwing; the main section receives
     * it as it is.
     */
    public static final String readTextState(ValueProvider valueProvider) {
        return (String) valueProvider.getValue();
    }

    /**
     * Reads contactBirthdaysEnabled for the contacts section, case 2 of renderSettingsSection,
     * with the same Boolean unboxing rules as the other flag readers.
     */
    public static final boolean readToggleState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads contactBirthdaysColor as an int for the contacts section. The value is handled purely
     * as a number here, and intValue narrows any wider Number.
     */
    public static final int readLevelState(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads contactBirthdaysReminder as an int for the contacts section. Casting null to Number
     * succeeds, but the following intValue call then throws NullPointerException.
     */
    public static final int readOrdinalState(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads contactAnniversariesEnabled for the contacts section; a null value throws
     * NullPointerException during unboxing.
     */
    public static final boolean readOptionState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads contactAnniversariesColor as an int for the contacts section, mirroring readLevelState
     * for the birthday color.
     */
    public static final int readSizeState(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads contactAnniversariesReminder as an int for the contacts section, mirroring
     * readOrdinalState for the birthday reminder.
     */
    public static final int readTotalState(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads showDeclinedEvents for the main section. The result is passed to SettingsPage.Main
     * next to the callback built from ViewModelActionLambda with byte 0.
     */
    public static final boolean readEnabledState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads deviceCalendarRemindersEnabled for the main section. The result sits beside the
     * ViewModelActionLambda callback built with byte 1.
     */
    public static final boolean readVisibleState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Returns hiddenDeviceCalendarIds as a raw Set. The cast checks only that the value is a Set,
     * not the types of its elements, and a null value is returned as null.
     */
    public static final Set readSetState(ValueProvider valueProvider) {
        return (Set) valueProvider.getValue();
    }

    /**
     * Returns mutedDeviceCalendarIds as a raw Set for the main section. Like readSetState, it does
     * not check element types and returns null as null.
     */
    public static final Set readSelectionState(ValueProvider valueProvider) {
        return (Set) valueProvider.getValue();
    }

    /**
     * Casts calendarNotificationsBlockedBy to NotificationBlockers for the main section. A null
     * value passes through without an exception, because nothing is unboxed.
     */
    public static final NotificationBlockers readSourceState(ValueProvider valueProvider) {
        return (NotificationBlockers) valueProvider.getValue();
    }

    /**
     * Reads contactSyncPermissionNeeded for the accounts section, case 1 of renderSettingsSection,
     * where the result is passed to AccountsSection.Accounts as contactSyncNeeded.
     */
    public static final boolean readFeatureFlagState(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Same cast as readBooleanState, but for an MutableState holder instead of a ValueProvider.
     */
    public static final boolean readBooleanFlow(MutableState mutableState) {
        // The CalDAV sheet uses this reader for pendingDeviceReadPermissionAfterRationale. That
        // holder starts as Boolean.FALSE, so the first read unboxes without a
        // NullPointerException.
        return (Boolean) mutableState.getValue();
    }

    /**
     * Entry composable for the screen. It records which of its 22 arguments changed into three bit
     * words. When composer2.R returns true, it collects themeMode, colorSource and accentSeed from
     * the view model and composes AppTheme around a content lambda that holds the remaining 19
     * arguments. On either path it finally checks the object from composer2.t() and, if that
     * object is present, attaches a lambda over every argument.
     */
    public static final void AccountSettingsContent(AccountSettingsViewModel viewModel, ThemeMode themeMode,
            ColorSource colorSource, int accentSeed, SyncSessionStore syncSessionStore, boolean navigateToTags,
            boolean navigateToDeviceCalendars, NullaryFunction onNavigated, CalendarExportViewModel exportViewModel,
            CalendarBackupViewModel backupViewModel, vy1 onNavigateToDayWithCalendar, ThreeArgLambda onReceiveCommand,
            ThreeArgLambda onSubscriptionImported, ThreeArgLambda onSubscriptionRefreshed, vy1 onUnsubscribed,
            NullaryFunction onOpenIncomingSharePicker, NullaryFunction onDefaultCalendarDialogRequested,
            Callback onNavigateToDisplaySettings, Callback onNavigateBackForBackup,
            NullaryFunction onNavigateBackAfterBackupRestore, NullaryFunction onBackupRestoreComplete,
            NullaryFunction onShowDeviceReadPermissionRationale, Composer composer, int $changed) {
        // The cast assumes the Composer passed in is a ComposerImpl. Any other implementation
        // throws ClassCastException before any state is touched.
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.d0(-882602551);
        // Change-tracking bits: one group of bits per parameter
        int $dirty = $changed | (composer2.changed(viewModel) ? 4 : 2) | (composer2.changed(themeMode.ordinal()) ? 32 : 16)
                | (composer2.changed(colorSource.ordinal()) ? 256 : 128) | (composer2.changed(accentSeed) ? 2048 : 1024)
                | (composer2.changed(syncSessionStore) ? 16384 : 8192) | (composer2.changed(navigateToTags) ? 131072 : 65536)
                | (composer2.changed(navigateToDeviceCalendars) ? 1048576 : 524288)
                | (composer2.changed(onNavigated) ? 8388608 : 4194304)
                | (composer2.changed(exportViewModel) ? 67108864 : 33554432)
                | (composer2.changed(backupViewModel) ? 536870912 : 268435456);
        // Parameter k of a word uses bits 3k+1 and 3k+2: it contributes 2 << 3k when
        // composer2.changed reports no change and 4 << 3k when it does. So viewModel above adds 2
        // or 4, and backupViewModel adds 268435456 or 536870912. Enums are compared by ordinal.
        // This word covers the next ten parameters with the same layout, but $changed is not
        // merged in, so bit 0 stays clear.
        int $dirty1 = (composer2.changed(onNavigateToDayWithCalendar) ? 4 : 2) | (composer2.changed(onReceiveCommand) ? 32 : 16)
                | (composer2.changed(onSubscriptionImported) ? 256 : 128)
                | (composer2.changed(onSubscriptionRefreshed) ? 2048 : 1024)
                | (composer2.changed(onUnsubscribed) ? 16384 : 8192)
                | (composer2.changed(onOpenIncomingSharePicker) ? 131072 : 65536)
                | (composer2.changed(onDefaultCalendarDialogRequested) ? 1048576 : 524288)
                | (composer2.changed(onNavigateToDisplaySettings) ? 8388608 : 4194304)
                | (composer2.changed(onNavigateBackForBackup) ? 67108864 : 33554432)
                | (composer2.changed(onNavigateBackAfterBackupRestore) ? 536870912 : 268435456);
        // Covers the last two parameters. When neither changed, the word is 2 | 16 = 18, which is
        // exactly the value the check below compares against after masking with 0x13.
        int $dirty2 = (composer2.changed(onBackupRestoreComplete) ? 4 : 2)
                | (composer2.changed(onShowDeviceReadPermissionRationale) ? 32 : 16);
        // The second argument is false only when nothing needs redoing. With $changed = 0 and
        // every parameter unchanged, $dirty masks to 2+16+128+…+268435456 = 306783378
        // (0x12492492), $dirty1 masks to the same value and $dirty2 masks to 18, so all three
        // inequalities are false. If viewModel changed, its group holds 4 instead of 2, $dirty
        // masks to 306783376 and the argument becomes true. A set bit 0 in $changed has the same
        // effect through the extra bit in 0x12492493.
        if (composer2.R($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378
                || ($dirty2 & 0x13) != 18)) {
            composer2.W();
            // Only bit 0 of the caller's $changed, together with composer2.A(), decides whether
            // this extra skipToGroupEnd call runs; the computed change words play no part in it.
            if (($changed & 1) != 0 && !composer2.A()) {
                composer2.skipToGroupEnd();
            }
            composer2.q();
            // Each collector receives the three change bits of its own argument, moved into the
            // 0x70 window. themeMode already sits at bits 4 to 6, colorSource is shifted down by 3
            // and accentSeed by 6. Example: a changed colorSource contributes 256 to $dirty, and
            // (256 >> 3) & 0x70 = 32; a changed accentSeed contributes 2048, and (2048 >> 6) &
            // 0x70 = 32.
            ValueProvider themeModeState = StateCollectors.collectWithInitial(viewModel.getThemeMode(), themeMode,
                    composer2, $dirty & 0x70);
            ValueProvider colorSourceState = StateCollectors.collectWithInitial(viewModel.getColorSource(),
                    colorSource, composer2, $dirty >> 3 & 0x70);
            ValueProvider accentSeedState = StateCollectors.collectWithInitial(viewModel.getAccentSeed(), accentSeed,
                    composer2, $dirty >> 6 & 0x70);
            // AppTheme is given the values read from the three collected holders rather than the
            // raw arguments; accentSeed comes back as a Number and is narrowed with intValue. The
            // SettingsSectionsLambda passed as content captures the other 19 arguments in an order
            // that differs from this method's parameter list. Any change to its constructor must
            // therefore be matched here argument by argument.
            AppThemeKt.AppTheme((ThemeMode) themeModeState.getValue(), (ColorSource) colorSourceState.getValue(),
                    ((Number) accentSeedState.getValue()).intValue(),
                    cy.W(-49594753,
                    new SettingsSectionsLambda(viewModel, onDefaultCalendarDialogRequested, onOpenIncomingSharePicker,
                    onBackupRestoreComplete, onShowDeviceReadPermissionRationale, onNavigateBackForBackup,
                    onNavigateToDisplaySettings, backupViewModel, navigateToTags, navigateToDeviceCalendars,
                    onNavigated, onNavigateToDayWithCalendar, onSubscriptionRefreshed, onUnsubscribed,
                    exportViewModel, syncSessionStore, onNavigateBackAfterBackupRestore, onSubscriptionImported,
                    onReceiveCommand), composer2), composer2, 3072);
        } else {
            // Taken when the change words show nothing to redo, so no collector runs and no new
            // content lambda is built on this pass.
            composer2.skipToGroupEnd();
        }
        // The object returned by composer2.t() is checked for null. When it is present, its d
        // field receives an AccountSettingsContentLambda built from all 22 arguments plus the
        // caller's $changed. A parameter added to this method must be added to that lambda too, or
        // the stored copy will lack it.
        n74 t = composer2.t();
        if (t != null) {
            t.d = new AccountSettingsContentLambda(viewModel, themeMode, colorSource, accentSeed, syncSessionStore,
                    navigateToTags, navigateToDeviceCalendars, onNavigated, exportViewModel, backupViewModel,
                    onNavigateToDayWithCalendar, onReceiveCommand, onSubscriptionImported, onSubscriptionRefreshed,
                    onUnsubscribed, onOpenIncomingSharePicker, onDefaultCalendarDialogRequested,
                    onNavigateToDisplaySettings, onNavigateBackForBackup, onNavigateBackAfterBackupRestore,
                    onBackupRestoreComplete, onShowDeviceReadPermissionRationale, $changed);
        }
    }

    /**
     * Body of the screen. It collects view-model flows into holders and remembers launchers,
     * callbacks and flags. It then composes a full-size box that switches between sections by a
     * resolved SettingsDestination and hosts snackbars at the bottom, and after that it composes
     * each sheet and dialog whose condition holds. Unlike AccountSettingsContent, it computes no
     * per-parameter change bits and decides from $changed alone.
     */
    public static final void AccountSettingsSections(AccountSettingsViewModel viewModel,
            NullaryFunction onNavigateToAccountTreeBackup, NullaryFunction onDeviceCalendarSyncEnabled,
            NullaryFunction onDisableDeviceCalendarSync, NullaryFunction onShowDeviceReadPermissionRationale,
            Callback onOpenTags, Callback onOpenDeviceCalendarSettings, CalendarBackupViewModel backupViewModel,
            boolean navigateToTags, boolean navigateToDeviceCalendars, NullaryFunction onNavigateToDayWithCalendar,
            vy1 onReceiveCommand, ThreeArgLambda onSubscriptionImported, vy1 onSubscriptionRefreshed,
            CalendarExportViewModel exportViewModel, SyncSessionStore syncSessionStore, NullaryFunction onUnsubscribed,
            ThreeArgLambda onOpenIncomingSharePicker, ThreeArgLambda onDefaultCalendarDialogRequested, Composer composer,
            int $changed) {
        // ($changed & 3) != 2 is false only when the two low bits equal 2. $changed = 2 or 6 gives
        // false, while 0, 1 or 3 gives true. forceBit keeps bit 0 on its own. Both values go to
        // composer2.R, and a false result falls through to skipToGroupEnd at the very end of the
        // method.
        boolean shouldCompose = ($changed & 3) != 2;
        int forceBit = $changed & 1;
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.R(forceBit, shouldCompose)) {
            // The Context is read once here and reaches only IcsImportConfirmLambda in the ICS
            // import sheet, where it is also one of that lambda's remember keys.
            Context context = (Context) composer2.j(AndroidLocals.context);
            // These collect calls run on every pass, in a fixed order and before any branch. The
            // sheets further down put their own extra collect calls inside their branches instead,
            // so those flows are followed only while a sheet is shown.
            MutableState uiState = StateCollectors.collect(viewModel.getUiState(), composer2);
            MutableState calendars = StateCollectors.collect(viewModel.getCalendars(), composer2);
            MutableState offlineCalendars = StateCollectors.collect(viewModel.getOfflineCalendars(), composer2);
            MutableState calendarGroups = StateCollectors.collect(viewModel.getCalendarGroups(), composer2);
            MutableState defaultCalendar = StateCollectors.collect(viewModel.getDefaultCalendar(), composer2);
            MutableState writableDeviceCalendarGroups = StateCollectors.collect(viewModel.getWritableDeviceCalendarGroups(),
                    composer2);
            MutableState syncIntervalMs = StateCollectors.collect(viewModel.getSyncIntervalMs(), composer2);
            MutableState subscriptions = StateCollectors.collect(viewModel.getSubscriptions(), composer2);
            MutableState subscriptionSyncing = StateCollectors.collect(viewModel.getSubscriptionSyncing(), composer2);
            MutableState hasFeedAccounts = StateCollectors.collect(viewModel.getHasFeedAccounts(), composer2);
            MutableState accountFeedsSheet = StateCollectors.collect(viewModel.getAccountFeedsSheet(), composer2);
            MutableState defaultReminderTimed = StateCollectors.collect(viewModel.getDefaultReminderTimed(), composer2);
            MutableState defaultReminderAllDay = StateCollectors.collect(viewModel.getDefaultReminderAllDay(), composer2);
            MutableState defaultEventDuration = StateCollectors.collect(viewModel.getDefaultEventDuration(), composer2);
            MutableState showEventEmojis = StateCollectors.collect(viewModel.getShowEventEmojis(), composer2);
            MutableState quickAddEnabled = StateCollectors.collect(viewModel.getQuickAddEnabled(), composer2);
            MutableState titleSuggestionsEnabled = StateCollectors.collect(viewModel.getTitleSuggestionsEnabled(), composer2);
            MutableState changeNotificationsOn = StateCollectors.collect(viewModel.getChangeNotificationsOn(), composer2);
            MutableState timeFormat = StateCollectors.collect(viewModel.getTimeFormat(), composer2);
            MutableState firstDayOfWeek = StateCollectors.collect(viewModel.getFirstDayOfWeek(), composer2);
            MutableState showWeekNumbers = StateCollectors.collect(viewModel.getShowWeekNumbers(), composer2);
            MutableState showMultiDayTimedInAllDayStrip = StateCollectors.collect(viewModel.getShowMultiDayTimedInAllDayStrip(),
                    composer2);
            MutableState widgetMaxEventsPerDay = StateCollectors.collect(viewModel.getWidgetMaxEventsPerDay(), composer2);
            MutableState widgetDetailedRows = StateCollectors.collect(viewModel.getWidgetDetailedRows(), composer2);
            MutableState syncLookbackDays = StateCollectors.collect(viewModel.getSyncLookbackDays(), composer2);
            MutableState searchActive = StateCollectors.collect(viewModel.isSearchActive(), composer2);
            MutableState searchQuery = StateCollectors.collect(viewModel.getSearchQuery(), composer2);
            MutableState contactBirthdaysEnabled = StateCollectors.collect(viewModel.getContactBirthdaysEnabled(), composer2);
            MutableState contactBirthdaysColor = StateCollectors.collect(viewModel.getContactBirthdaysColor(), composer2);
            MutableState contactBirthdaysReminder = StateCollectors.collect(viewModel.getContactBirthdaysReminder(), composer2);
            MutableState hasContactsPermission = StateCollectors.collect(viewModel.getHasContactsPermission(), composer2);
            MutableState birthdayCount = StateCollectors.collect(viewModel.getBirthdayCount(), composer2);
            MutableState contactAnniversariesEnabled = StateCollectors.collect(viewModel.getContactAnniversariesEnabled(),
                    composer2);
            MutableState contactAnniversariesColor = StateCollectors.collect(viewModel.getContactAnniversariesColor(),
                    composer2);
            MutableState contactAnniversariesReminder = StateCollectors.collect(viewModel.getContactAnniversariesReminder(),
                    composer2);
            MutableState anniversaryCount = StateCollectors.collect(viewModel.getAnniversaryCount(), composer2);
            MutableState deviceCalendarsEnabled = StateCollectors.collect(viewModel.getDeviceCalendarsEnabled(), composer2);
            MutableState hasReadCalendarPermission = StateCollectors.collect(viewModel.getHasReadCalendarPermission(),
                    composer2);
            MutableState hasWriteCalendarPermission = StateCollectors.collect(viewModel.getHasWriteCalendarPermission(),
                    composer2);
            MutableState deviceCalendars = StateCollectors.collect(viewModel.getDeviceCalendars(), composer2);
            MutableState enabledDeviceCalendarIds = StateCollectors.collect(viewModel.getEnabledDeviceCalendarIds(), composer2);
            MutableState showDeclinedEvents = StateCollectors.collect(viewModel.getShowDeclinedEvents(), composer2);
            MutableState deviceCalendarRemindersEnabled = StateCollectors.collect(viewModel.getDeviceCalendarRemindersEnabled(),
                    composer2);
            MutableState hiddenDeviceCalendarIds = StateCollectors.collect(viewModel.getHiddenDeviceCalendarIds(), composer2);
            MutableState mutedDeviceCalendarIds = StateCollectors.collect(viewModel.getMutedDeviceCalendarIds(), composer2);
            MutableState calendarNotificationsBlockedBy = StateCollectors.collect(viewModel.getCalendarNotificationsBlockedBy(),
                    composer2);
            // The account reference depends only on iCloudState. It is recomputed when composer2.f
            // returns true for that state or when the value read back equals ComposerValues.EMPTY.
            // Only an ICloudConnectedState yields a reference through AccountRefs.toAccountRef;
            // any other state, including the sign-in form, stores null.
            boolean iCloudStateChanged = composer2.f(readUiState(uiState).iCloudState);
            Object accountRefCache = composer2.O();
            Object empty = ComposerValues.EMPTY;
            if (iCloudStateChanged || accountRefCache == empty) {
                ICloudState iCloudState = readUiState(uiState).iCloudState;
                ICloudConnectedState connected;
                if (iCloudState instanceof ICloudConnectedState) {
                    connected = (ICloudConnectedState) iCloudState;
                } else {
                    connected = null;
                }
                if (connected != null) {
                    accountRefCache = AccountRefs.toAccountRef(connected);
                } else {
                    accountRefCache = null;
                }
                composer2.updateRememberedValue(accountRefCache);
            }
            // pendingSyncSearchResult is therefore null whenever iCloud is not connected. It is
            // handed on unchanged as the first argument of AccountsSection.Accounts in the
            // accounts section.
            ICloudAccountRef pendingSyncSearchResult = (ICloudAccountRef) accountRefCache;
            // A holder created with null and remembered without keys, so the same MutableState
            // object is reused on every later pass. It is captured by the notification result
            // lambda and by both ContactToggleLambda instances in the contacts section.
            Object hideIdsCache = composer2.O();
            if (hideIdsCache == empty) {
                hideIdsCache = BitMaskUtil.stateOf(null);
                composer2.updateRememberedValue(hideIdsCache);
            }
            MutableState pendingHideAccountIds = (MutableState) hideIdsCache;
            // First launcher chain: a contract, a result lambda rebuilt whenever viewModel is
            // reported changed, and FunctionAdapterUtil.rememberLauncher joining the two. The
            // resulting launchNotificationPermissionRequest is used by the birthday and
            // anniversary toggles in the contacts section, not by any sheet here.
            LauncherContract notificationContract = new LauncherContract((byte) 4);
            boolean notificationModelChanged = composer2.changed(viewModel);
            Object notificationResultCache = composer2.O();
            if (notificationModelChanged || notificationResultCache == empty) {
                notificationResultCache = new PermissionResultLambda(viewModel, pendingHideAccountIds, (byte) 1);
                composer2.updateRememberedValue(notificationResultCache);
            }
            PermissionLauncher launchNotificationPermissionRequest = FunctionAdapterUtil.rememberLauncher(
                    notificationContract, (Callback) notificationResultCache, composer2);
            // Collected here, after the first launcher, and read only in the accounts section
            // through readFeatureFlagState.
            MutableState contactSyncPermissionNeeded = StateCollectors.collect(viewModel.getContactSyncPermissionNeeded(),
                    composer2);
            // Holder for the contacts result, created with null and remembered once.
            // PermissionResultLambda with byte 0 and ICloudSheetLambda both capture this same
            // object, so they share a single holder.
            Object contactResultStateCache = composer2.O();
            if (contactResultStateCache == empty) {
                contactResultStateCache = BitMaskUtil.stateOf(null);
                composer2.updateRememberedValue(contactResultStateCache);
            }
            MutableState pendingContactsPermissionResult = (MutableState) contactResultStateCache;
            // Contacts launcher. Its result lambda is keyed only on viewModel. The holder it
            // captures needs no key because it is remembered without keys and never replaced.
            LauncherContract contactsContract = new LauncherContract((byte) 3);
            boolean contactsModelChanged = composer2.changed(viewModel);
            Object contactsResultCache = composer2.O();
            if (contactsModelChanged || contactsResultCache == empty) {
                contactsResultCache = new PermissionResultLambda(viewModel, pendingContactsPermissionResult, (byte) 0);
                composer2.updateRememberedValue(contactsResultCache);
            }
            PermissionLauncher launchContactsPermissionRequest = FunctionAdapterUtil.rememberLauncher(contactsContract,
                    (Callback) contactsResultCache, composer2);
            // The two change checks are joined with a non-short-circuit |, so both run on every
            // pass even when the first is already true. The resulting ICloudSheetLambda becomes
            // onICloudSignInSheetVisibilityChanged, which the accounts section receives.
            boolean sheetVisibilityInputsChanged = composer2.changed(viewModel) | composer2.changed(launchContactsPermissionRequest);
            Object sheetVisibilityCache = composer2.O();
            if (sheetVisibilityInputsChanged || sheetVisibilityCache == empty) {
                sheetVisibilityCache = new ICloudSheetLambda(viewModel, launchContactsPermissionRequest,
                        pendingContactsPermissionResult, (byte) 29);
                composer2.updateRememberedValue(sheetVisibilityCache);
            }
            vy1 onICloudSignInSheetVisibilityChanged = (vy1) sheetVisibilityCache;
            // launchDeviceCalendarPermissionRequest wraps the launcher built from contactsContract
            // just above, in LaunchLambda with byte 1. It is rebuilt only when that launcher
            // object changes and is passed to the accounts section.
            boolean contactsLauncherChanged = composer2.changed(launchContactsPermissionRequest);
            Object contactsLaunchCache = composer2.O();
            if (contactsLauncherChanged || contactsLaunchCache == empty) {
                contactsLaunchCache = new LaunchLambda(launchContactsPermissionRequest, (byte) 1);
                composer2.updateRememberedValue(contactsLaunchCache);
            }
            NullaryFunction launchDeviceCalendarPermissionRequest = (NullaryFunction) contactsLaunchCache;
            // Starts as false and is remembered without keys. The CalDAV sheet reads it through
            // readBooleanFlow, and while it is true, needsNetworkPermission is forced to false.
            // CalDavSheetEffect and the sheet's hint-dismiss callback both capture this holder.
            Object rationaleCache = composer2.O();
            if (rationaleCache == empty) {
                rationaleCache = BitMaskUtil.stateOf(Boolean.FALSE);
                composer2.updateRememberedValue(rationaleCache);
            }
            MutableState pendingDeviceReadPermissionAfterRationale = (MutableState) rationaleCache;
            // A second flag that starts as false. It is shared by the local-network launcher's
            // result lambda and by both LocalNetworkLambda instances: the one built below and the
            // one built inside the CalDAV sheet.
            Object localNetworkPendingCache = composer2.O();
            if (localNetworkPendingCache == empty) {
                localNetworkPendingCache = BitMaskUtil.stateOf(Boolean.FALSE);
                composer2.updateRememberedValue(localNetworkPendingCache);
            }
            MutableState pendingDeviceReadAfterLocalNetworkPermission = (MutableState) localNetworkPendingCache;
            // Local-network launcher chain. The result lambda is keyed on viewModel and
            // onNavigateToAccountTreeBackup and captures
            // pendingDeviceReadAfterLocalNetworkPermission. The launcher it yields is then
            // captured by LocalNetworkLambda below and again inside the CalDAV sheet.
            LauncherContract localNetworkContract = new LauncherContract((byte) 4);
            boolean localNetworkInputsChanged = composer2.changed(viewModel) | composer2.f(onNavigateToAccountTreeBackup);
            Object localNetworkResultCache = composer2.O();
            if (localNetworkInputsChanged || localNetworkResultCache == empty) {
                localNetworkResultCache = new SettingsActionLambda(viewModel, onNavigateToAccountTreeBackup,
                        pendingDeviceReadAfterLocalNetworkPermission, (byte) 9);
                composer2.updateRememberedValue(localNetworkResultCache);
            }
            PermissionLauncher launchDeviceCalendarPermissionRequestAfterLocalNetworkPermission =
                    FunctionAdapterUtil.rememberLauncher(localNetworkContract, (Callback) localNetworkResultCache,
                    composer2);
            // Collected at this point for the sections. The CalDAV sheet collects the same getter
            // again inside its own branch instead of reusing this holder.
            MutableState localNetworkPermissionState = StateCollectors.collect(viewModel.getLocalNetworkPermissionState(),
                    composer2);
            // launchDeviceCalendarReadPermissionRequest is a LocalNetworkLambda with byte 1, built
            // over the same three values as the byte 0 instance in the CalDAV sheet. It goes to
            // the main and subscriptions sections.
            boolean readRequestInputsChanged = composer2.f(onNavigateToAccountTreeBackup)
                    | composer2.changed(launchDeviceCalendarPermissionRequestAfterLocalNetworkPermission);
            Object readRequestCache = composer2.O();
            if (readRequestInputsChanged || readRequestCache == empty) {
                readRequestCache = new LocalNetworkLambda(onNavigateToAccountTreeBackup,
                        launchDeviceCalendarPermissionRequestAfterLocalNetworkPermission,
                        pendingDeviceReadAfterLocalNetworkPermission, (byte) 1);
                composer2.updateRememberedValue(readRequestCache);
            }
            NullaryFunction launchDeviceCalendarReadPermissionRequest = (NullaryFunction) readRequestCache;
            // toggleDeviceCalendarSync pairs the view model with onDeviceCalendarSyncEnabled. Like
            // the read request above, it reaches both the main and subscriptions sections.
            boolean toggleInputsChanged = composer2.changed(viewModel) | composer2.f(onDeviceCalendarSyncEnabled);
            Object toggleCache = composer2.O();
            if (toggleInputsChanged || toggleCache == empty) {
                toggleCache = new CaseLambda(viewModel, onDeviceCalendarSyncEnabled, (byte) 16);
                composer2.updateRememberedValue(toggleCache);
            }
            NullaryFunction toggleDeviceCalendarSync = (NullaryFunction) toggleCache;
            // Post-notifications launcher chain. Its result lambda depends on viewModel,
            // onDisableDeviceCalendarSync and onShowDeviceReadPermissionRationale. The
            // LaunchLambda with byte 2 that wraps the launcher is used twice in the device
            // calendars section: inside the master toggle callback and as a direct argument.
            LauncherContract postNotificationsContract = new LauncherContract((byte) 3);
            boolean postNotificationsInputsChanged = composer2.changed(viewModel) | composer2.f(onDisableDeviceCalendarSync)
                    | composer2.f(onShowDeviceReadPermissionRationale);
            Object postNotificationsResultCache = composer2.O();
            if (postNotificationsInputsChanged || postNotificationsResultCache == empty) {
                postNotificationsResultCache = new SettingsActionLambda(viewModel, onDisableDeviceCalendarSync,
                        onShowDeviceReadPermissionRationale, (byte) 10);
                composer2.updateRememberedValue(postNotificationsResultCache);
            }
            PermissionLauncher launchDeviceCalendarPostNotificationsPermissionRequest =
                    FunctionAdapterUtil.rememberLauncher(postNotificationsContract,
                    (Callback) postNotificationsResultCache, composer2);
            boolean postNotificationsLauncherChanged = composer2.changed(launchDeviceCalendarPostNotificationsPermissionRequest);
            Object postNotificationsLaunchCache = composer2.O();
            if (postNotificationsLauncherChanged || postNotificationsLaunchCache == empty) {
                postNotificationsLaunchCache = new LaunchLambda(launchDeviceCalendarPostNotificationsPermissionRequest,
                        (byte) 2);
                composer2.updateRememberedValue(postNotificationsLaunchCache);
            }
            NullaryFunction launchDeviceCalendarPermissionAfterNotificationsRequest =
                    (NullaryFunction) postNotificationsLaunchCache;
            // Remembered with no keys, so one coroutineScope object serves every later pass. The
            // date picker wiring, ICS import result, backup write and read results, backup export
            // and tag deletion all capture it, and most of them also list it as a remember key.
            Object scopeCache = composer2.O();
            if (scopeCache == empty) {
                scopeCache = CalendarBackupUi.rememberScope(composer2);
                composer2.updateRememberedValue(scopeCache);
            }
            nv0 coroutineScope = (nv0) scopeCache;
            // A single ThemeProvider, remembered once, is shared by SnackbarEffect, the snackbar
            // host at the bottom of the box and TagDeleteLambda in the tags section. All three
            // therefore work with the same instance.
            Object themeProviderCache = composer2.O();
            if (themeProviderCache == empty) {
                themeProviderCache = new ThemeProvider();
                composer2.updateRememberedValue(themeProviderCache);
            }
            ThemeProvider themeProvider = (ThemeProvider) themeProviderCache;
            // isDateSelectable depends only on onOpenTags. dateTimePickerDialog then wraps it
            // together with coroutineScope, onOpenDeviceCalendarSettings and onOpenTags, and both
            // objects feed the birthday and anniversary chains below.
            boolean openTagsChanged = composer2.f(onOpenTags);
            Object dateSelectableCache = composer2.O();
            if (openTagsChanged || dateSelectableCache == empty) {
                dateSelectableCache = new SettingsActionRequest(onOpenTags, (byte) 2);
                composer2.updateRememberedValue(dateSelectableCache);
            }
            vy1 isDateSelectable = (vy1) dateSelectableCache;
            // All four checks run because | does not short-circuit. If any of coroutineScope,
            // onOpenDeviceCalendarSettings, onOpenTags or isDateSelectable is reported changed, a
            // new SettingsActionRequest with byte 9 replaces the remembered one.
            boolean pickerInputsChanged = composer2.changed(coroutineScope) | composer2.changed(onOpenDeviceCalendarSettings)
                    | composer2.f(onOpenTags) | composer2.f(isDateSelectable);
            Object pickerCache = composer2.O();
            if (pickerInputsChanged || pickerCache == empty) {
                pickerCache = new SettingsActionRequest(coroutineScope, isDateSelectable,
                        onOpenDeviceCalendarSettings, onOpenTags, (byte) 9);
                composer2.updateRememberedValue(pickerCache);
            }
            ThreeArgLambda dateTimePickerDialog = (ThreeArgLambda) pickerCache;
            // Birthday chain: a ContactPermissionLambda result callback with byte 0, a launcher
            // built from it, and a SettingsActionLambda with byte 11 that combines
            // dateTimePickerDialog, viewModel and that launcher. The result is
            // launchBirthdaysPermissionRequest, a one-argument Callback used by the main section.
            LauncherContract birthdaysContract = new LauncherContract((byte) 4);
            boolean birthdaysResultInputsChanged = composer2.f(isDateSelectable) | composer2.changed(viewModel);
            Object birthdaysResultCache = composer2.O();
            if (birthdaysResultInputsChanged || birthdaysResultCache == empty) {
                birthdaysResultCache = new ContactPermissionLambda(isDateSelectable, viewModel, (byte) 0);
                composer2.updateRememberedValue(birthdaysResultCache);
            }
            PermissionLauncher launchContactSyncPermissionRequest = FunctionAdapterUtil.rememberLauncher(
                    birthdaysContract, (Callback) birthdaysResultCache, composer2);
            boolean birthdaysRequestInputsChanged = composer2.f(dateTimePickerDialog) | composer2.changed(viewModel)
                    | composer2.changed(launchContactSyncPermissionRequest);
            Object birthdaysRequestCache = composer2.O();
            if (birthdaysRequestInputsChanged || birthdaysRequestCache == empty) {
                birthdaysRequestCache = new SettingsActionLambda(dateTimePickerDialog, viewModel,
                        launchContactSyncPermissionRequest, (byte) 11);
                composer2.updateRememberedValue(birthdaysRequestCache);
            }
            Callback launchBirthdaysPermissionRequest = (Callback) birthdaysRequestCache;
            // Anniversary chain mirroring the birthday one. The difference is that the final
            // AnniversaryPermissionLambda is a NullaryFunction rather than a Callback, so the two
            // request callbacks are not interchangeable at the call site.
            LauncherContract anniversariesContract = new LauncherContract((byte) 4);
            boolean anniversariesResultInputsChanged = composer2.f(isDateSelectable) | composer2.changed(viewModel);
            Object anniversariesResultCache = composer2.O();
            if (anniversariesResultInputsChanged || anniversariesResultCache == empty) {
                anniversariesResultCache = new ContactPermissionLambda(isDateSelectable, viewModel, (byte) 1);
                composer2.updateRememberedValue(anniversariesResultCache);
            }
            PermissionLauncher launchContactSyncPermissionForAnniversariesRequest =
                    FunctionAdapterUtil.rememberLauncher(anniversariesContract, (Callback) anniversariesResultCache,
                    composer2);
            boolean anniversariesRequestInputsChanged = composer2.f(dateTimePickerDialog) | composer2.changed(viewModel)
                    | composer2.changed(launchContactSyncPermissionForAnniversariesRequest);
            Object anniversariesRequestCache = composer2.O();
            if (anniversariesRequestInputsChanged || anniversariesRequestCache == empty) {
                anniversariesRequestCache = new AnniversaryPermissionLambda(dateTimePickerDialog, viewModel,
                        launchContactSyncPermissionForAnniversariesRequest, (byte) 3);
                composer2.updateRememberedValue(anniversariesRequestCache);
            }
            NullaryFunction launchAnniversariesPermissionRequest = (NullaryFunction) anniversariesRequestCache;
            // A Boolean flag, initially false, that decides through readPendingExportFlag whether
            // SyncHistorySheet is composed. The main section's openSyncHistory callback and the
            // sheet's own dismiss callback both wrap this holder.
            Object exportFlagCache = composer2.O();
            if (exportFlagCache == empty) {
                exportFlagCache = BitMaskUtil.stateOf(Boolean.FALSE);
                composer2.updateRememberedValue(exportFlagCache);
            }
            MutableState pendingExportCalendarId = (MutableState) exportFlagCache;
            // Each of the next flags comes from f93.N with an empty key array and a
            // FlagStateFactory remembered once; the factories differ only in their byte argument.
            // The resulting holders are read below as Booleans, so each factory must produce a
            // Boolean value.
            Object[] writeKeys = new Object[0];
            Object writeFactoryCache = composer2.O();
            if (writeFactoryCache == empty) {
                writeFactoryCache = new FlagStateFactory((byte) 6);
                composer2.updateRememberedValue(writeFactoryCache);
            }
            // pendingWriteAfterLocalNetworkPermission is the first input to
            // DestinationResolver.resolve. The accounts section's onClose and the main section's
            // StateToggleLambda with byte 0 both wrap it.
            MutableState pendingWriteAfterLocalNetworkPermission = (MutableState) f93.N(writeKeys, (NullaryFunction) writeFactoryCache,
                    composer2, 48);
            Object[] birthdaysKeys = new Object[0];
            Object birthdaysFactoryCache = composer2.O();
            if (birthdaysFactoryCache == empty) {
                birthdaysFactoryCache = new FlagStateFactory((byte) 7);
                composer2.updateRememberedValue(birthdaysFactoryCache);
            }
            // pendingBirthdaysPermissionRequest is the third resolve input. The subscriptions
            // section's onClose and the main section's StateToggleLambda with byte 1 wrap it.
            MutableState pendingBirthdaysPermissionRequest = (MutableState) f93.N(birthdaysKeys, (NullaryFunction) birthdaysFactoryCache,
                    composer2, 48);
            Object[] anniversariesKeys = new Object[0];
            Object anniversariesFactoryCache = composer2.O();
            if (anniversariesFactoryCache == empty) {
                anniversariesFactoryCache = new FlagStateFactory((byte) 2);
                composer2.updateRememberedValue(anniversariesFactoryCache);
            }
            // pendingAnniversariesPermissionRequest is not a resolve input. It gates ExportSheet
            // below and is wrapped by the main section's openExportSheet.
            MutableState pendingAnniversariesPermissionRequest = (MutableState) f93.N(anniversariesKeys,
                    (NullaryFunction) anniversariesFactoryCache, composer2, 48);
            Object[] importKeys = new Object[0];
            Object importFactoryCache = composer2.O();
            if (importFactoryCache == empty) {
                importFactoryCache = new FlagStateFactory((byte) 3);
                composer2.updateRememberedValue(importFactoryCache);
            }
            // pendingImportCalendarId gates BackupSheet and is a key of BackupSheetRequestEffect;
            // the main section's openBackupSheet wraps it.
            MutableState pendingImportCalendarId = (MutableState) f93.N(importKeys, (NullaryFunction) importFactoryCache, composer2, 48);
            // backupViewModel may be null. Without it no flow is collected, sheetRequestedState
            // stays null, backupSheetRequested is false and BackupSheet is never composed, even
            // when its flag is set.
            StateFlow sheetRequested;
            if (backupViewModel != null) {
                sheetRequested = backupViewModel.getSheetRequested();
            } else {
                sheetRequested = null;
            }
            ValueProvider sheetRequestedState;
            if (sheetRequested == null) {
                composer2.b0(6608965);
                composer2.s();
                sheetRequestedState = null;
            } else {
                composer2.b0(-415428804);
                sheetRequestedState = StateCollectors.collect(sheetRequested, composer2);
                composer2.s();
            }
            boolean backupSheetRequested;
            // Both conditions are needed: a null holder means there is no backup view model, and a
            // false value means no request. Example: a view model whose sheetRequested flow holds
            // true gives true, while a missing view model gives false without reading any flow.
            if (sheetRequestedState != null && (Boolean) sheetRequestedState.getValue()) {
                backupSheetRequested = true;
            } else {
                backupSheetRequested = false;
            }
            Boolean backupSheetRequestedKey = backupSheetRequested;
            // The effect object is rebuilt when backupSheetRequested, the pendingImportCalendarId
            // holder or backupViewModel changes. launchEffect is given the boxed
            // backupSheetRequested value as its key, so flipping it from false to true yields a
            // different key.
            boolean sheetRequestInputsChanged = composer2.changed(backupSheetRequested) | composer2.f(pendingImportCalendarId)
                    | composer2.changed(backupViewModel);
            Object sheetRequestEffectCache = composer2.O();
            if (sheetRequestInputsChanged || sheetRequestEffectCache == empty) {
                sheetRequestEffectCache = new BackupSheetRequestEffect(backupSheetRequested, backupViewModel,
                        pendingImportCalendarId, null);
                composer2.updateRememberedValue(sheetRequestEffectCache);
            }
            CalendarBackupUi.launchEffect(composer2, (vy1) sheetRequestEffectCache, backupSheetRequestedKey);
            // Only the current value is kept; the holder itself is not stored, so the main section
            // receives a plain boolean.
            boolean showSyncLookbackDialog = (Boolean) StateCollectors.collect(viewModel.getSyncLookbackSheetRequested(),
                    composer2).getValue();
            // Same optional pattern as sheetRequested: without backupViewModel no model is
            // collected, and buildBackupRowState receives null.
            StateFlow backupModel;
            if (backupViewModel != null) {
                backupModel = backupViewModel.getModel();
            } else {
                backupModel = null;
            }
            ValueProvider backupModelState;
            if (backupModel == null) {
                composer2.b0(7157541);
                composer2.s();
                backupModelState = null;
            } else {
                composer2.b0(-415411108);
                backupModelState = StateCollectors.collect(backupModel, composer2);
                composer2.s();
            }
            // backupRowState is a Pair. The main section casts its first element to String as the
            // backup row label and unboxes its second element to a boolean, so a null second
            // element would throw there.
            Pair backupRowState = CalendarBackupUi.buildBackupRowState(
                    backupModelState != null ? (BackupModel) backupModelState.getValue() : null, composer2);
            Object[] historyKeys = new Object[0];
            Object historyFactoryCache = composer2.O();
            if (historyFactoryCache == empty) {
                historyFactoryCache = new FlagStateFactory((byte) 4);
                composer2.updateRememberedValue(historyFactoryCache);
            }
            // syncHistorySheetOpen is the second resolve input. The contacts section's close
            // callback and the main section's StateToggleLambda with byte 2 both wrap it.
            MutableState syncHistorySheetOpen = (MutableState) f93.N(historyKeys, (NullaryFunction) historyFactoryCache, composer2, 48);
            // The two entry flags start from the navigateToTags and navigateToDeviceCalendars
            // arguments through InitialFlagFactory. Each factory is rebuilt when its argument is
            // reported changed, and unlike the other flag calls these f93.N calls pass 0 as their
            // last argument.
            Object[] tagsKeys = new Object[0];
            boolean navigateToTagsChanged = composer2.changed(navigateToTags);
            Object tagsFactoryCache = composer2.O();
            if (navigateToTagsChanged || tagsFactoryCache == empty) {
                tagsFactoryCache = new InitialFlagFactory((byte) 0, navigateToTags);
                composer2.updateRememberedValue(tagsFactoryCache);
            }
            MutableState tagsEntryActiveAfterBackupRestore = (MutableState) f93.N(tagsKeys, (NullaryFunction) tagsFactoryCache,
                    composer2, 0);
            Object[] deviceKeys = new Object[0];
            boolean navigateToDeviceCalendarsChanged = composer2.changed(navigateToDeviceCalendars);
            Object deviceFactoryCache = composer2.O();
            if (navigateToDeviceCalendarsChanged || deviceFactoryCache == empty) {
                deviceFactoryCache = new InitialFlagFactory((byte) 1, navigateToDeviceCalendars);
                composer2.updateRememberedValue(deviceFactoryCache);
            }
            MutableState deviceCalendarEntryActiveAfterBackupRestore = (MutableState) f93.N(deviceKeys,
                    (NullaryFunction) deviceFactoryCache, composer2, 0);
            Object[] pickerKeys = new Object[0];
            Object pickerFactoryCache = composer2.O();
            if (pickerFactoryCache == empty) {
                pickerFactoryCache = new FlagStateFactory((byte) 5);
                composer2.updateRememberedValue(pickerFactoryCache);
            }
            // subscriptionFilePickerLaunched is the sixth resolve input. The offline calendars
            // section's close callback wraps it, and the main section receives a StateToggleLambda
            // with byte 4 over it.
            MutableState subscriptionFilePickerLaunched = (MutableState) f93.N(pickerKeys, (NullaryFunction) pickerFactoryCache,
                    composer2, 48);
            // Holds the chosen IcsImportFile, or null. IcsImportResultLambda and
            // IcsImportConfirmLambda capture this holder, and the import sheet below is composed
            // only while it is non-null.
            Object importFileCache = composer2.O();
            if (importFileCache == empty) {
                importFileCache = BitMaskUtil.stateOf(null);
                composer2.updateRememberedValue(importFileCache);
            }
            MutableState pendingImportFile = (MutableState) importFileCache;
            // Strings are resolved during composition and used as remember keys, so the snackbar
            // callbacks are rebuilt whenever the resolved text changes.
            String subscriptionRemoved = CursorUtil.stringOf(composer2, R.string.snackbar_subscription_removed);
            String undoLabel = CursorUtil.stringOf(composer2, R.string.snackbar_action_undo);
            String subscriptionAlreadyExists = CursorUtil.stringOf(composer2,
                    R.string.snackbar_subscription_already_exists);
            boolean removedSnackbarInputsChanged = composer2.changed(viewModel) | composer2.f(subscriptionRemoved)
                    | composer2.f(undoLabel);
            Object removedSnackbarCache = composer2.O();
            if (removedSnackbarInputsChanged || removedSnackbarCache == empty) {
                removedSnackbarCache = new SettingsActionLambda(viewModel, subscriptionRemoved, undoLabel, (byte) 8);
                composer2.updateRememberedValue(removedSnackbarCache);
            }
            Callback showSubscriptionRemovedUndoSnackbar = (Callback) removedSnackbarCache;
            // showSubscriptionImportedUndoSnackbar is a three-argument callback built from
            // SubscriptionExistsLambda and the already-exists message. Both the main and
            // subscriptions sections receive it.
            boolean existsSnackbarInputsChanged = composer2.changed(viewModel) | composer2.f(subscriptionAlreadyExists);
            Object existsSnackbarCache = composer2.O();
            if (existsSnackbarInputsChanged || existsSnackbarCache == empty) {
                existsSnackbarCache = new SubscriptionExistsLambda(viewModel, subscriptionAlreadyExists, (byte) 11);
                composer2.updateRememberedValue(existsSnackbarCache);
            }
            ThreeArgLambda showSubscriptionImportedUndoSnackbar = (ThreeArgLambda) existsSnackbarCache;
            // Backup error messages: the build-failed text goes to BackupExportLambda in the main
            // section, the write-failed text to the writer's result lambda and the read-failed
            // text to the reader's result lambda.
            String backupErrorBuildFailed = CursorUtil.stringOf(composer2, R.string.backup_error_build_failed);
            String backupErrorWriteFailed = CursorUtil.stringOf(composer2, R.string.backup_error_write_failed);
            String backupErrorReadFailed = CursorUtil.stringOf(composer2, R.string.backup_error_read_failed);
            // The sheet state for InfoSheet is obtained on every pass, not only while the info
            // sheet is shown. Its two integer arguments are passed through as given.
            SheetStateHolder zoneId = SheetStates.remember(6, 2, composer2, null);
            // SnackbarEffect is rebuilt when uiState or viewModel changes. It runs through
            // launchEffectWithKeys together with snackbarMessage and snackbarDetail, so a new
            // message or detail string hands the effect different keys.
            String syncHistorySummary = readUiState(uiState).snackbarMessage;
            String syncHistoryDetail = readUiState(uiState).snackbarDetail;
            boolean snackbarInputsChanged = composer2.f(uiState) | composer2.changed(viewModel);
            Object snackbarEffectCache = composer2.O();
            if (snackbarInputsChanged || snackbarEffectCache == empty) {
                snackbarEffectCache = new SnackbarEffect(uiState, themeProvider, viewModel, null);
                composer2.updateRememberedValue(snackbarEffectCache);
            }
            CalendarBackupUi.launchEffectWithKeys(syncHistorySummary, syncHistoryDetail, (vy1) snackbarEffectCache,
                    composer2);
            // navigateAfterBackup is a nullable Boolean used directly as the effect key.
            // NavigationEffect captures onNavigateToDayWithCalendar and the uiState holder itself
            // rather than a copied value.
            Boolean backupResult = readUiState(uiState).navigateAfterBackup;
            boolean navigationInputsChanged = composer2.f(uiState) | composer2.f(onNavigateToDayWithCalendar);
            Object navigationEffectCache = composer2.O();
            if (navigationInputsChanged || navigationEffectCache == empty) {
                navigationEffectCache = new NavigationEffect(onNavigateToDayWithCalendar, uiState, null);
                composer2.updateRememberedValue(navigationEffectCache);
            }
            CalendarBackupUi.launchEffect(composer2, (vy1) navigationEffectCache, backupResult);
            // Four import messages. The first three go to the file-picker result lambda, and
            // importFailedError goes only to the confirm lambda of the import sheet. failedError
            // holds the file-not-found text.
            String noEventsError = CursorUtil.stringOf(composer2, R.string.error_import_no_events);
            String invalidFormatError = CursorUtil.stringOf(composer2, R.string.error_import_invalid_format);
            String failedError = CursorUtil.stringOf(composer2, R.string.error_import_file_not_found);
            String importFailedError = CursorUtil.stringOf(composer2, R.string.error_import_failed);
            // ICS file picker. Its result lambda depends on six keys, while pendingImportFile is
            // captured without being a key because that holder never changes.
            LauncherContract icsContract = new LauncherContract((byte) 1);
            boolean icsInputsChanged = composer2.changed(coroutineScope) | composer2.changed(onReceiveCommand)
                    | composer2.changed(viewModel) | composer2.f(invalidFormatError) | composer2.f(noEventsError)
                    | composer2.f(failedError);
            Object icsResultCache = composer2.O();
            if (icsInputsChanged || icsResultCache == empty) {
                icsResultCache = new IcsImportResultLambda(coroutineScope, onReceiveCommand, viewModel,
                        invalidFormatError, noEventsError, pendingImportFile, failedError);
                composer2.updateRememberedValue(icsResultCache);
            }
            PermissionLauncher icsFilePickerLauncher = FunctionAdapterUtil.rememberLauncher(icsContract,
                    (Callback) icsResultCache, composer2);
            // Backup writer: DispatchLambda3 with byte 19 over viewModel, coroutineScope,
            // onSubscriptionImported and the write-failed text. The launcher it yields reaches
            // BackupExportLambda in the main section.
            LauncherContract writeContract = new LauncherContract((byte) 0);
            boolean writeInputsChanged = composer2.changed(viewModel) | composer2.changed(coroutineScope)
                    | composer2.changed(onSubscriptionImported) | composer2.f(backupErrorWriteFailed);
            Object writeResultCache = composer2.O();
            if (writeInputsChanged || writeResultCache == empty) {
                writeResultCache = new DispatchLambda3(viewModel, coroutineScope, onSubscriptionImported,
                        backupErrorWriteFailed, (byte) 19);
                composer2.updateRememberedValue(writeResultCache);
            }
            PermissionLauncher backupFileWriter = FunctionAdapterUtil.rememberLauncher(writeContract,
                    (Callback) writeResultCache, composer2);
            // Backup reader: DispatchLambda3 with byte 20 over coroutineScope,
            // onSubscriptionRefreshed, viewModel and the read-failed text. The main section wraps
            // the launcher in LaunchLambda with byte 5 as onRestoreBackup.
            LauncherContract readContract = new LauncherContract((byte) 1);
            boolean readInputsChanged = composer2.changed(coroutineScope) | composer2.changed(onSubscriptionRefreshed)
                    | composer2.changed(viewModel) | composer2.f(backupErrorReadFailed);
            Object readResultCache = composer2.O();
            if (readInputsChanged || readResultCache == empty) {
                readResultCache = new DispatchLambda3(coroutineScope, onSubscriptionRefreshed, viewModel,
                        backupErrorReadFailed, (byte) 20);
                composer2.updateRememberedValue(readResultCache);
            }
            PermissionLauncher backupFileReader = FunctionAdapterUtil.rememberLauncher(readContract,
                    (Callback) readResultCache, composer2);
            // Collected after the launchers; the restore dialogs near the end read it through
            // readBackupState.
            MutableState backupRestoreState = StateCollectors.collect(viewModel.getBackupRestoreState(), composer2);
            // navigateToTags wins when both arguments are true: (true, true) gives Tags, (false,
            // true) gives DeviceCalendars and (false, false) gives null.
            SettingsDestination entryDestination;
            if (navigateToTags) {
                entryDestination = SettingsDestination.Tags;
            } else if (navigateToDeviceCalendars) {
                entryDestination = SettingsDestination.DeviceCalendars;
            } else {
                entryDestination = null;
            }
            int noDestination = -1;
            // A null destination is keyed as -1, which cannot equal any enum ordinal. Both
            // EntryActiveLambda instances capture the same entryDestination and differ only in the
            // flag they wrap and in their byte argument.
            boolean tagsEntryInputsChanged = composer2.changed(entryDestination == null ? -1 : entryDestination.ordinal())
                    | composer2.f(onNavigateToDayWithCalendar) | composer2.f(tagsEntryActiveAfterBackupRestore);
            Object tagsEntryCache = composer2.O();
            if (tagsEntryInputsChanged || tagsEntryCache == empty) {
                tagsEntryCache = new EntryActiveLambda(entryDestination, onNavigateToDayWithCalendar,
                        tagsEntryActiveAfterBackupRestore, (byte) 0);
                composer2.updateRememberedValue(tagsEntryCache);
            }
            NullaryFunction onTagsEntryActiveChanged = (NullaryFunction) tagsEntryCache;
            boolean deviceEntryInputsChanged = composer2.changed(entryDestination != null ? entryDestination.ordinal()
                    : noDestination) | composer2.f(onNavigateToDayWithCalendar)
                    | composer2.f(deviceCalendarEntryActiveAfterBackupRestore);
            Object deviceEntryCache = composer2.O();
            if (deviceEntryInputsChanged || deviceEntryCache == empty) {
                deviceEntryCache = new EntryActiveLambda(entryDestination, onNavigateToDayWithCalendar,
                        deviceCalendarEntryActiveAfterBackupRestore, (byte) 1);
                composer2.updateRememberedValue(deviceEntryCache);
            }
            NullaryFunction onDeviceCalendarEntryActiveChanged = (NullaryFunction) deviceEntryCache;
            // The back handler is enabled while any of the six resolve flags is true. Example:
            // only syncHistorySheetOpen true gives true, and all six false gives false.
            boolean backHandlerEnabled = (Boolean) pendingWriteAfterLocalNetworkPermission.getValue()
                    || (Boolean) syncHistorySheetOpen.getValue()
                    || (Boolean) pendingBirthdaysPermissionRequest.getValue()
                    || (Boolean) tagsEntryActiveAfterBackupRestore.getValue()
                    || (Boolean) deviceCalendarEntryActiveAfterBackupRestore.getValue()
                    || (Boolean) subscriptionFilePickerLaunched.getValue();
            // Every flag holder and both entry callbacks are checked, all joined with |, so
            // replacing any one of those objects rebuilds BackPressLambda.
            boolean backInputsChanged = composer2.f(tagsEntryActiveAfterBackupRestore) | composer2.f(onTagsEntryActiveChanged)
                    | composer2.f(deviceCalendarEntryActiveAfterBackupRestore)
                    | composer2.f(onDeviceCalendarEntryActiveChanged)
                    | composer2.f(pendingWriteAfterLocalNetworkPermission) | composer2.f(syncHistorySheetOpen)
                    | composer2.f(pendingBirthdaysPermissionRequest) | composer2.f(subscriptionFilePickerLaunched);
            Object backCache = composer2.O();
            if (backInputsChanged || backCache == empty) {
                backCache = new BackPressLambda(onTagsEntryActiveChanged, onDeviceCalendarEntryActiveChanged,
                        tagsEntryActiveAfterBackupRestore, deviceCalendarEntryActiveAfterBackupRestore,
                        pendingWriteAfterLocalNetworkPermission, syncHistorySheetOpen,
                        pendingBirthdaysPermissionRequest, subscriptionFilePickerLaunched);
                composer2.updateRememberedValue(backCache);
            }
            // handleBack receives the enabled state computed above and the remembered
            // BackPressLambda; the two trailing zeros are passed as given.
            FunctionAdapterUtil.handleBack(backHandlerEnabled, (NullaryFunction) backCache, composer2, 0, 0);
            // The same six flags are read again and passed in the order resolve takes them: write
            // flag, sync history, birthdays, tags entry, device entry, picker. Swapping any two
            // arguments would change which flag selects which destination.
            boolean writeOpen = (Boolean) pendingWriteAfterLocalNetworkPermission.getValue();
            boolean historyOpen = (Boolean) syncHistorySheetOpen.getValue();
            boolean birthdaysOpen = (Boolean) pendingBirthdaysPermissionRequest.getValue();
            boolean tagsOpen = (Boolean) tagsEntryActiveAfterBackupRestore.getValue();
            boolean deviceOpen = (Boolean) deviceCalendarEntryActiveAfterBackupRestore.getValue();
            boolean pickerOpen = (Boolean) subscriptionFilePickerLaunched.getValue();
            SettingsDestination destination = DestinationResolver.resolve(writeOpen, historyOpen, birthdaysOpen,
                    tagsOpen, deviceOpen, pickerOpen);
            // Builds a full-size box. fillModifier covers the parent and the policy anchors
            // children at top start. The node then receives, in this order, its measure policy,
            // composition locals, group hash, a reconcile step and the materialized modifier.
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            ModifierChain fillModifier = Sizing.fill(modifierRoot);
            LayoutPolicy boxPolicy = BoxLayouts.policy(LayoutAnchors.topStart, false);
            int groupHash = Long.hashCode(ComposeHelpers.groupHash(composer2));
            LocalsMap locals = composer2.getCurrentCompositionLocalMap();
            ModifierChain materialized = ModifierMaterializer.materialize(composer2, fillModifier);
            composer2.f0();
            if (composer2.C()) {
                composer2.k(NodeConstructors.create);
            } else {
                composer2.p0();
            }
            ComposeNodeSetter.set(composer2, LayoutAnchors.setMeasurePolicy, boxPolicy);
            ComposeNodeSetter.set(composer2, LayoutAnchors.setLocals, locals);
            Integer hashKey = groupHash;
            ComposeNodeSetter.set(composer2, LayoutAnchors.setHash, hashKey);
            ComposeNodeSetter.reconcile(composer2);
            ComposeNodeSetter.set(composer2, LayoutAnchors.setModifier, materialized);
            // TransitionLambda with byte 4 is remembered once and given to
            // TransitionContent.Switch as its third argument.
            Object transitionCache = composer2.O();
            if (transitionCache == empty) {
                transitionCache = new TransitionLambda((byte) 4);
                composer2.updateRememberedValue(transitionCache);
            }
            // Switch receives destination and the label settingsDestination, plus a
            // SettingsDestinationLambda whose captured values match, in order, the leading
            // parameters of renderSettingsSection. A value added to one list needs the same
            // position in the other, or the values will be bound to the wrong parameters.
            TransitionContent.Switch(destination, null, (Callback) transitionCache, null, "settingsDestination", null,
                    cy.W(-1347993397,
                    new SettingsDestinationLambda(pendingSyncSearchResult, pendingWriteAfterLocalNetworkPermission,
                    viewModel, onICloudSignInSheetVisibilityChanged, launchDeviceCalendarPermissionRequest,
                    hasContactsPermission, launchNotificationPermissionRequest, syncHistorySheetOpen,
                    pendingBirthdaysPermissionRequest, showSubscriptionImportedUndoSnackbar,
                    showSubscriptionRemovedUndoSnackbar, launchDeviceCalendarReadPermissionRequest,
                    toggleDeviceCalendarSync, onTagsEntryActiveChanged, coroutineScope,
                    onDeviceCalendarEntryActiveChanged, hasReadCalendarPermission, hasWriteCalendarPermission,
                    launchDeviceCalendarPermissionAfterNotificationsRequest, subscriptionFilePickerLaunched,
                    exportViewModel, backupRowState, showSyncLookbackDialog, onNavigateToDayWithCalendar,
                    onUnsubscribed, icsFilePickerLauncher, pendingAnniversariesPermissionRequest,
                    pendingImportCalendarId, backupFileWriter, backupErrorBuildFailed, backupFileReader,
                    deviceCalendarEntryActiveAfterBackupRestore, launchAnniversariesPermissionRequest,
                    launchBirthdaysPermissionRequest, uiState, contactSyncPermissionNeeded, contactBirthdaysEnabled,
                    contactBirthdaysColor, contactBirthdaysReminder, birthdayCount, contactAnniversariesEnabled,
                    contactAnniversariesColor, contactAnniversariesReminder, anniversaryCount, timeFormat,
                    pendingHideAccountIds, subscriptions, localNetworkPermissionState, hasFeedAccounts,
                    accountFeedsSheet, themeProvider, deviceCalendarsEnabled, deviceCalendars,
                    enabledDeviceCalendarIds, offlineCalendars, calendars, calendarGroups, syncIntervalMs,
                    syncLookbackDays, defaultCalendar, writableDeviceCalendarGroups, subscriptionSyncing,
                    defaultReminderTimed, defaultReminderAllDay, defaultEventDuration, showDeclinedEvents,
                    deviceCalendarRemindersEnabled, hiddenDeviceCalendarIds, mutedDeviceCalendarIds,
                    calendarNotificationsBlockedBy, showEventEmojis, quickAddEnabled, changeNotificationsOn,
                    titleSuggestionsEnabled, firstDayOfWeek, showWeekNumbers, showMultiDayTimedInAllDayStrip,
                    widgetMaxEventsPerDay, widgetDetailedRows, searchActive, searchQuery, pendingExportCalendarId),
                    composer2),
                    composer2, 1597824, 42);
            // The snackbar host sits at the bottom center of the box with 16 padding and uses the
            // shared themeProvider.
            HorizontalAnchor bottomCenter = LayoutAnchors.bottomCenter;
            SnackbarHosts.host(themeProvider,
                    Paddings.padding(BoxScopeHolder.scope.align(modifierRoot, bottomCenter), 16.0F), null, composer2,
                    6, 4);
            // BackupSheet needs both its flag and a non-null backupViewModel. Its dismiss callback
            // wraps the same flag and is rebuilt when that holder changes.
            if (readBackupSheetFlag(pendingImportCalendarId) && backupViewModel != null) {
                composer2.b0(67259726);
                boolean backupFlagChanged = composer2.f(pendingImportCalendarId);
                Object backupDismissCache = composer2.O();
                if (backupFlagChanged || backupDismissCache == empty) {
                    backupDismissCache = new StateCallbackLambda2(pendingImportCalendarId, (byte) 13);
                    composer2.updateRememberedValue(backupDismissCache);
                }
                CalendarBackupUi.BackupSheet(backupViewModel, onOpenTags, (NullaryFunction) backupDismissCache,
                        composer2, 0);
            } else {
                composer2.b0(11596157);
            }
            composer2.s();
            // ExportSheet needs its flag and a non-null exportViewModel, and receives the current
            // calendar groups list.
            if (readExportSheetFlag(pendingAnniversariesPermissionRequest) && exportViewModel != null) {
                composer2.b0(67606306);
                List groups = (List) calendarGroups.getValue();
                boolean exportFlagChanged = composer2.f(pendingAnniversariesPermissionRequest);
                Object exportDismissCache = composer2.O();
                if (exportFlagChanged || exportDismissCache == empty) {
                    exportDismissCache = new StateCallbackLambda2(pendingAnniversariesPermissionRequest, (byte) 14);
                    composer2.updateRememberedValue(exportDismissCache);
                }
                ExportSheets.ExportSheet(exportViewModel, groups, (NullaryFunction) exportDismissCache, composer2, 0);
            } else {
                composer2.b0(11596157);
            }
            composer2.s();
            // The import sheet is composed only while pendingImportFile holds a file. Everything
            // inside this branch, including its remembered callbacks, is skipped while the holder
            // is null.
            IcsImportFile file = readPendingImportFile(pendingImportFile);
            if (file == null) {
                composer2.b0(67968447);
            } else {
                composer2.b0(67968448);
                // Two optional ids are derived from one default calendar value. Example: a Device
                // default with calendar id 7 gives roomCalendarId null and deviceCalendarId 7, and
                // a default of neither kind gives two nulls.
                DefaultCalendar current = (DefaultCalendar) defaultCalendar.getValue();
                DefaultCalendar.Room room;
                if (current instanceof DefaultCalendar.Room) {
                    room = (DefaultCalendar.Room) current;
                } else {
                    room = null;
                }
                Long roomCalendarId = room != null ? Long.valueOf(room.getCalendarId()) : null;
                DefaultCalendar current1 = (DefaultCalendar) defaultCalendar.getValue();
                DefaultCalendar.Device device;
                if (current1 instanceof DefaultCalendar.Device) {
                    device = (DefaultCalendar.Device) current1;
                } else {
                    device = null;
                }
                Long deviceCalendarId = device != null ? Long.valueOf(device.getCalendarId()) : null;
                List calendarList = (List) calendars.getValue();
                List writableGroups = (List) writableDeviceCalendarGroups.getValue();
                // groupIds is recomputed from calendarGroups only when composer2.f returns true
                // for that list; otherwise the Set from ComposeHelpers.toIdSet is reused.
                boolean groupsChanged = composer2.f((List) calendarGroups.getValue());
                Object groupIdsCache = composer2.O();
                if (groupsChanged || groupIdsCache == empty) {
                    groupIdsCache = ComposeHelpers.toIdSet((List) calendarGroups.getValue());
                    composer2.updateRememberedValue(groupIdsCache);
                }
                Set groupIds = (Set) groupIdsCache;
                // The target callback is rebuilt for a new file, view model or share-picker
                // callback. The dismiss callback below is remembered once, because it wraps only
                // the stable pendingImportFile holder.
                boolean targetInputsChanged = composer2.changed(viewModel) | composer2.changed(file)
                        | composer2.changed(onOpenIncomingSharePicker);
                Object targetCache = composer2.O();
                if (targetInputsChanged || targetCache == empty) {
                    targetCache = new IcsImportTargetLambda(viewModel, file, onOpenIncomingSharePicker, null);
                    composer2.updateRememberedValue(targetCache);
                }
                ThreeArgLambda onImportTargetSelected = (ThreeArgLambda) targetCache;
                Object dismissImportCache = composer2.O();
                if (dismissImportCache == empty) {
                    dismissImportCache = new StateCallbackLambda2(pendingImportFile, (byte) 15);
                    composer2.updateRememberedValue(dismissImportCache);
                }
                NullaryFunction onDismissImport = (NullaryFunction) dismissImportCache;
                // The confirm callback depends on six inputs, including context and the
                // import-failed text, and it also captures pendingImportFile.
                boolean confirmInputsChanged = composer2.changed(coroutineScope) | composer2.changed(viewModel) | composer2.changed(file)
                        | composer2.changed(onDefaultCalendarDialogRequested) | composer2.changed(context)
                        | composer2.f(importFailedError);
                Object confirmCache = composer2.O();
                if (confirmInputsChanged || confirmCache == empty) {
                    confirmCache = new IcsImportConfirmLambda(coroutineScope, viewModel, file,
                            onDefaultCalendarDialogRequested, context, importFailedError, pendingImportFile);
                    composer2.updateRememberedValue(confirmCache);
                }
                IcsImportSheetKt.IcsImportSheet(file, calendarList, roomCalendarId, writableGroups, deviceCalendarId,
                        groupIds, onImportTargetSelected, onDismissImport, (vy1) confirmCache, composer2, 12582912);
            }
            composer2.s();
            // SyncHistorySheet is gated by pendingExportCalendarId, the Boolean flag created
            // earlier with Boolean.FALSE.
            if (readPendingExportFlag(pendingExportCalendarId)) {
                composer2.b0(69927989);
                // hasIssues is true when the summary built from iCloudState and the accounts list
                // has a positive count: a count of 0 gives false and 2 gives true.
                boolean hasIssues = AccountRefs.summarizeSync(readUiState(uiState).iCloudState,
                        readUiState(uiState).accounts).count > 0;
                Object historyDismissCache = composer2.O();
                if (historyDismissCache == empty) {
                    historyDismissCache = new StateCallbackLambda2(pendingExportCalendarId, (byte) 16);
                    composer2.updateRememberedValue(historyDismissCache);
                }
                SyncHistorySheetKt.SyncHistorySheet(syncSessionStore, hasIssues, (NullaryFunction) historyDismissCache,
                        composer2, 384);
            } else {
                composer2.b0(11596157);
            }
            composer2.s();
            // The iCloud sheet works from iCloudState. Fields come only from an ICloudFormState;
            // any other state yields empty strings, loading false and no error. Example: a
            // signing-in state gives an empty appleId and appPassword with signingIn true.
            boolean showICloudSheet = readUiState(uiState).showICloudSheet;
            // emptyText is used only as the CalDAV server URL fallback; the iCloud branch uses its
            // own empty literals.
            String emptyText = "";
            if (showICloudSheet) {
                composer2.b0(70366360);
                ICloudState iCloudState = readUiState(uiState).iCloudState;
                ICloudFormState iCloudForm;
                if (iCloudState instanceof ICloudFormState) {
                    iCloudForm = (ICloudFormState) iCloudState;
                } else {
                    iCloudForm = null;
                }
                String appleId;
                if (iCloudForm != null) {
                    appleId = iCloudForm.appleId;
                } else {
                    appleId = null;
                }
                if (appleId == null) {
                    appleId = "";
                }
                String appPassword;
                if (iCloudForm != null) {
                    appPassword = iCloudForm.appPassword;
                } else {
                    appPassword = null;
                }
                if (appPassword == null) {
                    appPassword = "";
                }
                boolean loading = iCloudForm != null ? iCloudForm.loading : false;
                ErrorText error = iCloudForm != null ? iCloudForm.error : null;
                boolean signingIn = iCloudState instanceof ICloudSigningInState;
                // Each iCloud sheet callback is keyed on viewModel alone and differs only in its
                // lambda class and byte argument.
                boolean appleIdModelChanged = composer2.changed(viewModel);
                Object appleIdCache = composer2.O();
                if (appleIdModelChanged || appleIdCache == empty) {
                    appleIdCache = new ViewModelActionLambda(viewModel, (byte) 13);
                    composer2.updateRememberedValue(appleIdCache);
                }
                Callback onAppleIdChanged = (Callback) appleIdCache;
                boolean passwordModelChanged = composer2.changed(viewModel);
                Object passwordCache = composer2.O();
                if (passwordModelChanged || passwordCache == empty) {
                    passwordCache = new ViewModelActionLambda(viewModel, (byte) 14);
                    composer2.updateRememberedValue(passwordCache);
                }
                Callback onAppPasswordChanged = (Callback) passwordCache;
                boolean signInModelChanged = composer2.changed(viewModel);
                Object signInCache = composer2.O();
                if (signInModelChanged || signInCache == empty) {
                    signInCache = new ViewModelCommandLambda(viewModel, (byte) 19);
                    composer2.updateRememberedValue(signInCache);
                }
                NullaryFunction onSignIn = (NullaryFunction) signInCache;
                boolean dismissModelChanged = composer2.changed(viewModel);
                Object dismissCache = composer2.O();
                if (dismissModelChanged || dismissCache == empty) {
                    dismissCache = new ViewModelEventLambda(viewModel, (byte) 15);
                    composer2.updateRememberedValue(dismissCache);
                }
                NullaryFunction onDismiss = (NullaryFunction) dismissCache;
                boolean helpModelChanged = composer2.changed(viewModel);
                Object helpCache = composer2.O();
                if (helpModelChanged || helpCache == empty) {
                    helpCache = new ViewModelEventLambda(viewModel, (byte) 16);
                    composer2.updateRememberedValue(helpCache);
                }
                ICloudSignInSheetKt.ICloudSignInSheet(appleId, appPassword, loading, error, signingIn,
                        onAppleIdChanged, onAppPasswordChanged, onSignIn, onDismiss, (NullaryFunction) helpCache,
                        composer2, 0);
            } else {
                composer2.b0(11596157);
            }
            composer2.s();
            // CalDAV sheet branch. Everything inside, including two extra collect calls and a
            // launched effect, runs only while showCalDavSheet is true.
            if (readUiState(uiState).showCalDavSheet) {
                composer2.b0(71399869);
                boolean calDavEffectInputsChanged = composer2.changed(viewModel) | composer2.f(onDeviceCalendarSyncEnabled);
                Object calDavEffectCache = composer2.O();
                if (calDavEffectInputsChanged || calDavEffectCache == empty) {
                    calDavEffectCache = new CalDavSheetEffect(viewModel, onDeviceCalendarSyncEnabled,
                            pendingDeviceReadPermissionAfterRationale, null);
                    composer2.updateRememberedValue(calDavEffectCache);
                }
                // The effect key is UnitValue.INSTANCE, a constant, so launchEffect gets the same
                // key on every pass while the sheet stays shown. The effect object itself is
                // rebuilt when viewModel or onDeviceCalendarSyncEnabled changes.
                CalendarBackupUi.launchEffect(composer2, (vy1) calDavEffectCache, UnitValue.INSTANCE);
                // These two holders are collected only while the sheet is shown, separately from
                // the localNetworkPermissionState holder collected earlier.
                MutableState networkPermission = StateCollectors.collect(viewModel.getLocalNetworkPermissionState(), composer2);
                MutableState hintActive = StateCollectors.collect(viewModel.getLocalNetworkHintActive(), composer2);
                // serverUrl is the form's URL, or the empty string when calDavState is not a
                // FieldErrorState or the URL is null.
                CalDavFieldErrors calDavState = readUiState(uiState).calDavState;
                FieldErrorState calDavForm;
                if (calDavState instanceof FieldErrorState) {
                    calDavForm = (FieldErrorState) calDavState;
                } else {
                    calDavForm = null;
                }
                String url;
                if (calDavForm != null) {
                    url = calDavForm.serverUrl;
                } else {
                    url = null;
                }
                String serverUrl = url != null ? url : emptyText;
                // needsNetworkPermission is false whenever the rationale flag is true. Otherwise
                // it is the result of ReceiverGuard.needsPermission, given the current permission
                // state and a Boolean that is true when isLanHost accepts serverUrl or the hint is
                // active. Example: with the flag true, even a LAN URL gives false.
                boolean needsNetworkPermission = !readBooleanFlow(pendingDeviceReadPermissionAfterRationale)
                        && ReceiverGuard.needsPermission(LocalNetworkAddressKt.isLanHost(serverUrl)
                        || readHintActiveFlow(hintActive), readLocalNetworkState(networkPermission));
                // sheetState is passed whole, so the sheet sees the same calDavState used above,
                // whatever its concrete type.
                CalDavFieldErrors sheetState = readUiState(uiState).calDavState;
                // The five field setters share ViewModelSetterLambda and differ only in bytes 0 to
                // 4. Submit and dismiss use ViewModelEventLambda with bytes 17 and 18.
                boolean serverModelChanged = composer2.changed(viewModel);
                Object serverCache = composer2.O();
                if (serverModelChanged || serverCache == empty) {
                    serverCache = new ViewModelSetterLambda(viewModel, (byte) 0);
                    composer2.updateRememberedValue(serverCache);
                }
                Callback onServerUrlChanged = (Callback) serverCache;
                boolean usernameModelChanged = composer2.changed(viewModel);
                Object usernameCache = composer2.O();
                if (usernameModelChanged || usernameCache == empty) {
                    usernameCache = new ViewModelSetterLambda(viewModel, (byte) 1);
                    composer2.updateRememberedValue(usernameCache);
                }
                Callback onUsernameChanged = (Callback) usernameCache;
                boolean passwordModelChanged = composer2.changed(viewModel);
                Object passwordCache = composer2.O();
                if (passwordModelChanged || passwordCache == empty) {
                    passwordCache = new ViewModelSetterLambda(viewModel, (byte) 2);
                    composer2.updateRememberedValue(passwordCache);
                }
                Callback onPasswordChanged = (Callback) passwordCache;
                boolean accountNameModelChanged = composer2.changed(viewModel);
                Object accountNameCache = composer2.O();
                if (accountNameModelChanged || accountNameCache == empty) {
                    accountNameCache = new ViewModelSetterLambda(viewModel, (byte) 3);
                    composer2.updateRememberedValue(accountNameCache);
                }
                Callback onAccountNameChanged = (Callback) accountNameCache;
                boolean trustModelChanged = composer2.changed(viewModel);
                Object trustCache = composer2.O();
                if (trustModelChanged || trustCache == empty) {
                    trustCache = new ViewModelSetterLambda(viewModel, (byte) 4);
                    composer2.updateRememberedValue(trustCache);
                }
                Callback onTrustChanged = (Callback) trustCache;
                boolean submitModelChanged = composer2.changed(viewModel);
                Object submitCache = composer2.O();
                if (submitModelChanged || submitCache == empty) {
                    submitCache = new ViewModelEventLambda(viewModel, (byte) 17);
                    composer2.updateRememberedValue(submitCache);
                }
                NullaryFunction onSubmit = (NullaryFunction) submitCache;
                boolean dismissModelChanged = composer2.changed(viewModel);
                Object dismissCache = composer2.O();
                if (dismissModelChanged || dismissCache == empty) {
                    dismissCache = new ViewModelEventLambda(viewModel, (byte) 18);
                    composer2.updateRememberedValue(dismissCache);
                }
                NullaryFunction onDismiss = (NullaryFunction) dismissCache;
                // onRequestNetworkPermission is the byte 0 LocalNetworkLambda over the same three
                // values as the byte 1 instance built earlier.
                boolean permissionInputsChanged = composer2.f(onNavigateToAccountTreeBackup)
                        | composer2.changed(launchDeviceCalendarPermissionRequestAfterLocalNetworkPermission);
                Object permissionCache = composer2.O();
                if (permissionInputsChanged || permissionCache == empty) {
                    permissionCache = new LocalNetworkLambda(onNavigateToAccountTreeBackup,
                            launchDeviceCalendarPermissionRequestAfterLocalNetworkPermission,
                            pendingDeviceReadAfterLocalNetworkPermission, (byte) 0);
                    composer2.updateRememberedValue(permissionCache);
                }
                NullaryFunction onRequestNetworkPermission = (NullaryFunction) permissionCache;
                // Remembered once, since it wraps only the rationale flag holder; that is the flag
                // which forces needsNetworkPermission to false above.
                Object hintDismissCache = composer2.O();
                if (hintDismissCache == empty) {
                    hintDismissCache = new StateCallbackLambda2(pendingDeviceReadPermissionAfterRationale, (byte) 17);
                    composer2.updateRememberedValue(hintDismissCache);
                }
                // The title resource depends on calDavReauth: a non-null value picks the
                // sign-in-again title, and null picks the plain title.
                CalDavSignInSheetKt.CalDavSignInSheet(sheetState, onServerUrlChanged, onUsernameChanged,
                        onPasswordChanged, onAccountNameChanged, onTrustChanged, onSubmit, onDismiss,
                        needsNetworkPermission, onRequestNetworkPermission, (NullaryFunction) hintDismissCache,
                        CursorUtil.stringOf(composer2,
                        readUiState(uiState).calDavReauth != null ? R.string.signin_caldav_sign_in_again_title
                        : R.string.signin_caldav_title),
                        composer2, 0, 6, 0);
            } else {
                composer2.b0(11596157);
            }
            composer2.s();
            // Exactly one branch runs per restore state: a preview shows a summary with confirm
            // and cancel, a failure shows an error dialog, done shows a result dialog and idle
            // shows nothing. Every ViewModelCommandLambda here is keyed on viewModel and differs
            // only in bytes 12 to 15.
            BackupRestoreState restoreState = readBackupState(backupRestoreState);
            if (restoreState instanceof BackupRestorePreview) {
                composer2.b0(-551810733);
                BackupSummary summary = ((BackupRestorePreview) restoreState).summary;
                boolean confirmModelChanged = composer2.changed(viewModel);
                Object confirmCache = composer2.O();
                if (confirmModelChanged || confirmCache == empty) {
                    confirmCache = new ViewModelCommandLambda(viewModel, (byte) 12);
                    composer2.updateRememberedValue(confirmCache);
                }
                NullaryFunction onConfirmRestore = (NullaryFunction) confirmCache;
                boolean cancelModelChanged = composer2.changed(viewModel);
                Object cancelCache = composer2.O();
                if (cancelModelChanged || cancelCache == empty) {
                    cancelCache = new ViewModelCommandLambda(viewModel, (byte) 13);
                    composer2.updateRememberedValue(cancelCache);
                }
                BackupDialogs.SummaryDialog(summary, onConfirmRestore, (NullaryFunction) cancelCache, composer2, 0);
                composer2.s();
            } else if (restoreState instanceof BackupRestoreFailed) {
                composer2.b0(-551802611);
                BackupImportError importError = ((BackupRestoreFailed) restoreState).error;
                boolean dismissModelChanged = composer2.changed(viewModel);
                Object dismissCache = composer2.O();
                if (dismissModelChanged || dismissCache == empty) {
                    dismissCache = new ViewModelCommandLambda(viewModel, (byte) 14);
                    composer2.updateRememberedValue(dismissCache);
                }
                BackupDialogs.ErrorDialog(importError, (NullaryFunction) dismissCache, composer2, 0);
                composer2.s();
            } else if (restoreState instanceof BackupRestoreDone) {
                composer2.b0(-551796591);
                ImportResult result = ((BackupRestoreDone) restoreState).result;
                boolean dismissModelChanged = composer2.changed(viewModel);
                Object dismissCache = composer2.O();
                if (dismissModelChanged || dismissCache == empty) {
                    dismissCache = new ViewModelCommandLambda(viewModel, (byte) 15);
                    composer2.updateRememberedValue(dismissCache);
                }
                BackupDialogs.ResultDialog(result, (NullaryFunction) dismissCache, composer2, 0);
                composer2.s();
            } else {
                // Any state that is none of the four handled kinds ends the method through
                // Assertions.unreachable followed by a return, so the info sheet below is skipped
                // on that path.
                if (!BlendModeMapper.areEqual(restoreState, BackupRestoreIdle.INSTANCE)) {
                    composer2.b0(-551813484);
                    composer2.s();
                    Assertions.unreachable();
                    return;
                }
                composer2.b0(-551790775);
                composer2.s();
            }
            // The info sheet takes its title, message and count from uiState, plus three callbacks
            // keyed on viewModel with bytes 16 to 18.
            if (readUiState(uiState).showInfoSheet) {
                composer2.b0(74524080);
                String infoTitle = readUiState(uiState).infoTitle;
                String infoMessage = readUiState(uiState).infoMessage;
                int infoCount = readUiState(uiState).infoCount;
                boolean primaryModelChanged = composer2.changed(viewModel);
                Object primaryCache = composer2.O();
                if (primaryModelChanged || primaryCache == empty) {
                    primaryCache = new ViewModelCommandLambda(viewModel, (byte) 16);
                    composer2.updateRememberedValue(primaryCache);
                }
                NullaryFunction onPrimary = (NullaryFunction) primaryCache;
                boolean secondaryModelChanged = composer2.changed(viewModel);
                Object secondaryCache = composer2.O();
                if (secondaryModelChanged || secondaryCache == empty) {
                    secondaryCache = new ViewModelCommandLambda(viewModel, (byte) 17);
                    composer2.updateRememberedValue(secondaryCache);
                }
                NullaryFunction onSecondary = (NullaryFunction) secondaryCache;
                boolean dismissModelChanged = composer2.changed(viewModel);
                Object dismissCache = composer2.O();
                if (dismissModelChanged || dismissCache == empty) {
                    dismissCache = new ViewModelCommandLambda(viewModel, (byte) 18);
                    composer2.updateRememberedValue(dismissCache);
                }
                CalendarBackupUi.InfoSheet(zoneId, infoTitle, infoMessage, infoCount, onPrimary, onSecondary,
                        (NullaryFunction) dismissCache, composer2, 0);
            } else {
                composer2.b0(11596157);
            }
            // After the last conditional sheet the method returns. The only other exit is the
            // skipToGroupEnd call below, reached when the initial check fails.
            composer2.s();
            composer2.r();
            return;
        }
        composer2.skipToGroupEnd();
    }

    /**
     * Unboxes the flag that gates SyncHistorySheet. The holder starts as Boolean.FALSE, so the
     * first read returns false.
     */
    public static final boolean readPendingExportFlag(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Unboxes the flag that gates ExportSheet. It comes from f93.N and a FlagStateFactory, so a
     * non-Boolean value would throw ClassCastException here.
     */
    public static final boolean readExportSheetFlag(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Unboxes the flag that gates BackupSheet together with a non-null backupViewModel.
     */
    public static final boolean readBackupSheetFlag(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Casts without unboxing, so null passes through, and null is exactly the case in which the
     * import sheet is skipped.
     */
    public static final IcsImportFile readPendingImportFile(MutableState mutableState) {
        return (IcsImportFile) mutableState.getValue();
    }

    /**
     * Returns the restore state. The caller handles four concrete kinds and treats any other value
     * as unreachable.
     */
    public static final BackupRestoreState readBackupState(MutableState mutableState) {
        return (BackupRestoreState) mutableState.getValue();
    }

    /**
     * Casts the collected UI state. AccountSettingsSections calls it many times per pass instead
     * of keeping one value, and each call reads the holder again.
     */
    public static final AccountSettingsUiState readUiState(MutableState mutableState) {
        return (AccountSettingsUiState) mutableState.getValue();
    }

    /**
     * Reads syncIntervalMs with longValue, so values above 2147483647 keep all their digits
     * instead of being narrowed as the int readers would do.
     */
    public static final long readSyncIntervalMs(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).longValue();
    }

    /**
     * Reads subscriptionSyncing for the main section; a null value throws during unboxing.
     */
    public static final boolean readSubscriptionSyncing(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads hasFeedAccounts for the subscriptions section, where it sits beside the callback that
     * opens the feeds.
     */
    public static final boolean readHasFeedAccounts(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Casts accountFeedsSheet to FeedsSheetState for the subscriptions section; null passes
     * through.
     */
    public static final FeedsSheetState readEntryState(ValueProvider valueProvider) {
        return (FeedsSheetState) valueProvider.getValue();
    }

    /**
     * Reads defaultReminderTimed as an int for the main section.
     */
    public static final int readDefaultReminderTimed(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads defaultReminderAllDay as an int; any Number subtype is narrowed with intValue.
     */
    public static final int readDefaultReminderAllDay(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads defaultEventDuration as an int for the main section.
     */
    public static final int readDefaultEventDuration(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads showEventEmojis for the main section, paired with the ViewModelActionLambda callback
     * with byte 2.
     */
    public static final boolean readShowEventEmojis(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads quickAddEnabled for the main section, paired with the ViewModelActionLambda callback
     * with byte 3.
     */
    public static final boolean readQuickAddEnabled(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Composes one settings section. Its leading parameters are the values captured by
     * SettingsDestinationLambda in AccountSettingsSections, in the same order, followed by the
     * section scope, the SettingsDestination to draw and the composer. Each case wires remembered
     * callbacks to a view model and calls one section composable with them.
     */
    public static final void renderSettingsSection(ICloudAccountRef pendingSyncSearchResult,
            MutableState pendingWriteAfterLocalNetworkPermission, AccountSettingsViewModel viewModel,
            vy1 onICloudSignInSheetVisibilityChanged, NullaryFunction launchDeviceCalendarPermissionRequest,
            ValueProvider hasContactsPermission, PermissionLauncher launchNotificationPermissionRequest,
            MutableState syncHistorySheetOpen, MutableState pendingBirthdaysPermissionRequest,
            ThreeArgLambda showSubscriptionImportedUndoSnackbar, Callback showSubscriptionRemovedUndoSnackbar,
            NullaryFunction launchDeviceCalendarReadPermissionRequest, NullaryFunction toggleDeviceCalendarSync,
            NullaryFunction onTagsEntryActiveChanged, nv0 coroutineScope,
            NullaryFunction onDeviceCalendarEntryActiveChanged, ValueProvider hasReadCalendarPermission,
            ValueProvider hasWriteCalendarPermission, NullaryFunction launchDeviceCalendarPermissionAfterNotificationsRequest,
            MutableState subscriptionFilePickerLaunched, CalendarExportViewModel exportViewModel, Pair backupRowState,
            boolean showSyncLookbackDialog, NullaryFunction onNavigateToDayWithCalendar, NullaryFunction onUnsubscribed,
            PermissionLauncher icsFilePickerLauncher, MutableState pendingAnniversariesPermissionRequest,
            MutableState pendingImportCalendarId, PermissionLauncher backupFileWriter, String backupErrorBuildFailed,
            PermissionLauncher backupFileReader, MutableState deviceCalendarEntryActiveAfterBackupRestore,
            NullaryFunction launchAnniversariesPermissionRequest, Callback launchBirthdaysPermissionRequest,
            MutableState uiState, ValueProvider contactSyncPermissionNeeded, ValueProvider contactBirthdaysEnabled,
            ValueProvider contactBirthdaysColor, ValueProvider contactBirthdaysReminder, ValueProvider birthdayCount,
            ValueProvider contactAnniversariesEnabled, ValueProvider contactAnniversariesColor,
            ValueProvider contactAnniversariesReminder, ValueProvider anniversaryCount, ValueProvider timeFormat,
            MutableState pendingHideAccountIds, ValueProvider subscriptions, ValueProvider localNetworkPermissionState,
            ValueProvider hasFeedAccounts, ValueProvider accountFeedsSheet, ThemeProvider themeProvider,
            ValueProvider deviceCalendarsEnabled, ValueProvider deviceCalendars, ValueProvider enabledDeviceCalendarIds,
            ValueProvider offlineCalendars, ValueProvider calendars, ValueProvider calendarGroups,
            ValueProvider syncIntervalMs, ValueProvider syncLookbackDays, ValueProvider defaultCalendar,
            ValueProvider writableDeviceCalendarGroups, ValueProvider subscriptionSyncing,
            ValueProvider defaultReminderTimed, ValueProvider defaultReminderAllDay, ValueProvider defaultEventDuration,
            ValueProvider showDeclinedEvents, ValueProvider deviceCalendarRemindersEnabled,
            ValueProvider hiddenDeviceCalendarIds, ValueProvider mutedDeviceCalendarIds,
            ValueProvider calendarNotificationsBlockedBy, ValueProvider showEventEmojis, ValueProvider quickAddEnabled,
            ValueProvider changeNotificationsOn, ValueProvider titleSuggestionsEnabled, ValueProvider firstDayOfWeek,
            ValueProvider showWeekNumbers, ValueProvider showMultiDayTimedInAllDayStrip,
            ValueProvider widgetMaxEventsPerDay, ValueProvider widgetDetailedRows, ValueProvider searchActive,
            ValueProvider searchQuery, MutableState pendingExportCalendarId, ContentScope section,
            SettingsDestination subScreen, Composer composer) {
        // The switch uses the ordinal, so reordering the SettingsDestination constants changes
        // which section a destination draws. Ordinals 0 to 6 are handled, and any other ordinal is
        // treated as unreachable.
        int ordinal = subScreen.ordinal();
        Object empty = ComposerValues.EMPTY;
        switch (ordinal) {
            // Main page. Dozens of callbacks, each remembered with viewModel as its only key, are
            // built first, and then SettingsPage.Main is called with them and with plain values
            // read from the holders.
            case 0:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-116696539);
                    // state is read once for this case and passed whole to SettingsPage.Main.
                    AccountSettingsUiState state = readUiState(uiState);
                    boolean changed = composer2.changed(viewModel);
                    Object cache = composer2.O();
                    if (changed || cache == empty) {
                        cache = new ViewModelEventLambda(viewModel, (byte) 26);
                        composer2.updateRememberedValue(cache);
                    }
                    NullaryFunction onICloudSignIn = (NullaryFunction) cache;
                    boolean changed1 = composer2.changed(viewModel);
                    Object cache1 = composer2.O();
                    if (changed1 || cache1 == empty) {
                        cache1 = new ViewModelEventLambda(viewModel, (byte) 27);
                        composer2.updateRememberedValue(cache1);
                    }
                    NullaryFunction onICloudSignOut = (NullaryFunction) cache1;
                    boolean changed2 = composer2.changed(viewModel);
                    Object cache2 = composer2.O();
                    if (changed2 || cache2 == empty) {
                        cache2 = new ViewModelEventLambda(viewModel, (byte) 28);
                        composer2.updateRememberedValue(cache2);
                    }
                    NullaryFunction onICloudSyncNow = (NullaryFunction) cache2;
                    boolean changed3 = composer2.changed(viewModel);
                    Object cache3 = composer2.O();
                    if (changed3 || cache3 == empty) {
                        cache3 = new ViewModelSetterLambda(viewModel, (byte) 13);
                        composer2.updateRememberedValue(cache3);
                    }
                    Callback onCalDavServerChanged = (Callback) cache3;
                    boolean changed4 = composer2.changed(viewModel);
                    Object cache4 = composer2.O();
                    if (changed4 || cache4 == empty) {
                        cache4 = new ViewModelSetterLambda(viewModel, (byte) 14);
                        composer2.updateRememberedValue(cache4);
                    }
                    Callback onCalDavAccountRemoved = (Callback) cache4;
                    boolean changed5 = composer2.changed(viewModel);
                    Object cache5 = composer2.O();
                    if (changed5 || cache5 == empty) {
                        cache5 = new ViewModelEventLambda(viewModel, (byte) 29);
                        composer2.updateRememberedValue(cache5);
                    }
                    NullaryFunction onAddCalDavAccount = (NullaryFunction) cache5;
                    boolean changed6 = composer2.changed(viewModel);
                    Object cache6 = composer2.O();
                    if (changed6 || cache6 == empty) {
                        cache6 = new ViewModelCommandLambda(viewModel, (byte) 0);
                        composer2.updateRememberedValue(cache6);
                    }
                    NullaryFunction onSyncAllNow = (NullaryFunction) cache6;
                    boolean changed7 = composer2.changed(viewModel);
                    Object cache7 = composer2.O();
                    if (changed7 || cache7 == empty) {
                        cache7 = new ViewModelCommandLambda(viewModel, (byte) 1);
                        composer2.updateRememberedValue(cache7);
                    }
                    NullaryFunction onReconnectICloud = (NullaryFunction) cache7;
                    boolean changed8 = composer2.changed(viewModel);
                    Object cache8 = composer2.O();
                    if (changed8 || cache8 == empty) {
                        cache8 = new ViewModelCommandLambda(viewModel, (byte) 2);
                        composer2.updateRememberedValue(cache8);
                    }
                    NullaryFunction onDismissSyncError = (NullaryFunction) cache8;
                    boolean changed9 = composer2.changed(viewModel);
                    Object cache9 = composer2.O();
                    if (changed9 || cache9 == empty) {
                        cache9 = new ViewModelCommandLambda(viewModel, (byte) 3);
                        composer2.updateRememberedValue(cache9);
                    }
                    NullaryFunction onRetrySync = (NullaryFunction) cache9;
                    boolean changed10 = composer2.changed(viewModel);
                    Object cache10 = composer2.O();
                    if (changed10 || cache10 == empty) {
                        cache10 = new ViewModelSetterLambda(viewModel, (byte) 16);
                        composer2.updateRememberedValue(cache10);
                    }
                    Callback onCalendarVisibilityChanged = (Callback) cache10;
                    boolean changed11 = composer2.changed(viewModel);
                    Object cache11 = composer2.O();
                    if (changed11 || cache11 == empty) {
                        cache11 = new ViewModelSetterLambda(viewModel, (byte) 17);
                        composer2.updateRememberedValue(cache11);
                    }
                    Callback onCalendarColorChanged = (Callback) cache11;
                    boolean changed12 = composer2.changed(viewModel);
                    Object cache12 = composer2.O();
                    if (changed12 || cache12 == empty) {
                        cache12 = new ViewModelSetterLambda(viewModel, (byte) 18);
                        composer2.updateRememberedValue(cache12);
                    }
                    Callback onCalendarRenamed = (Callback) cache12;
                    boolean changed13 = composer2.changed(viewModel);
                    Object cache13 = composer2.O();
                    if (changed13 || cache13 == empty) {
                        cache13 = new ViewModelSetterLambda(viewModel, (byte) 19);
                        composer2.updateRememberedValue(cache13);
                    }
                    Callback onCalendarDeleted = (Callback) cache13;
                    boolean changed14 = composer2.changed(viewModel);
                    Object cache14 = composer2.O();
                    if (changed14 || cache14 == empty) {
                        cache14 = new ViewModelSetterLambda(viewModel, (byte) 20);
                        composer2.updateRememberedValue(cache14);
                    }
                    Callback onCalendarGroupToggled = (Callback) cache14;
                    boolean changed15 = composer2.changed(viewModel);
                    Object cache15 = composer2.O();
                    if (changed15 || cache15 == empty) {
                        cache15 = new ViewModelCommandLambda(viewModel, (byte) 4);
                        composer2.updateRememberedValue(cache15);
                    }
                    NullaryFunction onAddLocalCalendar = (NullaryFunction) cache15;
                    boolean changed16 = composer2.changed(viewModel);
                    Object cache16 = composer2.O();
                    if (changed16 || cache16 == empty) {
                        cache16 = new ViewModelSetterLambda(viewModel, (byte) 21);
                        composer2.updateRememberedValue(cache16);
                    }
                    Callback onCalendarSelected = (Callback) cache16;
                    // calendarList and groups are raw Lists, taken from the holders without
                    // element checks.
                    List calendarList = (List) calendars.getValue();
                    List groups = (List) calendarGroups.getValue();
                    // The sync interval is kept as a long through readSyncIntervalMs, so it is not
                    // narrowed the way the int settings are.
                    long intervalMs = readSyncIntervalMs(syncIntervalMs);
                    boolean changed17 = composer2.changed(viewModel);
                    Object cache17 = composer2.O();
                    if (changed17 || cache17 == empty) {
                        cache17 = new ViewModelSetterLambda(viewModel, (byte) 22);
                        composer2.updateRememberedValue(cache17);
                    }
                    Callback onSyncIntervalChanged = (Callback) cache17;
                    boolean changed18 = composer2.changed(viewModel);
                    Object cache18 = composer2.O();
                    if (changed18 || cache18 == empty) {
                        cache18 = new ViewModelCommandLambda(viewModel, (byte) 5);
                        composer2.updateRememberedValue(cache18);
                    }
                    NullaryFunction onSyncNow = (NullaryFunction) cache18;
                    int lookbackDays = readCountState(syncLookbackDays);
                    boolean changed19 = composer2.changed(viewModel);
                    Object cache19 = composer2.O();
                    if (changed19 || cache19 == empty) {
                        cache19 = new ViewModelSetterLambda(viewModel, (byte) 24);
                        composer2.updateRememberedValue(cache19);
                    }
                    Callback onSyncLookbackChanged = (Callback) cache19;
                    DefaultCalendar defaultCalendarValue = (DefaultCalendar) defaultCalendar.getValue();
                    List writableGroups = (List) writableDeviceCalendarGroups.getValue();
                    boolean changed20 = composer2.changed(viewModel);
                    Object cache20 = composer2.O();
                    if (changed20 || cache20 == empty) {
                        cache20 = new ViewModelSetterLambda(viewModel, (byte) 25);
                        composer2.updateRememberedValue(cache20);
                    }
                    Callback onDefaultCalendarChanged = (Callback) cache20;
                    List subscriptionList = (List) subscriptions.getValue();
                    boolean syncing = readSubscriptionSyncing(subscriptionSyncing);
                    boolean changed21 = composer2.changed(viewModel);
                    Object cache21 = composer2.O();
                    if (changed21 || cache21 == empty) {
                        cache21 = new ViewModelCommandLambda(viewModel, (byte) 6);
                        composer2.updateRememberedValue(cache21);
                    }
                    NullaryFunction onRefreshSubscriptions = (NullaryFunction) cache21;
                    boolean changed22 = composer2.changed(viewModel);
                    Object cache22 = composer2.O();
                    if (changed22 || cache22 == empty) {
                        cache22 = new ViewModelAsyncLambda(viewModel, (byte) 10);
                        composer2.updateRememberedValue(cache22);
                    }
                    vy1 onSubscriptionColorChanged = (vy1) cache22;
                    boolean changed23 = composer2.changed(viewModel);
                    Object cache23 = composer2.O();
                    if (changed23 || cache23 == empty) {
                        cache23 = new ViewModelSetterLambda(viewModel, (byte) 26);
                        composer2.updateRememberedValue(cache23);
                    }
                    Callback onSubscriptionToggled = (Callback) cache23;
                    boolean changed24 = composer2.changed(viewModel);
                    Object cache24 = composer2.O();
                    if (changed24 || cache24 == empty) {
                        cache24 = new ViewModelFourArgLambda(viewModel, (byte) 3);
                        composer2.updateRememberedValue(cache24);
                    }
                    FourArgLambda onSubscriptionEdited = (FourArgLambda) cache24;
                    boolean changed25 = composer2.changed(viewModel);
                    Object cache25 = composer2.O();
                    if (changed25 || cache25 == empty) {
                        cache25 = new ViewModelCommandLambda(viewModel, (byte) 7);
                        composer2.updateRememberedValue(cache25);
                    }
                    NullaryFunction onAddSubscription = (NullaryFunction) cache25;
                    // The local-network permission state is cast without unboxing, so null passes
                    // through to SettingsPage.Main.
                    NetworkPermissionState networkPermission = (NetworkPermissionState) localNetworkPermissionState
                            .getValue();
                    int reminderTimed = readDefaultReminderTimed(defaultReminderTimed);
                    int reminderAllDay = readDefaultReminderAllDay(defaultReminderAllDay);
                    int eventDuration = readDefaultEventDuration(defaultEventDuration);
                    boolean changed26 = composer2.changed(viewModel);
                    Object cache26 = composer2.O();
                    if (changed26 || cache26 == empty) {
                        cache26 = new ViewModelSetterLambda(viewModel, (byte) 27);
                        composer2.updateRememberedValue(cache26);
                    }
                    Callback onDefaultReminderTimedChanged = (Callback) cache26;
                    boolean changed27 = composer2.changed(viewModel);
                    Object cache27 = composer2.O();
                    if (changed27 || cache27 == empty) {
                        cache27 = new ViewModelSetterLambda(viewModel, (byte) 28);
                        composer2.updateRememberedValue(cache27);
                    }
                    Callback onDefaultReminderAllDayChanged = (Callback) cache27;
                    boolean changed28 = composer2.changed(viewModel);
                    Object cache28 = composer2.O();
                    if (changed28 || cache28 == empty) {
                        cache28 = new ViewModelSetterLambda(viewModel, (byte) 29);
                        composer2.updateRememberedValue(cache28);
                    }
                    Callback onDefaultEventDurationChanged = (Callback) cache28;
                    // backupRowState comes from buildBackupRowState, and its second element is
                    // unboxed here, so a null would throw NullPointerException.
                    String backupLabel = (String) backupRowState.getFirst();
                    boolean backupEnabled = (Boolean) backupRowState.getSecond();
                    // Birthday and anniversary counts are read inline rather than through helpers,
                    // with the same intValue narrowing.
                    int birthdays = ((Number) birthdayCount.getValue()).intValue();
                    int anniversaries = ((Number) anniversaryCount.getValue()).intValue();
                    boolean deviceEnabled = (Boolean) deviceCalendarsEnabled.getValue();
                    List deviceCalendarList = (List) deviceCalendars.getValue();
                    Set enabledIds = (Set) enabledDeviceCalendarIds.getValue();
                    boolean declined = readEnabledState(showDeclinedEvents);
                    boolean changed29 = composer2.changed(viewModel);
                    Object cache29 = composer2.O();
                    if (changed29 || cache29 == empty) {
                        cache29 = new ViewModelActionLambda(viewModel, (byte) 0);
                        composer2.updateRememberedValue(cache29);
                    }
                    Callback onShowDeclinedEventsChanged = (Callback) cache29;
                    boolean deviceReminders = readVisibleState(deviceCalendarRemindersEnabled);
                    boolean changed30 = composer2.changed(viewModel);
                    Object cache30 = composer2.O();
                    if (changed30 || cache30 == empty) {
                        cache30 = new ViewModelActionLambda(viewModel, (byte) 1);
                        composer2.updateRememberedValue(cache30);
                    }
                    Callback onDeviceCalendarRemindersChanged = (Callback) cache30;
                    boolean changed31 = composer2.changed(viewModel);
                    Object cache31 = composer2.O();
                    if (changed31 || cache31 == empty) {
                        cache31 = new ViewModelCommandLambda(viewModel, (byte) 9);
                        composer2.updateRememberedValue(cache31);
                    }
                    NullaryFunction onRefreshDeviceCalendars = (NullaryFunction) cache31;
                    Set hiddenIds = readSetState(hiddenDeviceCalendarIds);
                    Set mutedIds = readSelectionState(mutedDeviceCalendarIds);
                    NotificationBlockers blockers = readSourceState(calendarNotificationsBlockedBy);
                    boolean changed32 = composer2.changed(viewModel);
                    Object cache32 = composer2.O();
                    if (changed32 || cache32 == empty) {
                        cache32 = new ViewModelAsyncLambda(viewModel, (byte) 11);
                        composer2.updateRememberedValue(cache32);
                    }
                    vy1 onHiddenDeviceCalendarToggled = (vy1) cache32;
                    boolean changed33 = composer2.changed(viewModel);
                    Object cache33 = composer2.O();
                    if (changed33 || cache33 == empty) {
                        cache33 = new ViewModelAsyncLambda(viewModel, (byte) 12);
                        composer2.updateRememberedValue(cache33);
                    }
                    vy1 onMutedDeviceCalendarToggled = (vy1) cache33;
                    boolean emojis = readShowEventEmojis(showEventEmojis);
                    boolean changed34 = composer2.changed(viewModel);
                    Object cache34 = composer2.O();
                    if (changed34 || cache34 == empty) {
                        cache34 = new ViewModelActionLambda(viewModel, (byte) 2);
                        composer2.updateRememberedValue(cache34);
                    }
                    Callback onShowEventEmojisChanged = (Callback) cache34;
                    boolean quickAdd = readQuickAddEnabled(quickAddEnabled);
                    boolean changed35 = composer2.changed(viewModel);
                    Object cache35 = composer2.O();
                    if (changed35 || cache35 == empty) {
                        cache35 = new ViewModelActionLambda(viewModel, (byte) 3);
                        composer2.updateRememberedValue(cache35);
                    }
                    Callback onQuickAddEnabledChanged = (Callback) cache35;
                    boolean changeNotifications = readChangeNotificationsOn(changeNotificationsOn);
                    boolean titleSuggestions = readTitleSuggestionsEnabled(titleSuggestionsEnabled);
                    boolean changed36 = composer2.changed(viewModel);
                    Object cache36 = composer2.O();
                    if (changed36 || cache36 == empty) {
                        cache36 = new ViewModelActionLambda(viewModel, (byte) 4);
                        composer2.updateRememberedValue(cache36);
                    }
                    Callback onTitleSuggestionsEnabledChanged = (Callback) cache36;
                    String timeFormatValue = (String) timeFormat.getValue();
                    boolean changed37 = composer2.changed(viewModel);
                    Object cache37 = composer2.O();
                    if (changed37 || cache37 == empty) {
                        cache37 = new ViewModelActionLambda(viewModel, (byte) 5);
                        composer2.updateRememberedValue(cache37);
                    }
                    Callback onTimeFormatChanged = (Callback) cache37;
                    int firstDay = readFirstDayOfWeek(firstDayOfWeek);
                    boolean changed38 = composer2.changed(viewModel);
                    Object cache38 = composer2.O();
                    if (changed38 || cache38 == empty) {
                        cache38 = new ViewModelActionLambda(viewModel, (byte) 7);
                        composer2.updateRememberedValue(cache38);
                    }
                    Callback onFirstDayOfWeekChanged = (Callback) cache38;
                    boolean weekNumbers = readShowWeekNumbers(showWeekNumbers);
                    boolean changed39 = composer2.changed(viewModel);
                    Object cache39 = composer2.O();
                    if (changed39 || cache39 == empty) {
                        cache39 = new ViewModelActionLambda(viewModel, (byte) 8);
                        composer2.updateRememberedValue(cache39);
                    }
                    Callback onShowWeekNumbersChanged = (Callback) cache39;
                    boolean multiDayInAllDay = readBooleanState(showMultiDayTimedInAllDayStrip);
                    boolean changed40 = composer2.changed(viewModel);
                    Object cache40 = composer2.O();
                    if (changed40 || cache40 == empty) {
                        cache40 = new ViewModelActionLambda(viewModel, (byte) 9);
                        composer2.updateRememberedValue(cache40);
                    }
                    Callback onShowMultiDayTimedInAllDayStripChanged = (Callback) cache40;
                    int widgetMax = readIntState(widgetMaxEventsPerDay);
                    boolean changed41 = composer2.changed(viewModel);
                    Object cache41 = composer2.O();
                    if (changed41 || cache41 == empty) {
                        cache41 = new ViewModelActionLambda(viewModel, (byte) 10);
                        composer2.updateRememberedValue(cache41);
                    }
                    Callback onWidgetMaxEventsPerDayChanged = (Callback) cache41;
                    boolean widgetRows = readFlagState(widgetDetailedRows);
                    boolean changed42 = composer2.changed(viewModel);
                    Object cache42 = composer2.O();
                    if (changed42 || cache42 == empty) {
                        cache42 = new ViewModelActionLambda(viewModel, (byte) 11);
                        composer2.updateRememberedValue(cache42);
                    }
                    Callback onWidgetDetailedRowsChanged = (Callback) cache42;
                    // Only the number of offline calendars reaches the main page; the list itself
                    // goes to the offline calendars section.
                    int offlineCount = ((List) offlineCalendars.getValue()).size();
                    boolean searching = readSwitchState(searchActive);
                    String query = readTextState(searchQuery);
                    boolean changed43 = composer2.changed(viewModel);
                    Object cache43 = composer2.O();
                    if (changed43 || cache43 == empty) {
                        cache43 = new ViewModelCommandLambda(viewModel, (byte) 10);
                        composer2.updateRememberedValue(cache43);
                    }
                    NullaryFunction onSearchOpened = (NullaryFunction) cache43;
                    boolean changed44 = composer2.changed(viewModel);
                    Object cache44 = composer2.O();
                    if (changed44 || cache44 == empty) {
                        cache44 = new ViewModelCommandLambda(viewModel, (byte) 11);
                        composer2.updateRememberedValue(cache44);
                    }
                    NullaryFunction onSearchClosed = (NullaryFunction) cache44;
                    boolean changed45 = composer2.changed(viewModel);
                    Object cache45 = composer2.O();
                    if (changed45 || cache45 == empty) {
                        cache45 = new ViewModelActionLambda(viewModel, (byte) 12);
                        composer2.updateRememberedValue(cache45);
                    }
                    Callback onSearchQueryChanged = (Callback) cache45;
                    // openSyncHistory is remembered without keys because its only capture,
                    // pendingExportCalendarId, is itself remembered once.
                    Object historyCache = composer2.O();
                    if (historyCache == empty) {
                        historyCache = new StateCallbackLambda2(pendingExportCalendarId, (byte) 19);
                        composer2.updateRememberedValue(historyCache);
                    }
                    NullaryFunction openSyncHistory = (NullaryFunction) historyCache;
                    // onImportIcs wraps the ICS file picker launcher in LaunchLambda with byte 4
                    // and is rebuilt only if that launcher changes.
                    boolean icsLauncherChanged = composer2.changed(icsFilePickerLauncher);
                    Object icsCache = composer2.O();
                    if (icsLauncherChanged || icsCache == empty) {
                        icsCache = new LaunchLambda(icsFilePickerLauncher, (byte) 4);
                        composer2.updateRememberedValue(icsCache);
                    }
                    NullaryFunction onImportIcs = (NullaryFunction) icsCache;
                    // openExportSheet and openBackupSheet wrap the flags that gate ExportSheet and
                    // BackupSheet in AccountSettingsSections.
                    boolean exportFlagChanged = composer2.f(pendingAnniversariesPermissionRequest);
                    Object exportCache = composer2.O();
                    if (exportFlagChanged || exportCache == empty) {
                        exportCache = new StateCallbackLambda2(pendingAnniversariesPermissionRequest, (byte) 20);
                        composer2.updateRememberedValue(exportCache);
                    }
                    NullaryFunction openExportSheet = (NullaryFunction) exportCache;
                    boolean backupFlagChanged = composer2.f(pendingImportCalendarId);
                    Object backupCache = composer2.O();
                    if (backupFlagChanged || backupCache == empty) {
                        backupCache = new StateCallbackLambda2(pendingImportCalendarId, (byte) 21);
                        composer2.updateRememberedValue(backupCache);
                    }
                    NullaryFunction openBackupSheet = (NullaryFunction) backupCache;
                    // onExportBackup combines coroutineScope, viewModel, the backup writer
                    // launcher and the build-failed message; a change in any of the four rebuilds
                    // it.
                    boolean backupExportInputsChanged = composer2.changed(coroutineScope) | composer2.changed(viewModel)
                            | composer2.changed(backupFileWriter) | composer2.f(backupErrorBuildFailed);
                    Object backupExportCache = composer2.O();
                    if (backupExportInputsChanged || backupExportCache == empty) {
                        backupExportCache = new BackupExportLambda(coroutineScope, viewModel, backupFileWriter,
                                backupErrorBuildFailed, (byte) 12);
                        composer2.updateRememberedValue(backupExportCache);
                    }
                    NullaryFunction onExportBackup = (NullaryFunction) backupExportCache;
                    // onRestoreBackup wraps the backup reader launcher in LaunchLambda with byte
                    // 5.
                    boolean readerChanged = composer2.changed(backupFileReader);
                    Object restoreCache = composer2.O();
                    if (readerChanged || restoreCache == empty) {
                        restoreCache = new LaunchLambda(backupFileReader, (byte) 5);
                        composer2.updateRememberedValue(restoreCache);
                    }
                    NullaryFunction onRestoreBackup = (NullaryFunction) restoreCache;
                    // The next five StateToggleLambda callbacks, bytes 0 to 4, wrap the same flag
                    // holders that DestinationResolver.resolve reads: write flag, birthdays, sync
                    // history, device entry and picker. The tags entry flag is not among them.
                    boolean writeInputsChanged = composer2.changed(viewModel)
                            | composer2.f(pendingWriteAfterLocalNetworkPermission);
                    Object writeCache = composer2.O();
                    if (writeInputsChanged || writeCache == empty) {
                        writeCache = new StateToggleLambda(viewModel, pendingWriteAfterLocalNetworkPermission,
                                (byte) 0);
                        composer2.updateRememberedValue(writeCache);
                    }
                    NullaryFunction onPendingWriteRequested = (NullaryFunction) writeCache;
                    boolean birthdaysInputsChanged = composer2.changed(viewModel)
                            | composer2.f(pendingBirthdaysPermissionRequest);
                    Object birthdaysCache = composer2.O();
                    if (birthdaysInputsChanged || birthdaysCache == empty) {
                        birthdaysCache = new StateToggleLambda(viewModel, pendingBirthdaysPermissionRequest, (byte) 1);
                        composer2.updateRememberedValue(birthdaysCache);
                    }
                    NullaryFunction onBirthdaysRequested = (NullaryFunction) birthdaysCache;
                    boolean historyInputsChanged = composer2.changed(viewModel) | composer2.f(syncHistorySheetOpen);
                    Object historyToggleCache = composer2.O();
                    if (historyInputsChanged || historyToggleCache == empty) {
                        historyToggleCache = new StateToggleLambda(viewModel, syncHistorySheetOpen, (byte) 2);
                        composer2.updateRememberedValue(historyToggleCache);
                    }
                    NullaryFunction onSyncHistoryRequested = (NullaryFunction) historyToggleCache;
                    boolean deviceEntryInputsChanged = composer2.changed(viewModel)
                            | composer2.f(deviceCalendarEntryActiveAfterBackupRestore);
                    Object deviceEntryCache = composer2.O();
                    if (deviceEntryInputsChanged || deviceEntryCache == empty) {
                        deviceEntryCache = new StateToggleLambda(viewModel,
                                deviceCalendarEntryActiveAfterBackupRestore, (byte) 3);
                        composer2.updateRememberedValue(deviceEntryCache);
                    }
                    NullaryFunction onDeviceCalendarEntryRequested = (NullaryFunction) deviceEntryCache;
                    boolean pickerInputsChanged = composer2.changed(viewModel) | composer2.f(subscriptionFilePickerLaunched);
                    Object pickerCache = composer2.O();
                    if (pickerInputsChanged || pickerCache == empty) {
                        pickerCache = new StateToggleLambda(viewModel, subscriptionFilePickerLaunched, (byte) 4);
                        composer2.updateRememberedValue(pickerCache);
                    }
                    // One positional call. Many neighbouring arguments share types such as
                    // Callback and NullaryFunction, so swapping two of them would still compile;
                    // edits here must be checked by position against SettingsPage.Main.
                    SettingsPage.Main(state, showSyncLookbackDialog, onICloudSignIn, onICloudSignOut, onICloudSyncNow,
                            onCalDavServerChanged, onCalDavAccountRemoved, onAddCalDavAccount, onSyncAllNow,
                            onReconnectICloud, onDismissSyncError, onRetrySync, onCalendarVisibilityChanged,
                            onCalendarColorChanged, onCalendarRenamed, onCalendarDeleted, onCalendarGroupToggled,
                            onAddLocalCalendar, onCalendarSelected, onNavigateToDayWithCalendar, calendarList, groups,
                            intervalMs, onSyncIntervalChanged, onSyncNow, lookbackDays, onSyncLookbackChanged,
                            defaultCalendarValue, writableGroups, onDefaultCalendarChanged, subscriptionList, syncing,
                            showSubscriptionImportedUndoSnackbar, onRefreshSubscriptions,
                            showSubscriptionRemovedUndoSnackbar, onSubscriptionColorChanged, onSubscriptionToggled,
                            onSubscriptionEdited, onAddSubscription, networkPermission,
                            launchDeviceCalendarReadPermissionRequest, toggleDeviceCalendarSync, openSyncHistory,
                            onUnsubscribed, reminderTimed, reminderAllDay, eventDuration,
                            onDefaultReminderTimedChanged, onDefaultReminderAllDayChanged,
                            onDefaultEventDurationChanged, onImportIcs, openExportSheet, openBackupSheet, backupLabel,
                            backupEnabled, onExportBackup, onRestoreBackup, onPendingWriteRequested,
                            onBirthdaysRequested, onSyncHistoryRequested, onDeviceCalendarEntryRequested,
                            (NullaryFunction) pickerCache, offlineCount, birthdays, anniversaries, deviceEnabled,
                            deviceCalendarList, enabledIds, declined, onShowDeclinedEventsChanged, deviceReminders,
                            onDeviceCalendarRemindersChanged, onRefreshDeviceCalendars, hiddenIds, mutedIds, blockers,
                            onHiddenDeviceCalendarToggled, onMutedDeviceCalendarToggled,
                            launchAnniversariesPermissionRequest, emojis, onShowEventEmojisChanged, quickAdd,
                            onQuickAddEnabledChanged, changeNotifications, launchBirthdaysPermissionRequest,
                            titleSuggestions, onTitleSuggestionsEnabledChanged, timeFormatValue, onTimeFormatChanged,
                            firstDay, onFirstDayOfWeekChanged, weekNumbers, onShowWeekNumbersChanged,
                            multiDayInAllDay, onShowMultiDayTimedInAllDayStripChanged, widgetMax,
                            onWidgetMaxEventsPerDayChanged, widgetRows, onWidgetDetailedRowsChanged, "2026.11.12",
                            searching, query, onSearchOpened, onSearchClosed, onSearchQueryChanged, composer2, 0);
                    composer2.s();
                    break;
                }
            // Accounts section: reads the iCloud form status, the accounts and the summaries from
            // uiState, and wires account callbacks keyed on viewModel.
            case 1:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-126904622);
                    // iCloudForm is only a Boolean here, true when iCloudState is an
                    // ICloudFormState.
                    boolean iCloudForm = readUiState(uiState).iCloudState instanceof ICloudFormState;
                    List accounts = readUiState(uiState).accounts;
                    // onClose wraps pendingWriteAfterLocalNetworkPermission, the first resolve
                    // input, and is rebuilt only when that holder changes.
                    boolean writeFlagChanged = composer2.f(pendingWriteAfterLocalNetworkPermission);
                    Object closeCache = composer2.O();
                    if (writeFlagChanged || closeCache == empty) {
                        closeCache = new StateCallbackLambda2(pendingWriteAfterLocalNetworkPermission, (byte) 18);
                        composer2.updateRememberedValue(closeCache);
                    }
                    NullaryFunction onClose = (NullaryFunction) closeCache;
                    boolean changed1 = composer2.changed(viewModel);
                    Object cache1 = composer2.O();
                    if (changed1 || cache1 == empty) {
                        cache1 = new ViewModelEventLambda(viewModel, (byte) 20);
                        composer2.updateRememberedValue(cache1);
                    }
                    NullaryFunction onSignInICloud = (NullaryFunction) cache1;
                    boolean changed2 = composer2.changed(viewModel);
                    Object cache2 = composer2.O();
                    if (changed2 || cache2 == empty) {
                        cache2 = new ViewModelEventLambda(viewModel, (byte) 23);
                        composer2.updateRememberedValue(cache2);
                    }
                    NullaryFunction onSignOutICloud = (NullaryFunction) cache2;
                    boolean changed3 = composer2.changed(viewModel);
                    Object cache3 = composer2.O();
                    if (changed3 || cache3 == empty) {
                        cache3 = new ViewModelEventLambda(viewModel, (byte) 25);
                        composer2.updateRememberedValue(cache3);
                    }
                    NullaryFunction onSyncICloud = (NullaryFunction) cache3;
                    boolean changed4 = composer2.changed(viewModel);
                    Object cache4 = composer2.O();
                    if (changed4 || cache4 == empty) {
                        cache4 = new ViewModelSetterLambda(viewModel, (byte) 15);
                        composer2.updateRememberedValue(cache4);
                    }
                    Callback onRemoveAccount = (Callback) cache4;
                    // Three summaries are read straight from uiState without null checks and
                    // passed on as they are.
                    AccountSummary accountSummary = readUiState(uiState).accountSummary;
                    AccountDetailUiModel calDavSummary = readUiState(uiState).calDavSummary;
                    LocalAccountSummary localSummary = readUiState(uiState).localSummary;
                    boolean changed5 = composer2.changed(viewModel);
                    Object cache5 = composer2.O();
                    if (changed5 || cache5 == empty) {
                        cache5 = new ViewModelSetterLambda(viewModel, (byte) 23);
                        composer2.updateRememberedValue(cache5);
                    }
                    Callback onAccountColorChanged = (Callback) cache5;
                    boolean changed6 = composer2.changed(viewModel);
                    Object cache6 = composer2.O();
                    if (changed6 || cache6 == empty) {
                        cache6 = new ViewModelCommandLambda(viewModel, (byte) 8);
                        composer2.updateRememberedValue(cache6);
                    }
                    NullaryFunction onAddCalDav = (NullaryFunction) cache6;
                    boolean changed7 = composer2.changed(viewModel);
                    Object cache7 = composer2.O();
                    if (changed7 || cache7 == empty) {
                        cache7 = new ViewModelActionLambda(viewModel, (byte) 6);
                        composer2.updateRememberedValue(cache7);
                    }
                    Callback onRenameAccount = (Callback) cache7;
                    boolean changed8 = composer2.changed(viewModel);
                    Object cache8 = composer2.O();
                    if (changed8 || cache8 == empty) {
                        cache8 = new ViewModelAsyncLambda(viewModel, (byte) 13);
                        composer2.updateRememberedValue(cache8);
                    }
                    vy1 onMoveAccount = (vy1) cache8;
                    boolean contactSyncNeeded = readFeatureFlagState(contactSyncPermissionNeeded);
                    SyncStatus syncStatus = readUiState(uiState).syncStatus;
                    boolean changed9 = composer2.changed(viewModel);
                    Object cache9 = composer2.O();
                    if (changed9 || cache9 == empty) {
                        cache9 = new ViewModelEventLambda(viewModel, (byte) 19);
                        composer2.updateRememberedValue(cache9);
                    }
                    NullaryFunction onRetry = (NullaryFunction) cache9;
                    boolean changed10 = composer2.changed(viewModel);
                    Object cache10 = composer2.O();
                    if (changed10 || cache10 == empty) {
                        cache10 = new ViewModelAsyncLambda(viewModel, (byte) 5);
                        composer2.updateRememberedValue(cache10);
                    }
                    vy1 onToggleAccount = (vy1) cache10;
                    boolean changed11 = composer2.changed(viewModel);
                    Object cache11 = composer2.O();
                    if (changed11 || cache11 == empty) {
                        cache11 = new ViewModelTripleLambda(viewModel, (byte) 5);
                        composer2.updateRememberedValue(cache11);
                    }
                    ThreeArgLambda onAccountCalendarChanged = (ThreeArgLambda) cache11;
                    boolean changed12 = composer2.changed(viewModel);
                    Object cache12 = composer2.O();
                    if (changed12 || cache12 == empty) {
                        cache12 = new ViewModelSetterLambda(viewModel, (byte) 5);
                        composer2.updateRememberedValue(cache12);
                    }
                    Callback onAccountSelected = (Callback) cache12;
                    boolean changed13 = composer2.changed(viewModel);
                    Object cache13 = composer2.O();
                    if (changed13 || cache13 == empty) {
                        cache13 = new ViewModelSetterLambda(viewModel, (byte) 6);
                        composer2.updateRememberedValue(cache13);
                    }
                    // pendingSyncSearchResult, the account reference derived from a connected
                    // iCloud state, leads the argument list. onICloudSignInSheetVisibilityChanged
                    // and launchDeviceCalendarPermissionRequest come from AccountSettingsSections.
                    AccountsSection.Accounts(pendingSyncSearchResult, iCloudForm, accounts, onClose, onSignInICloud,
                            onSignOutICloud, onSyncICloud, onRemoveAccount, accountSummary, calDavSummary,
                            localSummary, onAccountColorChanged, onAddCalDav, onRenameAccount, onMoveAccount,
                            onICloudSignInSheetVisibilityChanged, contactSyncNeeded, syncStatus, onRetry,
                            launchDeviceCalendarPermissionRequest, onToggleAccount, onAccountCalendarChanged,
                            onAccountSelected, (Callback) cache13, composer2, 0, 0);
                    composer2.s();
                    break;
                }
            // Contacts section: birthday and anniversary settings with their counts, contact
            // permission and time format are passed to cy.a together with toggle, color and
            // reminder callbacks and a close callback.
            case 2:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-124823437);
                    boolean birthdaysOn = readToggleState(contactBirthdaysEnabled);
                    int birthdaysColor = readLevelState(contactBirthdaysColor);
                    int birthdaysReminder = readOrdinalState(contactBirthdaysReminder);
                    int birthdays = ((Number) birthdayCount.getValue()).intValue();
                    boolean anniversariesOn = readOptionState(contactAnniversariesEnabled);
                    int anniversariesColor = readSizeState(contactAnniversariesColor);
                    int anniversariesReminder = readTotalState(contactAnniversariesReminder);
                    int anniversaries = ((Number) anniversaryCount.getValue()).intValue();
                    boolean contactsGranted = (Boolean) hasContactsPermission.getValue();
                    String timeFormatValue = (String) timeFormat.getValue();
                    // Both toggle callbacks are ContactToggleLambda over the notification
                    // launcher, viewModel, hasContactsPermission and pendingHideAccountIds, and
                    // they differ only in byte 0 or 1. hasContactsPermission is a key because the
                    // lambda captures the holder.
                    boolean birthdaysToggleInputsChanged = composer2.f(hasContactsPermission)
                            | composer2.changed(launchNotificationPermissionRequest) | composer2.changed(viewModel);
                    Object birthdaysToggleCache = composer2.O();
                    if (birthdaysToggleInputsChanged || birthdaysToggleCache == empty) {
                        birthdaysToggleCache = new ContactToggleLambda(launchNotificationPermissionRequest, viewModel,
                                hasContactsPermission, pendingHideAccountIds, (byte) 0);
                        composer2.updateRememberedValue(birthdaysToggleCache);
                    }
                    Callback onBirthdaysToggled = (Callback) birthdaysToggleCache;
                    boolean changed = composer2.changed(viewModel);
                    Object cache = composer2.O();
                    if (changed || cache == empty) {
                        cache = new ViewModelSetterLambda(viewModel, (byte) 7);
                        composer2.updateRememberedValue(cache);
                    }
                    Callback onBirthdaysColorChanged = (Callback) cache;
                    boolean changed1 = composer2.changed(viewModel);
                    Object cache1 = composer2.O();
                    if (changed1 || cache1 == empty) {
                        cache1 = new ViewModelSetterLambda(viewModel, (byte) 8);
                        composer2.updateRememberedValue(cache1);
                    }
                    Callback onBirthdaysReminderChanged = (Callback) cache1;
                    boolean anniversariesToggleInputsChanged = composer2.f(hasContactsPermission)
                            | composer2.changed(launchNotificationPermissionRequest) | composer2.changed(viewModel);
                    Object anniversariesToggleCache = composer2.O();
                    if (anniversariesToggleInputsChanged || anniversariesToggleCache == empty) {
                        anniversariesToggleCache = new ContactToggleLambda(launchNotificationPermissionRequest,
                                viewModel, hasContactsPermission, pendingHideAccountIds, (byte) 1);
                        composer2.updateRememberedValue(anniversariesToggleCache);
                    }
                    Callback onAnniversariesToggled = (Callback) anniversariesToggleCache;
                    boolean changed2 = composer2.changed(viewModel);
                    Object cache2 = composer2.O();
                    if (changed2 || cache2 == empty) {
                        cache2 = new ViewModelSetterLambda(viewModel, (byte) 9);
                        composer2.updateRememberedValue(cache2);
                    }
                    Callback onAnniversariesColorChanged = (Callback) cache2;
                    boolean changed3 = composer2.changed(viewModel);
                    Object cache3 = composer2.O();
                    if (changed3 || cache3 == empty) {
                        cache3 = new ViewModelSetterLambda(viewModel, (byte) 10);
                        composer2.updateRememberedValue(cache3);
                    }
                    Callback onAnniversariesReminderChanged = (Callback) cache3;
                    // The close callback wraps syncHistorySheetOpen, the second resolve input.
                    boolean historyFlagChanged = composer2.f(syncHistorySheetOpen);
                    Object closeCache = composer2.O();
                    if (historyFlagChanged || closeCache == empty) {
                        closeCache = new StateCallbackLambda2(syncHistorySheetOpen, (byte) 22);
                        composer2.updateRememberedValue(closeCache);
                    }
                    cy.a(birthdaysOn, birthdaysColor, birthdaysReminder, birthdays, anniversariesOn,
                            anniversariesColor, anniversariesReminder, anniversaries, contactsGranted, timeFormatValue,
                            onBirthdaysToggled, onBirthdaysColorChanged, onBirthdaysReminderChanged,
                            onAnniversariesToggled, onAnniversariesColorChanged, onAnniversariesReminderChanged,
                            (NullaryFunction) closeCache, composer2, 0);
                    composer2.s();
                    break;
                }
            // Subscriptions section. Its close callback wraps pendingBirthdaysPermissionRequest,
            // the third resolve input, and it also receives both snackbar callbacks, the read
            // request and toggleDeviceCalendarSync from AccountSettingsSections.
            case 3:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-122474970);
                    List subscriptionList = (List) subscriptions.getValue();
                    boolean birthdaysFlagChanged = composer2.f(pendingBirthdaysPermissionRequest);
                    Object closeCache = composer2.O();
                    if (birthdaysFlagChanged || closeCache == empty) {
                        closeCache = new StateCallbackLambda2(pendingBirthdaysPermissionRequest, (byte) 23);
                        composer2.updateRememberedValue(closeCache);
                    }
                    NullaryFunction onClose = (NullaryFunction) closeCache;
                    boolean changed = composer2.changed(viewModel);
                    Object cache = composer2.O();
                    if (changed || cache == empty) {
                        cache = new ViewModelAsyncLambda(viewModel, (byte) 6);
                        composer2.updateRememberedValue(cache);
                    }
                    vy1 onSubscriptionColorChanged = (vy1) cache;
                    boolean changed1 = composer2.changed(viewModel);
                    Object cache1 = composer2.O();
                    if (changed1 || cache1 == empty) {
                        cache1 = new ViewModelSetterLambda(viewModel, (byte) 11);
                        composer2.updateRememberedValue(cache1);
                    }
                    Callback onSubscriptionToggled = (Callback) cache1;
                    boolean changed2 = composer2.changed(viewModel);
                    Object cache2 = composer2.O();
                    if (changed2 || cache2 == empty) {
                        cache2 = new ViewModelFourArgLambda(viewModel, (byte) 2);
                        composer2.updateRememberedValue(cache2);
                    }
                    FourArgLambda onSubscriptionEdited = (FourArgLambda) cache2;
                    // The permission state and the feed-account flag are read as plain values.
                    // feedsSheet may be null, since readEntryState does not unbox.
                    NetworkPermissionState networkPermission = (NetworkPermissionState) localNetworkPermissionState
                            .getValue();
                    boolean feedAccounts = readHasFeedAccounts(hasFeedAccounts);
                    boolean changed3 = composer2.changed(viewModel);
                    Object cache3 = composer2.O();
                    if (changed3 || cache3 == empty) {
                        cache3 = new ViewModelEventLambda(viewModel, (byte) 21);
                        composer2.updateRememberedValue(cache3);
                    }
                    NullaryFunction onOpenFeeds = (NullaryFunction) cache3;
                    FeedsSheetState feedsSheet = readEntryState(accountFeedsSheet);
                    boolean changed4 = composer2.changed(viewModel);
                    Object cache4 = composer2.O();
                    if (changed4 || cache4 == empty) {
                        cache4 = new ViewModelTripleLambda(viewModel, (byte) 6);
                        composer2.updateRememberedValue(cache4);
                    }
                    ThreeArgLambda onFeedSelected = (ThreeArgLambda) cache4;
                    boolean changed5 = composer2.changed(viewModel);
                    Object cache5 = composer2.O();
                    if (changed5 || cache5 == empty) {
                        cache5 = new ViewModelSetterLambda(viewModel, (byte) 12);
                        composer2.updateRememberedValue(cache5);
                    }
                    Callback onFeedToggled = (Callback) cache5;
                    boolean changed6 = composer2.changed(viewModel);
                    Object cache6 = composer2.O();
                    if (changed6 || cache6 == empty) {
                        cache6 = new ViewModelEventLambda(viewModel, (byte) 22);
                        composer2.updateRememberedValue(cache6);
                    }
                    BitMaskUtil.SubscriptionsSection(subscriptionList, onClose, showSubscriptionImportedUndoSnackbar,
                            onSubscriptionColorChanged, showSubscriptionRemovedUndoSnackbar, onSubscriptionToggled,
                            onSubscriptionEdited, networkPermission, launchDeviceCalendarReadPermissionRequest,
                            toggleDeviceCalendarSync, feedAccounts, onOpenFeeds, feedsSheet, onFeedSelected,
                            onFeedToggled, (NullaryFunction) cache6, composer2, 0, 0);
                    composer2.s();
                    break;
                }
            // Tags section: obtains a TagsViewModel from the current store owner each time this
            // case composes, collects its tags and wires the rename, color and delete callbacks.
            case 4:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-121058983);
                    // With an owner present, the case breaks out before the error call at the end
                    // of the block; a null owner skips straight to that call.
                    StoreOwner owner = OwnerLocals.current(composer2);
                    if (owner != null) {
                        ModelFactory factory = FactoryProvider.factory(CursorUtil.defaultFactoryOf(owner), composer2);
                        CreationData extras = CursorUtil.creationExtrasOf(owner);
                        TagsViewModel tagsViewModel = (TagsViewModel) ModelLookup.obtain(
                                KotlinClasses.of(TagsViewModel.class), owner, factory, extras, composer2);
                        // The tags holder is collected only inside this case, so it is followed
                        // only while the tags section composes.
                        MutableState tags = StateCollectors.collect(tagsViewModel.getTags(), composer2);
                        String undoLabel = CursorUtil.stringOf(composer2, R.string.tags_delete_undo);
                        Resources resources = (Resources) composer2.j(AndroidLocals.resources);
                        TagsState tagsState = readTagsState(tags);
                        boolean changed = composer2.changed(tagsViewModel);
                        Object cache = composer2.O();
                        if (changed || cache == empty) {
                            cache = new TagsActionLambda(tagsViewModel, (byte) 9);
                            composer2.updateRememberedValue(cache);
                        }
                        vy1 onTagRenamed = (vy1) cache;
                        boolean changed1 = composer2.changed(tagsViewModel);
                        Object cache1 = composer2.O();
                        if (changed1 || cache1 == empty) {
                            cache1 = new ViewModelAsyncLambda(tagsViewModel);
                            composer2.updateRememberedValue(cache1);
                        }
                        vy1 onTagColorChanged = (vy1) cache1;
                        // Deleting a tag needs the tags view model, resources, coroutineScope, the
                        // shared themeProvider and the undo label. Resources and the label are
                        // keys, so a different Resources object or label text rebuilds the
                        // callback.
                        boolean deleteInputsChanged = composer2.changed(tagsViewModel) | composer2.changed(resources)
                                | composer2.changed(coroutineScope) | composer2.f(undoLabel);
                        Object deleteCache = composer2.O();
                        if (deleteInputsChanged || deleteCache == empty) {
                            deleteCache = new TagDeleteLambda(tagsViewModel, resources, coroutineScope, themeProvider,
                                    undoLabel, (byte) 9);
                            composer2.updateRememberedValue(deleteCache);
                        }
                        // onTagsEntryActiveChanged, built from EntryActiveLambda in
                        // AccountSettingsSections, is the second argument.
                        TagsSection.Tags(tagsState, onTagsEntryActiveChanged, onTagRenamed, onTagColorChanged,
                                (Callback) deleteCache, composer2, 0);
                        composer2.s();
                        break;
                    }
                    // Reached only when OwnerLocals.current returns null. The call throws
                    // IllegalStateException; javac still needs the return after it.
                    CoroutineErrors.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
            // Device calendars section: reads enablement, read permission, the calendar list and
            // the enabled ids, and wires the master toggle to the post-notifications request
            // chain.
            case 5:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-119122878);
                    boolean deviceEnabled = (Boolean) deviceCalendarsEnabled.getValue();
                    boolean readGranted = (Boolean) hasReadCalendarPermission.getValue();
                    List deviceCalendarList = (List) deviceCalendars.getValue();
                    Set enabledIds = (Set) enabledDeviceCalendarIds.getValue();
                    // The master toggle is DispatchLambda3 with byte 21 over the
                    // post-notifications request, viewModel and both permission holders. The
                    // holders are keys because the lambda captures them rather than their values.
                    boolean toggleInputsChanged = composer2.f(hasReadCalendarPermission)
                            | composer2.f(hasWriteCalendarPermission)
                            | composer2.f(launchDeviceCalendarPermissionAfterNotificationsRequest)
                            | composer2.changed(viewModel);
                    Object toggleCache = composer2.O();
                    if (toggleInputsChanged || toggleCache == empty) {
                        toggleCache = new DispatchLambda3(launchDeviceCalendarPermissionAfterNotificationsRequest,
                                viewModel, hasReadCalendarPermission, hasWriteCalendarPermission, (byte) 21);
                        composer2.updateRememberedValue(toggleCache);
                    }
                    Callback onDeviceCalendarsToggled = (Callback) toggleCache;
                    boolean changed = composer2.changed(viewModel);
                    Object cache = composer2.O();
                    if (changed || cache == empty) {
                        cache = new ViewModelAsyncLambda(viewModel, (byte) 8);
                        composer2.updateRememberedValue(cache);
                    }
                    vy1 onDeviceCalendarToggled = (vy1) cache;
                    boolean changed1 = composer2.changed(viewModel);
                    Object cache1 = composer2.O();
                    if (changed1 || cache1 == empty) {
                        cache1 = new ViewModelEventLambda(viewModel, (byte) 24);
                        composer2.updateRememberedValue(cache1);
                    }
                    // onDeviceCalendarEntryActiveChanged comes from AccountSettingsSections, and
                    // the post-notifications request is passed both inside the toggle and
                    // directly.
                    StateCollectors.DeviceCalendarsSection(deviceEnabled, readGranted, deviceCalendarList, enabledIds,
                            onDeviceCalendarEntryActiveChanged, onDeviceCalendarsToggled, onDeviceCalendarToggled,
                            launchDeviceCalendarPermissionAfterNotificationsRequest, (NullaryFunction) cache1,
                            composer2, 0);
                    composer2.s();
                    break;
                }
            // Offline calendars section. It collects the offline default calendar id inside this
            // case, so that flow is followed only while the section is shown.
            case 6:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(-117997857);
                    MutableState offlineDefaultCalendarId = StateCollectors.collect(viewModel.getOfflineDefaultCalendarId(),
                            composer2);
                    List offlineCalendarList = (List) offlineCalendars.getValue();
                    // The id is a nullable Long that readOfflineDefaultCalendarId does not unbox,
                    // so a missing default reaches the section as null.
                    Long offlineDefaultId = readOfflineDefaultCalendarId(offlineDefaultCalendarId);
                    boolean pickerFlagChanged = composer2.f(subscriptionFilePickerLaunched);
                    Object closeCache = composer2.O();
                    if (pickerFlagChanged || closeCache == empty) {
                        closeCache = new StateCallbackLambda2(subscriptionFilePickerLaunched, (byte) 24);
                        composer2.updateRememberedValue(closeCache);
                    }
                    NullaryFunction onClose = (NullaryFunction) closeCache;
                    boolean changed = composer2.changed(viewModel);
                    Object cache = composer2.O();
                    if (changed || cache == empty) {
                        cache = new ViewModelTripleLambda(viewModel, (byte) 7);
                        composer2.updateRememberedValue(cache);
                    }
                    ThreeArgLambda onOfflineCalendarAdded = (ThreeArgLambda) cache;
                    boolean changed1 = composer2.changed(viewModel);
                    Object cache1 = composer2.O();
                    if (changed1 || cache1 == empty) {
                        cache1 = new ViewModelTripleLambda(viewModel, (byte) 8);
                        composer2.updateRememberedValue(cache1);
                    }
                    ThreeArgLambda onOfflineCalendarEdited = (ThreeArgLambda) cache1;
                    boolean changed2 = composer2.changed(viewModel);
                    Object cache2 = composer2.O();
                    if (changed2 || cache2 == empty) {
                        cache2 = new ViewModelTripleLambda(viewModel, (byte) 9);
                        composer2.updateRememberedValue(cache2);
                    }
                    ThreeArgLambda onOfflineCalendarDeleted = (ThreeArgLambda) cache2;
                    // The export callback depends on exportViewModel, which may be null;
                    // ExportCalendarLambda receives it as given.
                    boolean exportChanged = composer2.changed(exportViewModel);
                    Object exportCache = composer2.O();
                    if (exportChanged || exportCache == empty) {
                        exportCache = new ExportCalendarLambda(exportViewModel, (byte) 1);
                        composer2.updateRememberedValue(exportCache);
                    }
                    Callback onExportCalendar = (Callback) exportCache;
                    boolean changed3 = composer2.changed(viewModel);
                    Object cache3 = composer2.O();
                    if (changed3 || cache3 == empty) {
                        cache3 = new ViewModelAsyncLambda(viewModel, (byte) 9);
                        composer2.updateRememberedValue(cache3);
                    }
                    OfflineCalendarsSection.OfflineCalendars(offlineCalendarList, offlineDefaultId, onClose,
                            onOfflineCalendarAdded, onOfflineCalendarEdited, onOfflineCalendarDeleted,
                            onExportCalendar, (vy1) cache3, composer2, 0);
                    composer2.s();
                    break;
                }
            // Any ordinal outside 0 to 6 reaches Assertions.unreachable and then returns, so a new
            // SettingsDestination constant needs its own case here.
            default:
                {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.b0(1658490933);
                    composer2.s();
                    Assertions.unreachable();
                    return;
                }
        }
    }

    /**
     * Casts the tags holder to TagsState for TagsSection.Tags; null passes through.
     */
    public static final TagsState readTagsState(MutableState mutableState) {
        return (TagsState) mutableState.getValue();
    }

    /**
     * Returns the offline default id as a nullable Long. Nothing is unboxed, so null is returned
     * as null.
     */
    public static final Long readOfflineDefaultCalendarId(MutableState mutableState) {
        return (Long) mutableState.getValue();
    }

    /**
     * Casts the CalDAV sheet's local-network permission holder for ReceiverGuard.needsPermission;
     * null passes through.
     */
    public static final NetworkPermissionState readLocalNetworkState(MutableState mutableState) {
        return (NetworkPermissionState) mutableState.getValue();
    }

    /**
     * Unboxes the local-network hint flag used in the CalDAV sheet; null throws
     * NullPointerException.
     */
    public static final boolean readHintActiveFlow(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Reads titleSuggestionsEnabled for the main section, paired with the ViewModelActionLambda
     * callback with byte 4.
     */
    public static final boolean readTitleSuggestionsEnabled(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads changeNotificationsOn for the main section; a null value throws during unboxing.
     */
    public static final boolean readChangeNotificationsOn(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }

    /**
     * Reads firstDayOfWeek as an int for the main section; no range check is made here.
     */
    public static final int readFirstDayOfWeek(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).intValue();
    }

    /**
     * Reads showWeekNumbers for the main section, paired with the ViewModelActionLambda callback
     * with byte 8.
     */
    public static final boolean readShowWeekNumbers(ValueProvider valueProvider) {
        return (Boolean) valueProvider.getValue();
    }
}
