/*
 * Renders the settings screen as a composable content slot. invoke takes padding and a composer
 * and emits a padded box. The box holds either a loading label or the full settings UI, and after
 * it come the iCloud and CalDAV sign-in sheets. The full UI remembers one boolean flag per sheet,
 * starts a sync effect, and caches derived calendar sections, writable accounts and the default
 * calendar's name. It then lays out six titled sections in a scrolling column and draws each sheet
 * whose flag is true. Every value and callback comes from final fields set by the constructor, and
 * the composer's remembered slots carry state between recompositions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.data.preferences.DefaultCalendar;
import org.zenvira.kashcal.ui.components.AppInfoSheetKt;
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt;
import org.zenvira.kashcal.util.DateTimeUtils;

public final class SettingsScreenContent implements ContentSlot {
    /**
     * Each field holds the matching constructor argument unchanged. Fields are final and assigned
     * once, so a new instance is needed whenever any input changes; invoke only reads them.
     */
    public final SettingsState $state;
    public final ValueFunction $onICloudSignIn;
    public final ValueFunction $onICloudSignInDismiss;
    public final ActionFunction $onICloudSuccess;
    public final ActionFunction $onICloudError;
    public final ActionFunction $onICloudCancel;
    public final ValueFunction $onCalDavSignIn;
    public final ValueFunction $onCalDavSignInDismiss;
    public final ValueFunction $onCalDavSuccess;
    public final ValueFunction $onCalDavError;
    public final ValueFunction $onCalDavCancel;
    public final ActionFunction $onCalDavOption;
    public final ActionFunction $onCalDavAction;
    public final boolean $isSyncing;
    public final ActionFunction $onSyncChanged;
    /**
     * Used three ways: with the system clock setting to pick use24Hour, as an input of the
     * appearance section, and as the current value of the locale sheet.
     */
    public final String $localeTag;
    /**
     * Read as AccountModel items in the writable-accounts filter and passed whole to
     * buildCalendarSections. Both cached results are rebuilt when the composer reports this list
     * changed.
     */
    public final List $localCalendars;
    public final boolean $showHiddenCalendars;
    public final List $deviceCalendarList;
    /**
     * Together with the hidden and visible id sets, this is one of the nine keys that decide when
     * the cached calendar sections are rebuilt.
     */
    public final Set $selectedCalendarIds;
    public final Set $visibleCalendarIds;
    public final Set $hiddenCalendarIds;
    public final List $allCalendars;
    /**
     * May be a Room variant, a Device variant or null. Each case resolves the display name
     * differently inside invoke, and the value is also handed to the calendar picker sheet.
     */
    public final DefaultCalendar $defaultCalendar;
    public final ActionFunction $onDefaultCalendarChanged;
    /**
     * Despite its type being ContentSlot, it is only used as a constructor argument of the
     * remembered CalendarPickAction for the account row, and as one of that action's cache keys.
     */
    public final ContentSlot $calendarRepository;
    /**
     * Passed straight through to calendarSettingsItem in the account row; its type is ItemStyle
     * rather than a callback interface.
     */
    public final ItemStyle $onCalendarPicked;
    public final ActionFunction $onColorPicked;
    public final ActionFunction $onTimeZonePicked;
    public final List $timeZoneOptions;
    public final ValueFunction $onDurationChanged;
    /**
     * Shown both by the creating-events section and as the selected value of the timed alert
     * sheet.
     */
    public final int $alertMinutes;
    public final ValueFunction $onAlertChanged;
    /**
     * Shown both by the creating-events section and as the selected value of the all-day alert
     * sheet.
     */
    public final int $allDayAlertMinutes;
    public final ValueFunction $onAllDayAlertChanged;
    public final ValueFunction $onSyncIntervalChanged;
    public final int $appearanceTheme;
    public final ValueFunction $onThemeChanged;
    /**
     * Passed to the creating-events section and also as the value of the first-day sheet built by
     * WeekSettingsSheets.firstDayRow.
     */
    public final int $defaultLengthMinutes;
    public final ValueFunction $onFirstDayChanged;
    public final int $firstDayOfWeek;
    public final ValueFunction $onWeekStartChanged;
    /**
     * Unlike the local use24Hour, which comes from the locale tag and the system setting, this
     * flag goes to the calendars section and the event colour sheet.
     */
    public final boolean $use24HourClock;
    public final SettingsAction $eventDisplayHelper;
    public final PairFunction $onEventColorA;
    public final PairFunction $onEventColorB;
    public final ValueFunction $onEventColorC;
    public final ActionFunction $onExportRequested;
    /**
     * Passed unchanged to both the sync section and the last-sync sheet, so the two show the same
     * value.
     */
    public final long $lastSyncTime;
    public final ValueFunction $onLastSyncClick;
    public final int $syncRetryCount;
    public final ValueFunction $onSyncRetry;
    public final ActionFunction $onDebugLog;
    /**
     * A String, not a host object. invoke reads it as the query passed to every section and the
     * divider, and a blank value is what lets the version label appear.
     */
    public final String $snackbarHostState;
    /**
     * An empty string hides the version label entirely, even when the query is blank.
     */
    public final String $versionText;
    public final List $accountList;
    public final int $accountCount;
    public final ActionFunction $onAccountRemove;
    public final int $tabCount;
    public final int $pageCount;
    public final ActionFunction $onBackupClick;
    public final ActionFunction $onRestoreClick;
    public final ActionFunction $onShareClick;
    public final ActionFunction $onHelpClick;
    /**
     * The isShow flags below come in pairs with their dismiss callbacks. Banner, dialog, prompt,
     * sheet and tip go to the appearance section, warning and error to creating-events, and info
     * to sync.
     */
    public final boolean $isShowBanner;
    public final ValueFunction $onBannerDismiss;
    public final boolean $isShowDialog;
    public final ValueFunction $onDialogDismiss;
    public final boolean $isShowPrompt;
    public final ValueFunction $onPromptDismiss;
    public final boolean $isShowSheet;
    public final ValueFunction $onSheetDismiss;
    public final boolean $isShowTip;
    public final ValueFunction $onTipDismiss;
    public final boolean $isShowWarning;
    public final ValueFunction $onWarningDismiss;
    public final boolean $isShowError;
    public final ValueFunction $onErrorDismiss;
    public final boolean $isShowInfo;
    public final ValueFunction $onInfoDismiss;
    public final String $pageTitle;
    public final ActionFunction $onPageTitleChanged;
    public final boolean $isCompact;
    public final ActionFunction $onCompactToggle;
    public final ActionFunction $onLayoutChanged;
    public final ActionFunction $onSearchChanged;
    public final ActionFunction $onFilterChanged;
    public final ActionFunction $onSortChanged;
    public final ActionFunction $onGroupChanged;

    /**
     * Only stores its arguments; nothing is checked, so null references are kept as given and only
     * fail when invoke dereferences them.
     */
    public SettingsScreenContent(SettingsState state, ValueFunction onICloudSignIn, ValueFunction onICloudSignInDismiss, ActionFunction onICloudSuccess, ActionFunction onICloudError, ActionFunction onICloudCancel, ValueFunction onCalDavSignIn, ValueFunction onCalDavSignInDismiss, ValueFunction onCalDavSuccess, ValueFunction onCalDavError, ValueFunction onCalDavCancel, ActionFunction onCalDavOption, ActionFunction onCalDavAction, boolean isSyncing, ActionFunction onSyncChanged, String localeTag, List localCalendars, boolean showHiddenCalendars, List deviceCalendarList, Set selectedCalendarIds, Set visibleCalendarIds, Set hiddenCalendarIds, List allCalendars, DefaultCalendar defaultCalendar, ActionFunction onDefaultCalendarChanged, ContentSlot calendarRepository, ItemStyle onCalendarPicked, ActionFunction onColorPicked, ActionFunction onTimeZonePicked, List timeZoneOptions, ValueFunction onDurationChanged, int alertMinutes, ValueFunction onAlertChanged, int allDayAlertMinutes, ValueFunction onAllDayAlertChanged, ValueFunction onSyncIntervalChanged, int appearanceTheme, ValueFunction onThemeChanged, int defaultLengthMinutes, ValueFunction onFirstDayChanged, int firstDayOfWeek, ValueFunction onWeekStartChanged, boolean use24HourClock, SettingsAction eventDisplayHelper, PairFunction onEventColorA, PairFunction onEventColorB, ValueFunction onEventColorC, ActionFunction onExportRequested, long lastSyncTime, ValueFunction onLastSyncClick, int syncRetryCount, ValueFunction onSyncRetry, ActionFunction onDebugLog, String snackbarHostState, String versionText, List accountList, int accountCount, ActionFunction onAccountRemove, int tabCount, int pageCount, ActionFunction onBackupClick, ActionFunction onRestoreClick, ActionFunction onShareClick, ActionFunction onHelpClick, boolean isShowBanner, ValueFunction onBannerDismiss, boolean isShowDialog, ValueFunction onDialogDismiss, boolean isShowPrompt, ValueFunction onPromptDismiss, boolean isShowSheet, ValueFunction onSheetDismiss, boolean isShowTip, ValueFunction onTipDismiss, boolean isShowWarning, ValueFunction onWarningDismiss, boolean isShowError, ValueFunction onErrorDismiss, boolean isShowInfo, ValueFunction onInfoDismiss, String pageTitle, ActionFunction onPageTitleChanged, boolean isCompact, ActionFunction onCompactToggle, ActionFunction onLayoutChanged, ActionFunction onSearchChanged, ActionFunction onFilterChanged, ActionFunction onSortChanged, ActionFunction onGroupChanged) {
        this.$state = state;
        this.$onICloudSignIn = onICloudSignIn;
        this.$onICloudSignInDismiss = onICloudSignInDismiss;
        this.$onICloudSuccess = onICloudSuccess;
        this.$onICloudError = onICloudError;
        this.$onICloudCancel = onICloudCancel;
        this.$onCalDavSignIn = onCalDavSignIn;
        this.$onCalDavSignInDismiss = onCalDavSignInDismiss;
        this.$onCalDavSuccess = onCalDavSuccess;
        this.$onCalDavError = onCalDavError;
        this.$onCalDavCancel = onCalDavCancel;
        this.$onCalDavOption = onCalDavOption;
        this.$onCalDavAction = onCalDavAction;
        this.$isSyncing = isSyncing;
        this.$onSyncChanged = onSyncChanged;
        this.$localeTag = localeTag;
        this.$localCalendars = localCalendars;
        this.$showHiddenCalendars = showHiddenCalendars;
        this.$deviceCalendarList = deviceCalendarList;
        this.$selectedCalendarIds = selectedCalendarIds;
        this.$visibleCalendarIds = visibleCalendarIds;
        this.$hiddenCalendarIds = hiddenCalendarIds;
        this.$allCalendars = allCalendars;
        this.$defaultCalendar = defaultCalendar;
        this.$onDefaultCalendarChanged = onDefaultCalendarChanged;
        this.$calendarRepository = calendarRepository;
        this.$onCalendarPicked = onCalendarPicked;
        this.$onColorPicked = onColorPicked;
        this.$onTimeZonePicked = onTimeZonePicked;
        this.$timeZoneOptions = timeZoneOptions;
        this.$onDurationChanged = onDurationChanged;
        this.$alertMinutes = alertMinutes;
        this.$onAlertChanged = onAlertChanged;
        this.$allDayAlertMinutes = allDayAlertMinutes;
        this.$onAllDayAlertChanged = onAllDayAlertChanged;
        this.$onSyncIntervalChanged = onSyncIntervalChanged;
        this.$appearanceTheme = appearanceTheme;
        this.$onThemeChanged = onThemeChanged;
        this.$defaultLengthMinutes = defaultLengthMinutes;
        this.$onFirstDayChanged = onFirstDayChanged;
        this.$firstDayOfWeek = firstDayOfWeek;
        this.$onWeekStartChanged = onWeekStartChanged;
        this.$use24HourClock = use24HourClock;
        this.$eventDisplayHelper = eventDisplayHelper;
        this.$onEventColorA = onEventColorA;
        this.$onEventColorB = onEventColorB;
        this.$onEventColorC = onEventColorC;
        this.$onExportRequested = onExportRequested;
        this.$lastSyncTime = lastSyncTime;
        this.$onLastSyncClick = onLastSyncClick;
        this.$syncRetryCount = syncRetryCount;
        this.$onSyncRetry = onSyncRetry;
        this.$onDebugLog = onDebugLog;
        this.$snackbarHostState = snackbarHostState;
        this.$versionText = versionText;
        this.$accountList = accountList;
        this.$accountCount = accountCount;
        this.$onAccountRemove = onAccountRemove;
        this.$tabCount = tabCount;
        this.$pageCount = pageCount;
        this.$onBackupClick = onBackupClick;
        this.$onRestoreClick = onRestoreClick;
        this.$onShareClick = onShareClick;
        this.$onHelpClick = onHelpClick;
        this.$isShowBanner = isShowBanner;
        this.$onBannerDismiss = onBannerDismiss;
        this.$isShowDialog = isShowDialog;
        this.$onDialogDismiss = onDialogDismiss;
        this.$isShowPrompt = isShowPrompt;
        this.$onPromptDismiss = onPromptDismiss;
        this.$isShowSheet = isShowSheet;
        this.$onSheetDismiss = onSheetDismiss;
        this.$isShowTip = isShowTip;
        this.$onTipDismiss = onTipDismiss;
        this.$isShowWarning = isShowWarning;
        this.$onWarningDismiss = onWarningDismiss;
        this.$isShowError = isShowError;
        this.$onErrorDismiss = onErrorDismiss;
        this.$isShowInfo = isShowInfo;
        this.$onInfoDismiss = onInfoDismiss;
        this.$pageTitle = pageTitle;
        this.$onPageTitleChanged = onPageTitleChanged;
        this.$isCompact = isCompact;
        this.$onCompactToggle = onCompactToggle;
        this.$onLayoutChanged = onLayoutChanged;
        this.$onSearchChanged = onSearchChanged;
        this.$onFilterChanged = onFilterChanged;
        this.$onSortChanged = onSortChanged;
        this.$onGroupChanged = onGroupChanged;
    }

    /**
     * Called by the composer with the padding (cast to ColorItem), the composer itself, and an
     * Integer change mask. A null mask would fail when unboxed. It always returns
     * UnitValue.INSTANCE, except for the unreachable default-calendar path below.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // The four node setters are fetched once and applied to both the box node and the column
        // node, in the same order each time.
        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
        NodeSetter setLocals = LayoutConstants.SET_LOCALS;
        NodeSetter setPolicy = LayoutConstants.SET_POLICY;
        ColorItem padding = (ColorItem) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        int dirty = (Integer) changedArg;
        // When the caller has not already recorded whether padding changed, bit 4 is set if the
        // composer sees a new padding and bit 2 if not. For example, a mask of 0 with unchanged
        // padding becomes 2.
        if ((dirty & 6) == 0) {
            dirty |= ((UiComposerImpl) composer).changed(padding) ? 4 : 2;
        }
        // The body is skippable only when the masked bits equal exactly 18: bit 0x10 and the
        // "unchanged" bit 2 set, bit 1 clear. A mask of 2 gives 2, not 18, so it runs. A mask of
        // 18 gives 18 and may skip.
        boolean shouldRun = (dirty & 0x13) != 18;
        int forceBit = dirty & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The composer makes the final decision from the force bit and shouldRun. When it
        // declines, skipToGroupEnd at the end reuses the previous output unchanged.
        if (composerImpl.shouldExecute(forceBit, shouldRun)) {
            // Outer box that holds the settings column and the sign-in sheets
            UiModifier boxModifier = LayoutModifiers.padding(BaseModifier.INSTANCE, padding);
            // The box aligns children top-start; the second argument is passed as false.
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.TOP_START, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            UiModifier boxMaterialized = UiSupport.materializeModifier(composerImpl, boxModifier);
            // When the composer is inserting, a new node is created from the default factory;
            // otherwise the node from the last composition is reused and only updated through the
            // setters.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = NodeConstructors.DEFAULT;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // Policy, locals and key hash are set, then reconcile runs, then the materialized
            // modifier is set. The column node below repeats this exact order, so any change
            // should be made to both.
            ComposeNodeSetter.set(composerImpl, setPolicy, boxPolicy);
            ComposeNodeSetter.set(composerImpl, setLocals, boxLocals);
            ComposeNodeSetter.set(composerImpl, setKeyHash, boxKeyHash);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, boxMaterialized);
            // connection is read here, before the loading branch, because the sign-in sheet code
            // after the box also needs it, whichever branch ran.
            SettingsState state = this.$state;
            boolean isLoading = state.isLoading;
            Connection connection = state.connection;
            // The loading and loaded branches open different replace groups, so the composer never
            // tries to match slots from one branch against the other.
            if (isLoading) {
                composerImpl.startReplaceGroup(-575775664);
                CalendarSettingsComposables.renderTimestampLabel(composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-574332862);
                // The scroll position is remembered first. From here on, remembered slots are read
                // in call order, so inserting, removing or reordering a remember call shifts every
                // later value into the wrong variable.
                ScrollPosition scrollPosition = ScrollSupport.rememberScroll(0, composerImpl, 1);
                // Each visibility flag is a mutable boolean created as false on first composition
                // and reused afterwards. Writing to it later triggers recomposition, which is what
                // opens or closes the matching sheet below.
                Object slot = composerImpl.rememberedValue();
                Object empty = Slots.EMPTY;
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue calendarPickerVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue timedAlertVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue allDayAlertVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue localeSheetVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue themeSheetVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue firstDaySheetVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue weekStartSheetVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue forceSyncPending = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue debugLogVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue appInfoVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue accountRowVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue syncRetryVisible = (MutableValue) slot;
                // The sync effect sits between the flags in slot order. Its remembered object is
                // rebuilt when isSyncing or onSyncChanged differ from the last composition, and it
                // also captures the sync retry flag.
                boolean isSyncing = this.$isSyncing;
                Boolean syncingKey = isSyncing;
                boolean syncingChanged = composerImpl.changed(isSyncing);
                ActionFunction onSyncChanged = this.$onSyncChanged;
                // | rather than || makes sure changed() runs for both values every time, so the
                // composer's record of previous values stays in step.
                boolean effectInvalid = syncingChanged | composerImpl.changed(onSyncChanged);
                Object effect = composerImpl.rememberedValue();
                if (effectInvalid || effect == empty) {
                    effect = new SyncEffect(isSyncing, onSyncChanged, syncRetryVisible, null);
                    composerImpl.updateRememberedValue(effect);
                }
                // Launched with isSyncing as its key, so the effect restarts whenever syncing
                // turns on or off, not merely when its callback object is rebuilt.
                Effects.launched(composerImpl, (PairFunction) effect, syncingKey);
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue lastSyncVisible = (MutableValue) slot;
                slot = composerImpl.rememberedValue();
                if (slot == empty) {
                    slot = BaseApplication.mutableStateOf(Boolean.FALSE);
                    composerImpl.updateRememberedValue(slot);
                }
                MutableValue eventColorsVisible = (MutableValue) slot;
                // All ten sheet models are remembered on every loaded composition, visible or not,
                // so their slot positions stay fixed. The timed alert, all-day alert and debug log
                // sheets share one argument pair, and the rest share another.
                SheetModel calendarPickerSheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel timedAlertSheet = Sheets.rememberSheet(6, 2, composerImpl, null);
                SheetModel allDayAlertSheet = Sheets.rememberSheet(6, 2, composerImpl, null);
                SheetModel localeSheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel themeSheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel firstDaySheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel weekStartSheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel syncRetrySheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel lastSyncSheet = Sheets.rememberSheet(0, 3, composerImpl, null);
                SheetModel debugLogSheet = Sheets.rememberSheet(6, 2, composerImpl, null);
                // Passed to the calendars section; any other connection type, or null, gives
                // false.
                boolean isLocalConnection = connection instanceof LocalConnection;
                Context context = (Context) composerImpl.consume(AndroidLocals.CONTEXT);
                Resources res = (Resources) composerImpl.consume(AndroidLocals.RESOURCES);
                DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                // The 24-hour choice combines the locale tag with the device's own 24-hour setting
                // through DateTimeUtils.isUse24Hour. Only the two alert sheets use it.
                boolean systemUses24Hour = DateFormat.is24HourFormat(context);
                String localeTag = this.$localeTag;
                boolean use24Hour = dateTimeUtils.isUse24Hour(localeTag, systemUses24Hour);
                // The three labels are read before the cache check because they are cache keys: a
                // change of language text rebuilds the sections even if no calendar data changed.
                String contactsLabel = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.drawer_contacts);
                String deviceCalendarsLabel = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.drawer_device_calendars);
                String localCalendarsLabel = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.device_calendars_local);
                List localCalendars = this.$localCalendars;
                boolean showHiddenCalendars = this.$showHiddenCalendars;
                List deviceCalendarList = this.$deviceCalendarList;
                Set selectedCalendarIds = this.$selectedCalendarIds;
                Set visibleCalendarIds = this.$visibleCalendarIds;
                Set hiddenCalendarIds = this.$hiddenCalendarIds;
                // All nine changed() calls run every time because | does not short-circuit. If any
                // input differs, or the slot is still empty on first composition,
                // buildCalendarSections runs again and its list replaces the remembered one.
                boolean sectionsInvalid = composerImpl.changed(localCalendars) | composerImpl.changed(showHiddenCalendars) | composerImpl.changed(deviceCalendarList) | composerImpl.changed(selectedCalendarIds) | composerImpl.changed(visibleCalendarIds) | composerImpl.changed(hiddenCalendarIds) | composerImpl.changed(contactsLabel) | composerImpl.changed(deviceCalendarsLabel) | composerImpl.changed(localCalendarsLabel);
                Object sectionsSlot = composerImpl.rememberedValue();
                if (sectionsInvalid || sectionsSlot == empty) {
                    sectionsSlot = CloseableHelper.buildCalendarSections(localCalendars, showHiddenCalendars, deviceCalendarList, selectedCalendarIds, visibleCalendarIds, hiddenCalendarIds, contactsLabel, deviceCalendarsLabel, localCalendarsLabel);
                    composerImpl.updateRememberedValue(sectionsSlot);
                }
                // This same cached list feeds both the calendars section and the event colour
                // sheet.
                List calendarSections = (List) sectionsSlot;
                List allCalendars = this.$allCalendars;
                DefaultCalendar defaultCalendar = this.$defaultCalendar;
                // The name is cached against allCalendars, deviceCalendarList and defaultCalendar.
                // It is recomputed only when one of them changes, and a null result is cached like
                // any other value.
                boolean nameInvalid = composerImpl.changed(allCalendars) | composerImpl.changed(deviceCalendarList) | composerImpl.changed(defaultCalendar);
                Object nameSlot = composerImpl.rememberedValue();
                if (nameInvalid || nameSlot == empty) {
                    String name;
                    // For a Room default, allCalendars is scanned in order and the first Calendar
                    // whose id equals the stored id wins. If nothing matches, match ends as null
                    // and the name is null.
                    if (defaultCalendar instanceof DefaultCalendar.Room) {
                        Iterator iterator = allCalendars.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (((Calendar) match).getId() != ((DefaultCalendar.Room) defaultCalendar).getCalendarId());
                        Calendar calendar = (Calendar) match;
                        name = calendar != null ? SettingsHelpers.calendarDisplayName(calendar, res) : null;
                    } else if (defaultCalendar instanceof DefaultCalendar.Device) {
                        Iterator iterator = deviceCalendarList.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (((DeviceCalendar) match).calendarId != ((DefaultCalendar.Device) defaultCalendar).getCalendarId());
                        DeviceCalendar deviceCalendar = (DeviceCalendar) match;
                        name = deviceCalendar != null ? deviceCalendar.displayName : null;
                    } else {
                        // A null default gives a null name; any other non-null variant is treated
                        // as unreachable.
                        if (defaultCalendar != null) {
                            Assertions.unreachable();
                            return null;
                        }
                        name = null;
                    }
                    composerImpl.updateRememberedValue(name);
                    nameSlot = name;
                }
                String defaultCalendarName = (String) nameSlot;
                // The account row is emitted when either the remembered local flag or
                // state.showAccountRow is true. When both are false, an empty group keeps the slot
                // structure steady.
                if (!(Boolean) accountRowVisible.getValue() && !state.showAccountRow) {
                    composerImpl.startReplaceGroup(-592802848);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-570606042);
                    String accountRowText = state.accountRowText;
                    ActionFunction onDefaultCalendarChanged = this.$onDefaultCalendarChanged;
                    boolean rowActionInvalid = composerImpl.changed(onDefaultCalendarChanged);
                    Object rowActionSlot = composerImpl.rememberedValue();
                    // Rebuilt only when onDefaultCalendarChanged changes. It also holds the
                    // account row flag, so the same object can act on both.
                    if (rowActionInvalid || rowActionSlot == empty) {
                        rowActionSlot = new DismissAndRun(onDefaultCalendarChanged, accountRowVisible, (byte) 1);
                        composerImpl.updateRememberedValue(rowActionSlot);
                    }
                    ActionFunction onRowAction = (ActionFunction) rowActionSlot;
                    ContentSlot calendarRepository = this.$calendarRepository;
                    boolean pickInvalid = composerImpl.changed(calendarRepository) | composerImpl.changed(onDefaultCalendarChanged);
                    Object pickSlot = composerImpl.rememberedValue();
                    // Keyed on both calendarRepository and onDefaultCalendarChanged, so replacing
                    // either one produces a new CalendarPickAction instead of one holding a stale
                    // reference.
                    if (pickInvalid || pickSlot == empty) {
                        pickSlot = new CalendarPickAction(calendarRepository, onDefaultCalendarChanged, accountRowVisible);
                        composerImpl.updateRememberedValue(pickSlot);
                    }
                    EventUtils.calendarSettingsItem(accountRowText, onRowAction, (ContentSlot) pickSlot, this.$onCalendarPicked, this.$onColorPicked, this.$onTimeZonePicked, composerImpl, 0);
                    composerImpl.endGroup(false);
                }
                // Scrollable column with the settings sections
                UiModifier columnModifier = ScrollSupport.verticalScroll(BaseModifier.INSTANCE, scrollPosition);
                // The column scrolls vertically using the scroll position remembered at the start
                // of this branch, so the offset survives recomposition.
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(SettingsSheets.TOP_ARRANGEMENT, LayoutConstants.START, composerImpl, 0);
                int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalsMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                UiModifier columnMaterialized = UiSupport.materializeModifier(composerImpl, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setPolicy, columnPolicy);
                ComposeNodeSetter.set(composerImpl, setLocals, columnLocals);
                ComposeNodeSetter.set(composerImpl, setKeyHash, columnKeyHash);
                ComposeNodeSetter.reconcile(composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, columnMaterialized);
                // SectionState is created once and kept. expanded is reset to false on every
                // composition before the sections run, and read after all six, so it reflects only
                // this pass.
                Object sectionSlot = composerImpl.rememberedValue();
                if (sectionSlot == empty) {
                    sectionSlot = new SectionState();
                    composerImpl.updateRememberedValue(sectionSlot);
                }
                SectionState sectionState = (SectionState) sectionSlot;
                sectionState.expanded = false;
                String calendarsTitle = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_section_calendars);
                // The same string goes to each settingsSection call and to the divider, and its
                // blankness also decides whether the version label shows.
                String query = this.$snackbarHostState;
                // The calendars block captures the cached sections, account data, data-action
                // callbacks and the event colour flag. The event colour flag is the same object
                // that gates the event colour sheet further down.
                ComposableBlock calendarsBlock = SettingsHelpers.composableLambda(188570897,
                        new SettingsRowsContentLambda(isLocalConnection, state, this.$accountList, showHiddenCalendars, selectedCalendarIds, this.$accountCount, calendarSections, this.$use24HourClock, this.$onAccountRemove, query, this.$tabCount, this.$pageCount, this.$onBackupClick, this.$onRestoreClick, this.$onShareClick, this.$onHelpClick, eventColorsVisible), composerImpl);
                SettingsSections.settingsSection(query, null, calendarsTitle, sectionState, calendarsBlock, composerImpl, 24576);
                // Gets the locale, theme and week-start flags, which are the same objects that
                // gate those three sheets below, along with five isShow and dismiss pairs.
                SettingsSections.settingsSection(query, null, TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_section_appearance), sectionState,
                        SettingsHelpers.composableLambda(966579016,
                        new CalendarSettingsItems(localeTag, this.$appearanceTheme, this.$firstDayOfWeek, query, localeSheetVisible, themeSheetVisible, weekStartSheetVisible, this.$isShowBanner, this.$onBannerDismiss, this.$isShowDialog, this.$onDialogDismiss, this.$isShowPrompt, this.$onPromptDismiss, this.$isShowSheet, this.$onSheetDismiss, this.$isShowTip, this.$onTipDismiss), composerImpl), composerImpl,
                        24576);
                // Gets the cached default calendar name (possibly null) and the calendar picker,
                // first-day, timed alert and all-day alert flags that gate those sheets below.
                SettingsSections.settingsSection(query, null, TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_section_creating_events), sectionState,
                        SettingsHelpers.composableLambda(1100135241,
                        new CalendarSettingsSection(allCalendars, defaultCalendarName, this.$defaultLengthMinutes, res, this.$alertMinutes, this.$allDayAlertMinutes, query, calendarPickerVisible, firstDaySheetVisible, timedAlertVisible, allDayAlertVisible, this.$isShowWarning, this.$onWarningDismiss, this.$isShowError, this.$onErrorDismiss), composerImpl), composerImpl,
                        24576);
                // Gets the last-sync and sync retry flags; the sync retry flag is also captured by
                // the sync effect above.
                SettingsSections.settingsSection(query, null, TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_section_sync), sectionState,
                        SettingsHelpers.composableLambda(1233691466,
                        new SyncSettingsSection(this.$lastSyncTime, res, this.$syncRetryCount, query, lastSyncVisible, syncRetryVisible, this.$isShowInfo, this.$onInfoDismiss), composerImpl), composerImpl,
                        24576);
                // The data section receives no sheet flags, only page, layout, search and filter
                // values and callbacks.
                SettingsSections.settingsSection(query, null, TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_section_data), sectionState,
                        SettingsHelpers.composableLambda(1367247691, new ExportImportSettingsContent(this.$pageTitle, this.$onPageTitleChanged, query, this.$isCompact, this.$onCompactToggle, this.$onLayoutChanged, this.$onSearchChanged, this.$onFilterChanged), composerImpl), composerImpl, 24576);
                String troubleshootingTitle = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_section_troubleshooting);
                // Troubleshooting captures forceSyncPending and the debug log flag;
                // forceSyncPending is used nowhere else in this method.
                ComposableBlock troubleshootingBlock = SettingsHelpers.composableLambda(1500803916, new SyncSettingsRowsContent(state, this.$onSortChanged, query, forceSyncPending, this.$onGroupChanged, debugLogVisible), composerImpl);
                SettingsSections.settingsSection(query, null, troubleshootingTitle, sectionState, troubleshootingBlock, composerImpl, 24576);
                // A divider is added only for a non-blank query when no section marked itself
                // expanded in this pass. Either branch opens a group, so the single endGroup after
                // it closes whichever one ran.
                if (!StringUtils.isBlank(query) && !sectionState.expanded) {
                    composerImpl.startReplaceGroup(266919217);
                    SettingsSections.settingsDivider(query, null, composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(212544070);
                }
                composerImpl.endGroup(false);
                String versionText = this.$versionText;
                // Shown only when there is version text and no query, for example "1.0" with a
                // blank query. Tapping it uses a remembered StateSwitch over the app-info flag.
                if (versionText.length() > 0 && StringUtils.isBlank(query)) {
                    composerImpl.startReplaceGroup(267225621);
                    Object versionClick = composerImpl.rememberedValue();
                    if (versionClick == empty) {
                        versionClick = new StateSwitch(appInfoVisible, (byte) 17);
                        composerImpl.updateRememberedValue(versionClick);
                    }
                    ComposeUtils.versionLabel((ActionFunction) versionClick, versionText, composerImpl, 48);
                } else {
                    composerImpl.startReplaceGroup(212544070);
                }
                composerImpl.endGroup(false);
                // Closes the column node. Everything after this is a sibling of the column inside
                // the box, so sheets are not part of the scrolling content.
                composerImpl.endGroup(true);
                // The calendar picker sheet is drawn only while its flag is true. Its close action
                // is remembered without keys, since it captures only the flag object, which is
                // never replaced.
                if ((Boolean) calendarPickerVisible.getValue()) {
                    composerImpl.startReplaceGroup(-537652298);
                    // The writable-account list is rebuilt only when localCalendars changes;
                    // opening and closing the picker again reuses the cached list.
                    boolean accountsInvalid = composerImpl.changed(localCalendars);
                    Object accountsSlot = composerImpl.rememberedValue();
                    if (accountsInvalid || accountsSlot == empty) {
                        // Only accounts that still have writable calendars can be picked
                        ArrayList writableAccounts = new ArrayList<>();
                        accountsSlot = writableAccounts;
                        // Read-only calendars are dropped from each account. An account with three
                        // calendars, one of them read-only, becomes a copy with two; an account
                        // whose calendars are all read-only is left out.
                        for (AccountModel account : (Iterable<AccountModel>) localCalendars) {
                            Iterable calendars = account.calendars;
                            ArrayList writableCalendars = new ArrayList<>();
                            for (Object item : calendars) {
                                if (!((Calendar) item).isReadOnly()) {
                                    writableCalendars.add(item);
                                }
                            }
                            AccountModel writableAccount;
                            if (!writableCalendars.isEmpty()) {
                                writableAccount = AccountModel.copyWithCalendars(account, writableCalendars);
                            } else {
                                writableAccount = null;
                            }
                            if (writableAccount != null) {
                                writableAccounts.add(writableAccount);
                            }
                        }
                        composerImpl.updateRememberedValue(accountsSlot);
                    }
                    List selectableAccounts = (List) accountsSlot;
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(calendarPickerVisible, (byte) 18);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    // The picker receives the filtered accounts, not localCalendars, plus the
                    // current default so it can mark the selection.
                    CalendarPickerSheet.calendarSelectionSection(calendarPickerSheet, selectableAccounts, this.$timeZoneOptions, defaultCalendar, this.$onDurationChanged, onClose, composerImpl, 196608);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                    composerImpl.endGroup(false);
                }
                // Unlike the writable accounts, timed alert options are rebuilt on every
                // composition while the sheet is open, and are not remembered.
                if ((Boolean) timedAlertVisible.getValue()) {
                    composerImpl.startReplaceGroup(-536621920);
                    String timedAlertTitle = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_timed_event_alert);
                    List reminderOffsets = ReminderUtils.reminderOffsets;
                    Iterable offsetValues = ReminderUtils.reminderOffsets;
                    // Capacity comes from sizeOrDefault with 10 as the fallback. Each offset
                    // becomes a ReminderOption pairing the label from formatReminderLabel, with
                    // false as its second argument, and the raw minute value.
                    ArrayList reminderOptions = new ArrayList<>(CollectionSizes.sizeOrDefault(offsetValues, 10));
                    for (Number number : (Iterable<Number>) offsetValues) {
                        int offset = number.intValue();
                        reminderOptions.add(new ReminderOption(ReminderUtils.formatReminderLabel(offset, false, res), offset));
                    }
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(timedAlertVisible, (byte) 19);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    // The timed and all-day alert calls share the same shape. They differ in sheet
                    // model, title, options, current minutes, callback and the boolean, which is
                    // false here and true for all-day.
                    SettingsSheets.alertSection(timedAlertSheet, timedAlertTitle, reminderOptions, this.$alertMinutes, false, use24Hour, this.$onAlertChanged, onClose, composerImpl, 12607488);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                // Both branches start a replace group, so this one endGroup is correct whichever
                // branch ran; each sheet block below follows the same pattern.
                composerImpl.endGroup(false);
                if ((Boolean) allDayAlertVisible.getValue()) {
                    composerImpl.startReplaceGroup(-535936262);
                    String allDayAlertTitle = TextResources.stringResource(composerImpl, org.zenvira.kashcal.R.string.settings_all_day_event_alert);
                    // All-day options come ready-made from buildReminderOptions using the current
                    // Resources, rather than from the reminderOffsets loop used for timed alerts.
                    ArrayList allDayOptions = ReminderUtils.buildReminderOptions(res);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new SheetCloser(allDayAlertVisible, (byte) 0);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    SettingsSheets.alertSection(allDayAlertSheet, allDayAlertTitle, allDayOptions, this.$allDayAlertMinutes, true, use24Hour, this.$onAllDayAlertChanged, onClose, composerImpl, 12607488);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The locale sheet shows the current locale tag and hands changes to
                // onSyncIntervalChanged, with a remembered close action over its flag.
                if ((Boolean) localeSheetVisible.getValue()) {
                    composerImpl.startReplaceGroup(-535287742);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new SheetCloser(localeSheetVisible, (byte) 4);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    TimeSheets.localeSection(localeSheet, localeTag, this.$onSyncIntervalChanged, onClose, composerImpl, 3072);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The theme sheet receives the current appearanceTheme value and onThemeChanged.
                if ((Boolean) themeSheetVisible.getValue()) {
                    composerImpl.startReplaceGroup(-534882603);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new SheetCloser(themeSheetVisible, (byte) 5);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    UiSupport.themeSection(themeSheet, this.$appearanceTheme, this.$onThemeChanged, onClose, composerImpl, 3072);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The first-day sheet is passed defaultLengthMinutes with onFirstDayChanged as
                // shown.
                if ((Boolean) firstDaySheetVisible.getValue()) {
                    composerImpl.startReplaceGroup(-534468009);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new SheetCloser(firstDaySheetVisible, (byte) 6);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    WeekSettingsSheets.firstDayRow(firstDaySheet, this.$defaultLengthMinutes, this.$onFirstDayChanged, onClose, composerImpl, 3072);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The week-start sheet receives firstDayOfWeek and onWeekStartChanged.
                if ((Boolean) weekStartSheetVisible.getValue()) {
                    composerImpl.startReplaceGroup(-534017796);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(weekStartSheetVisible, (byte) 11);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    WeekSettingsSheets.weekStartRow(weekStartSheet, this.$firstDayOfWeek, this.$onWeekStartChanged, onClose, composerImpl, 3072);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The combined colour callback is rebuilt when either onEventColorA or
                // onEventColorB changes, because the wrapper holds both references.
                if ((Boolean) eventColorsVisible.getValue()) {
                    composerImpl.startReplaceGroup(-533545976);
                    PairFunction onEventColorA = this.$onEventColorA;
                    boolean colorChanged = composerImpl.changed(onEventColorA);
                    PairFunction onEventColorB = this.$onEventColorB;
                    boolean colorInvalid = colorChanged | composerImpl.changed(onEventColorB);
                    Object colorSlot = composerImpl.rememberedValue();
                    if (colorInvalid || colorSlot == empty) {
                        colorSlot = new ColorPairAction(onEventColorA, onEventColorB, (byte) 2);
                        composerImpl.updateRememberedValue(colorSlot);
                    }
                    PairFunction onColorChanged = (PairFunction) colorSlot;
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(eventColorsVisible, (byte) 12);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    // Reuses the cached calendar sections so the colour sheet lists the same
                    // groups as the calendars section, together with the display helper, export
                    // callback and close action.
                    SettingsSheets.eventColorSection(calendarSections, this.$use24HourClock, this.$eventDisplayHelper, onColorChanged, this.$onEventColorC, this.$onExportRequested, onClose, composerImpl, 1572864);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The last-sync sheet shows lastSyncTime and reports taps through onLastSyncClick.
                if ((Boolean) lastSyncVisible.getValue()) {
                    composerImpl.startReplaceGroup(-532566283);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(lastSyncVisible, (byte) 13);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    TimeSheets.lastSyncSection(lastSyncSheet, this.$lastSyncTime, this.$onLastSyncClick, onClose, composerImpl, 3072);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The sync retry sheet receives syncRetryCount and onSyncRetry; its flag may also
                // be touched by the sync effect, which captured it.
                if ((Boolean) syncRetryVisible.getValue()) {
                    composerImpl.startReplaceGroup(-532154820);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(syncRetryVisible, (byte) 14);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    ActionFunction onClose = (ActionFunction) closeSlot;
                    TextResources.syncRetryRow(syncRetrySheet, this.$syncRetryCount, this.$onSyncRetry, onClose, composerImpl, 3072);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // The app info sheet only needs its close action; it is opened from the version
                // label's StateSwitch on the same flag.
                if ((Boolean) appInfoVisible.getValue()) {
                    composerImpl.startReplaceGroup(-531743326);
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(appInfoVisible, (byte) 15);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    AppInfoSheetKt.AppInfoSheet((ActionFunction) closeSlot, composerImpl, 6);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // Rebuilt when onDebugLog changes. It holds both the callback and the debug log
                // flag, while the separate close action holds only the flag.
                if ((Boolean) debugLogVisible.getValue()) {
                    composerImpl.startReplaceGroup(-531597626);
                    ActionFunction onDebugLog = this.$onDebugLog;
                    boolean debugInvalid = composerImpl.changed(onDebugLog);
                    Object debugSlot = composerImpl.rememberedValue();
                    if (debugInvalid || debugSlot == empty) {
                        debugSlot = new DismissAndRun(onDebugLog, debugLogVisible, (byte) 0);
                        composerImpl.updateRememberedValue(debugSlot);
                    }
                    ActionFunction onDebugConfirm = (ActionFunction) debugSlot;
                    Object closeSlot = composerImpl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateSwitch(debugLogVisible, (byte) 16);
                        composerImpl.updateRememberedValue(closeSlot);
                    }
                    AccountProviderView.accountProviders(debugLogSheet, onDebugConfirm, (ActionFunction) closeSlot, composerImpl, 384);
                } else {
                    composerImpl.startReplaceGroup(-592802848);
                }
                composerImpl.endGroup(false);
                // Closes the loaded-branch replace group opened before the scroll position was
                // remembered.
                composerImpl.endGroup(false);
            }
            // Closes the box node, so the two sign-in sheets below are emitted outside the box,
            // after it.
            composerImpl.endGroup(true);
            // The iCloud sheet depends only on state.showICloudSignIn, not on loading, and can
            // appear over the loading label too.
            if (state.showICloudSignIn) {
                composerImpl.startReplaceGroup(-1504949321);
                ICloudConnection iCloudConnection;
                // Only an ICloudConnection supplies the stable id, visit text, bootstrap flag and
                // map. For a LocalConnection or null, the sheet gets "", "", false and null.
                if (connection instanceof ICloudConnection) {
                    iCloudConnection = (ICloudConnection) connection;
                } else {
                    iCloudConnection = null;
                }
                String stableId;
                if (iCloudConnection != null) {
                    stableId = iCloudConnection.stableId;
                } else {
                    stableId = null;
                }
                // A missing stable id becomes the empty string, because the sheet takes non-null
                // text for both the id and the visit value.
                if (stableId == null) {
                    stableId = "";
                }
                String visit;
                if (iCloudConnection != null) {
                    visit = iCloudConnection.visit;
                } else {
                    visit = null;
                }
                String visitText = visit == null ? "" : visit;
                // The fifth argument tells the sheet whether the current connection is CalDAV,
                // independently of the iCloud fields, which are empty in that case.
                ICloudSignInSheetKt.ICloudSignInSheet(stableId, visitText, iCloudConnection != null ? iCloudConnection.boostrapUsers : false, iCloudConnection != null ? iCloudConnection.shortMap : null,
                        connection instanceof CalDavConnection, this.$onICloudSignIn, this.$onICloudSignInDismiss, this.$onICloudSuccess, this.$onICloudError, this.$onICloudCancel, composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-1566641274);
            }
            composerImpl.endGroup(false);
            // Shown whenever state.showCalDavSignIn is true, with state.calDavAccount and the
            // CalDAV callbacks. The remaining arguments are fixed values that do not vary with any
            // input.
            if (state.showCalDavSignIn) {
                composerImpl.startReplaceGroup(-1504135478);
                CalDavSignInSheetKt.CalDavSignInSheet(state.calDavAccount, this.$onCalDavSignIn, this.$onCalDavSignInDismiss, this.$onCalDavSuccess, this.$onCalDavError, this.$onCalDavCancel, this.$onCalDavOption, this.$onCalDavAction, false, null, null, null, composerImpl, 0, 0, 3840);
            } else {
                composerImpl.startReplaceGroup(-1566641274);
            }
            composerImpl.endGroup(false);
        } else {
            // When the composer decides nothing needs to run, the whole group is skipped and its
            // previous nodes and remembered slots stay in place.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
