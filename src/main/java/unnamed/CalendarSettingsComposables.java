/*
 * Renders a settings screen through a recomposable UI composer, and separately a full-size box
 * holding a centered circular progress indicator. renderCalendarSettings packs a change state for
 * each compared argument into ten int masks. It lets the composer skip the body when none of them
 * changed, and otherwise installs a back handler and a scaffold whose content slots are remembered
 * lambdas built from its arguments. Both functions open a restart group first and close it last on
 * both the execute and skip paths. When the composer returns a restart scope, they register an
 * object that can call them again with the same inputs.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.data.preferences.DefaultCalendar;

/**
 * Holds only static composable functions and declares no state of its own.
 */
public abstract class CalendarSettingsComposables {

    /**
     * Takes every settings value and callback as a separate argument, then composer and changed
     * last. changed carries the caller's change bits, and its bit 0 is kept in dirty and handed to
     * shouldExecute as the first argument.
     */
    public static final void renderCalendarSettings(SettingsModel composable, boolean label, NullaryFunction onTagClick,
            NullaryFunction description, NullaryFunction action, Callback result, Callback bookmarkText,
            NullaryFunction status, NullaryFunction errorLabel, NullaryFunction familyName, NullaryFunction value,
            NullaryFunction accessibilityLabel, Callback rightIconId, Callback icon, Callback iconDescription,
            Callback legacyContainerColor, Callback symbolicPriority, NullaryFunction recurrenceType, Callback id,
            NullaryFunction content, List trim, List split, long items, Callback clip, NullaryFunction lines,
            int contentInsets, Callback flags, DefaultCalendar parcel, List contentAlpha, Callback outChild,
            List maxHeight, boolean maxWidth, ContentSlot minHeight, NullaryFunction retention,
            Callback isTouchExplorationEnabled, BinaryFunction ratingScoreId, Callback extraValue,
            ColorSpec minimumColor, NullaryFunction trackColor, IntrinsicMeasurePolicy color, NullaryFunction marks,
            NullaryFunction alpha, NullaryFunction parent, NullaryFunction onOpenAccounts, int start, int top,
            int end, Callback week, Callback card, Callback recurrenceStep, NullaryFunction onAddAccount,
            NullaryFunction onRemoveAccount, NullaryFunction onRefresh, String accountName, boolean signedIn,
            NullaryFunction onSignIn, NullaryFunction onSignOut, NullaryFunction onExport, NullaryFunction onImport,
            NullaryFunction onClearCache, NullaryFunction onOpenAbout, NullaryFunction onOpenLicenses,
            int syncInterval, int reminderMinutes, int allDayReminderMinutes, boolean showWeekNumbers,
            List calendars, Set visibleCalendarIds, boolean notificationsEnabled,
            Callback onNotificationsEnabledChange, boolean autoSyncEnabled, Callback onAutoSyncEnabledChange,
            NullaryFunction onSyncNow, Set selectedCalendarIds, Set hiddenCalendarIds,
            MutableStateFlowSnapshot keyCode, BinaryFunction onCalendarColorChange, BinaryFunction onCalendarRename,
            NullaryFunction onResetColors, boolean compactMode, Callback onCompactModeChange,
            boolean use24HourClock, Callback onUse24HourClockChange, boolean showDeclinedEvents,
            Callback onShowDeclinedEventsChange, boolean showCompleted, Callback onShowCompletedChange,
            String timeZoneId, Callback onTimeZoneChange, int firstDayOfWeek, Callback onFirstDayOfWeekChange,
            boolean vibrate, Callback onVibrateChange, boolean playSound, Callback onPlaySoundChange,
            int defaultDuration, Callback onDefaultDurationChange, boolean debugLogging,
            Callback onDebugLoggingChange, String versionName, boolean backEnabled, String openSection,
            NullaryFunction onClose, NullaryFunction onBack, Callback onSectionChange, UiComposer composer,
            int changed) {
        // The cast requires the composer to be a UiComposerImpl; any other implementation throws
        // ClassCastException before the group opens.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The group must be opened before any changed or changedInstance call, because those
        // checks compare against values stored inside this group; endRestartGroup below closes it
        // whichever branch runs.
        composerImpl.startRestartGroup(1553642187);
        // Two bits per argument record whether it changed since the last composition.
        int dirty = changed | (composerImpl.changedInstance(composable) ? 4 : 2)
                | (composerImpl.changed(label) ? 32 : 16) | (composerImpl.changedInstance(onTagClick) ? 256 : 128);
        // Arguments sit in slots spaced three bits apart: a changed value sets the slot's high bit
        // and an unchanged one its middle bit. For action, in bits 15 to 17, that is 16384 versus
        // 8192.
        dirty |= composerImpl.changedInstance(action) ? 16384 : 8192;
        dirty |= composerImpl.changedInstance(result) ? 131072 : 65536;
        dirty |= composerImpl.changedInstance(bookmarkText) ? 1048576 : 524288;
        dirty |= composerImpl.changedInstance(status) ? 8388608 : 4194304;
        dirty |= composerImpl.changedInstance(errorLabel) ? 67108864 : 33554432;
        // This mask starts at bits 3 to 5, so its lowest slot stays zero; accessibilityLabel gives
        // 32 when changed and 16 when not.
        int actionFlags = (composerImpl.changedInstance(accessibilityLabel) ? 32 : 16)
                | (composerImpl.changedInstance(rightIconId) ? 256 : 128)
                | (composerImpl.changedInstance(icon) ? 2048 : 1024)
                | (composerImpl.changedInstance(iconDescription) ? 16384 : 8192)
                | (composerImpl.changedInstance(legacyContainerColor) ? 131072 : 65536)
                | (composerImpl.changedInstance(symbolicPriority) ? 1048576 : 524288)
                | (composerImpl.changedInstance(recurrenceType) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(content) ? 536870912 : 268435456);
        // items, contentInsets and parcel go through changed, like the other plain values, while
        // lists and callbacks go through changedInstance; all ten slots of this mask are filled.
        int listFlags = (composerImpl.changedInstance(trim) ? 4 : 2) | (composerImpl.changedInstance(split) ? 32 : 16)
                | (composerImpl.changed(items) ? 256 : 128) | (composerImpl.changedInstance(clip) ? 2048 : 1024)
                | (composerImpl.changedInstance(lines) ? 16384 : 8192)
                | (composerImpl.changed(contentInsets) ? 131072 : 65536)
                | (composerImpl.changedInstance(flags) ? 1048576 : 524288)
                | (composerImpl.changed(parcel) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(contentAlpha) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(outChild) ? 536870912 : 268435456);
        // Only maxHeight (bits 1 to 3), minHeight (7 to 9), retention (10 to 12) and color (28 to
        // 30) are recorded here. The check mask 0x10000483 below therefore tests bit 0 and bits 1,
        // 7, 10 and 28 and nothing else.
        int slotFlags = (composerImpl.changedInstance(maxHeight) ? 4 : 2)
                | (composerImpl.changedInstance(minHeight) ? 256 : 128)
                | (composerImpl.changedInstance(retention) ? 2048 : 1024)
                | (composerImpl.changed(color) ? 536870912 : 268435456);
        // The constant 0x180 sets bits 7 and 8, the slot in the position of parent. Bit 7 is the
        // unchanged bit the check below looks for, so that slot always reads as unchanged and a
        // new parent alone never forces the body to run.
        int navigationFlags = 0x180 | (composerImpl.changedInstance(marks) ? 4 : 2)
                | (composerImpl.changedInstance(alpha) ? 32 : 16)
                | (composerImpl.changedInstance(onOpenAccounts) ? 2048 : 1024)
                | (composerImpl.changed(start) ? 16384 : 8192) | (composerImpl.changed(top) ? 131072 : 65536)
                | (composerImpl.changed(end) ? 1048576 : 524288)
                | (composerImpl.changedInstance(week) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(card) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(recurrenceStep) ? 536870912 : 268435456);
        // accountName and signedIn are compared with changed and the account callbacks with
        // changedInstance, filling all ten slots from onAddAccount (4 or 2) up to onClearCache
        // (536870912 or 268435456).
        int accountFlags = (composerImpl.changedInstance(onAddAccount) ? 4 : 2)
                | (composerImpl.changedInstance(onRemoveAccount) ? 32 : 16)
                | (composerImpl.changedInstance(onRefresh) ? 256 : 128)
                | (composerImpl.changed(accountName) ? 2048 : 1024)
                | (composerImpl.changed(signedIn) ? 16384 : 8192)
                | (composerImpl.changedInstance(onSignIn) ? 131072 : 65536)
                | (composerImpl.changedInstance(onSignOut) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onExport) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onImport) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onClearCache) ? 536870912 : 268435456);
        int displayFlags = (composerImpl.changedInstance(onOpenAbout) ? 4 : 2)
                | (composerImpl.changedInstance(onOpenLicenses) ? 32 : 16)
                | (composerImpl.changed(syncInterval) ? 256 : 128)
                | (composerImpl.changed(reminderMinutes) ? 2048 : 1024)
                | (composerImpl.changed(allDayReminderMinutes) ? 16384 : 8192)
                | (composerImpl.changed(showWeekNumbers) ? 131072 : 65536)
                | (composerImpl.changedInstance(calendars) ? 1048576 : 524288)
                | (composerImpl.changedInstance(visibleCalendarIds) ? 8388608 : 4194304)
                | (composerImpl.changed(notificationsEnabled) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onNotificationsEnabledChange) ? 536870912 : 268435456);
        // keyCode is compared by ordinal, with null mapped to -1, so switching between null and
        // any constant counts as a change. Bits 7 to 9 receive nothing, which is why this mask's
        // check below uses 0x12492413 without bit 7.
        int selectionFlags = (composerImpl.changed(autoSyncEnabled) ? 4 : 2)
                | (composerImpl.changedInstance(onAutoSyncEnabledChange) ? 32 : 16)
                | (composerImpl.changedInstance(selectedCalendarIds) ? 2048 : 1024)
                | (composerImpl.changedInstance(hiddenCalendarIds) ? 16384 : 8192)
                | (composerImpl.changed(keyCode == null ? -1 : keyCode.ordinal()) ? 131072 : 65536)
                | (composerImpl.changedInstance(onCalendarColorChange) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onCalendarRename) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onResetColors) ? 67108864 : 33554432)
                | (composerImpl.changed(compactMode) ? 536870912 : 268435456);
        int toggleFlags = (composerImpl.changedInstance(onCompactModeChange) ? 4 : 2)
                | (composerImpl.changed(use24HourClock) ? 32 : 16)
                | (composerImpl.changedInstance(onUse24HourClockChange) ? 256 : 128)
                | (composerImpl.changed(showDeclinedEvents) ? 2048 : 1024)
                | (composerImpl.changedInstance(onShowDeclinedEventsChange) ? 16384 : 8192)
                | (composerImpl.changed(showCompleted) ? 131072 : 65536)
                | (composerImpl.changedInstance(onShowCompletedChange) ? 1048576 : 524288)
                | (composerImpl.changed(timeZoneId) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onTimeZoneChange) ? 67108864 : 33554432)
                | (composerImpl.changed(firstDayOfWeek) ? 536870912 : 268435456);
        // 0x30000000 sets bits 28 and 29, fixing the slot for the argument in that position,
        // versionName, at the unchanged pattern. As a result a different versionName alone does
        // not make the body execute.
        int preferenceFlags = 0x30000000 | (composerImpl.changedInstance(onFirstDayOfWeekChange) ? 4 : 2)
                | (composerImpl.changed(vibrate) ? 32 : 16)
                | (composerImpl.changedInstance(onVibrateChange) ? 256 : 128)
                | (composerImpl.changed(playSound) ? 2048 : 1024)
                | (composerImpl.changedInstance(onPlaySoundChange) ? 16384 : 8192)
                | (composerImpl.changed(defaultDuration) ? 131072 : 65536)
                | (composerImpl.changedInstance(onDefaultDurationChange) ? 1048576 : 524288)
                | (composerImpl.changed(debugLogging) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onDebugLoggingChange) ? 67108864 : 33554432);
        // Five slots cover backEnabled, openSection, onClose, onBack and onSectionChange in bits 1
        // to 15.
        int backFlags = (composerImpl.changed(backEnabled) ? 4 : 2)
                | (composerImpl.changed(openSection) ? 32 : 16)
                | (composerImpl.changedInstance(onClose) ? 256 : 128)
                | (composerImpl.changedInstance(onBack) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSectionChange) ? 16384 : 8192);
        // Each mask keeps bit 0 plus the unchanged bit of each recorded slot, and each expected
        // constant equals that mask without bit 0, so any changed argument makes the condition
        // true. For example, with backFlags a changed onBack sets 2048 instead of 1024, so masking
        // with 0x2493 no longer gives 9362 (0x2492), and the body executes.
        if (composerImpl.shouldExecute(dirty & 1,
                (dirty & 0x2492093) != 38346898 || (actionFlags & 0x10492491) != 273228944
                || (listFlags & 0x12492493) != 306783378 || (slotFlags & 0x10000483) != 268436610
                || (navigationFlags & 0x12492493) != 306783378 || (accountFlags & 0x12492493) != 306783378
                || (displayFlags & 0x12492493) != 306783378 || (selectionFlags & 0x12492413) != 306783250
                || (toggleFlags & 0x12492493) != 306783378 || (preferenceFlags & 0x12492493) != 306783378
                || (backFlags & 0x2493) != 9362)) {
            // The back action is remembered and rebuilt only when its inputs change.
            int backLambdaChanged = ((backFlags & 0x70) == 32 ? 1 : 0) | ((0xE000 & backFlags) == 16384 ? 1 : 0)
                    | ((backFlags & 0x1C00) == 2048 ? 1 : 0);
            // backLambdaChanged is nonzero when openSection (0x70 equal to 32), onBack (0x1C00
            // equal to 2048) or onSectionChange (0xE000 equal to 16384) shows its changed pattern.
            // The empty sentinel covers the first composition, when nothing is remembered yet.
            Object backLambda = composerImpl.rememberedValue();
            if (backLambdaChanged != 0 || backLambda == ComposerEmpty.VALUE) {
                // The lambda closes over exactly the three inputs tested above, so rebuilding it
                // on their change keeps it from calling an old callback or reading an old section.
                backLambda = new DispatchLambda2(onSectionChange, openSection, onBack, (byte) 1);
                // Writing the new lambda back makes later compositions reuse this instance until
                // one of those three inputs changes again.
                composerImpl.updateRememberedValue(backLambda);
            }
            // backFlags & 0xE hands backHandler only backEnabled's own change slot, bits 1 to 3.
            MaterialSupport.backHandler(backEnabled, (NullaryFunction) backLambda, composerImpl, backFlags & 0xE, 0);
            // Both lambdas are remembered under fixed keys. The first closes over content,
            // backEnabled, openSection, onSectionChange, onBack and onClose; the second over
            // nearly all settings values and callbacks. The remaining scaffold arguments are
            // passed as null or zero together with the two fixed flag words.
            BitMaskUtil.scaffold(null,
                    LambdaMemo.rememberLambda(-649198457,
                            new ScreenLambda(content, backEnabled, openSection, onSectionChange, onBack, onClose),
                            composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    LambdaMemo.rememberLambda(-1837642340,
                            new SettingsScreenContent(composable, result, bookmarkText, status, errorLabel, action,
                                    rightIconId, icon, iconDescription, legacyContainerColor, symbolicPriority,
                                    recurrenceType, accessibilityLabel, label, onTagClick, timeZoneId, split,
                                    showWeekNumbers, calendars, visibleCalendarIds, selectedCalendarIds,
                                    hiddenCalendarIds, trim, parcel, retention, minHeight, color, marks, alpha,
                                    contentAlpha, outChild, start, week, top, card, onTimeZoneChange, firstDayOfWeek,
                                    onFirstDayOfWeekChange, end, recurrenceStep, defaultDuration,
                                    onDefaultDurationChange, autoSyncEnabled, keyCode, onCalendarColorChange,
                                    onCalendarRename, onAutoSyncEnabledChange, onResetColors, items, clip,
                                    contentInsets, flags, onOpenAccounts, openSection, versionName, maxHeight,
                                    syncInterval, onExport, reminderMinutes, allDayReminderMinutes, onClearCache,
                                    onImport, onOpenAbout, onOpenLicenses, debugLogging, onDebugLoggingChange, vibrate,
                                    onVibrateChange, playSound, onPlaySoundChange, notificationsEnabled,
                                    onNotificationsEnabledChange, compactMode, onCompactModeChange, use24HourClock,
                                    onUse24HourClockChange, showCompleted, onShowCompletedChange, showDeclinedEvents,
                                    onShowDeclinedEventsChange, accountName, onRemoveAccount, signedIn, onRefresh,
                                    onSignIn, onAddAccount, onSignOut, parent, lines),
                            composerImpl),
                    composerImpl, 805306416, 0x1FD);
        } else {
            // Skipping keeps the previously emitted UI; only the restart group bookkeeping below
            // still runs.
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        // SettingsScreenUpdate captures every argument, including those given no change bits, plus
        // the caller's original changed, so a restart repeats this exact call.
        if (scope != null) {
            scope.updateScope(new SettingsScreenUpdate(composable, label, onTagClick, description, action, result,
                    bookmarkText, status, errorLabel, familyName, value, accessibilityLabel, rightIconId, icon,
                    iconDescription, legacyContainerColor, symbolicPriority, recurrenceType, id, content, trim, split,
                    items, clip, lines, contentInsets, flags, parcel, contentAlpha, outChild, maxHeight, maxWidth,
                    minHeight, retention, isTouchExplorationEnabled, ratingScoreId, extraValue, minimumColor,
                    trackColor, color, marks, alpha, parent, onOpenAccounts, start, top, end, week, card,
                    recurrenceStep, onAddAccount, onRemoveAccount, onRefresh, accountName, signedIn, onSignIn,
                    onSignOut, onExport, onImport, onClearCache, onOpenAbout, onOpenLicenses, syncInterval,
                    reminderMinutes, allDayReminderMinutes, showWeekNumbers, calendars, visibleCalendarIds,
                    notificationsEnabled, onNotificationsEnabledChange, autoSyncEnabled, onAutoSyncEnabledChange,
                    onSyncNow, selectedCalendarIds, hiddenCalendarIds, keyCode, onCalendarColorChange,
                    onCalendarRename, onResetColors, compactMode, onCompactModeChange, use24HourClock,
                    onUse24HourClockChange, showDeclinedEvents, onShowDeclinedEventsChange, showCompleted,
                    onShowCompletedChange, timeZoneId, onTimeZoneChange, firstDayOfWeek, onFirstDayOfWeekChange,
                    vibrate, onVibrateChange, playSound, onPlaySoundChange, defaultDuration, onDefaultDurationChange,
                    debugLogging, onDebugLoggingChange, versionName, backEnabled, openSection, onClose, onBack,
                    onSectionChange, changed));
        }
    }

    /** Full-size box with a centered circular progress indicator. */
    public static final void renderTimestampLabel(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-524421956);
        // There are no arguments to compare, so the body runs whenever changed is nonzero, and
        // with changed equal to 0 the composer decides from bit 0 alone.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            UiModifier modifier = SizeModifiers.fillMaxSize;
            LayoutPolicy policy = BoxLayout.boxPolicy(LayoutConstants.center, false);
            // The compound key hash and the current local map are read before the node opens and
            // are stored on it below.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ResolvedModifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
            ComposeNodeCompanion.instance.getClass();
            // The node is created from the constructor only while the composer is inserting;
            // otherwise the existing node is reused. In both cases end(true) below closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeConstructors.constructor);
            } else {
                composerImpl.useNode();
            }
            // Properties are applied in a fixed order: measure policy, local map and key hash,
            // then reconcile, and only then the materialized modifier.
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setMeasurePolicy, policy);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setCompositeKeyHash, keyHash);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setModifier, materialized);
            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
            // Closes the node opened by startReusableNode; it sits on the execute path because the
            // skip path never opened one.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // RestartAction keeps the original changed, so a restart calls this function with the
            // same change bits.
            scope.updateBlock = new RestartAction(changed, (byte) 1);
        }
    }
}
