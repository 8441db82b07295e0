/*
 * Builds the default-calendar settings UI from composable functions. Each one opens a restart
 * group, folds its input comparisons into a dirty mask, then either emits nodes or skips to the
 * group's end, and finally attaches a recompose handler built from the same arguments.
 * DefaultCalendarSection remembers a section model built from the two calendar lists and reads the
 * selected id from a Room or Device DefaultCalendar. It then shows an empty message or a lazy
 * column. accountCalendarItems adds one account's header and rows to a list,
 * CalendarSelectionSection puts sheet content in a bottom sheet, and CalendarRow draws one
 * selectable row.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.preferences.DefaultCalendar;
import androidx.compose.material3.SheetState;

public abstract class CalendarSettingsUi {

    /**
     * Draws a full-width title in the header text style, primary color and emphasis weight. It is
     * padded 16 horizontally and 8 vertically, and topPadding is added as the second of
     * paddingDefaults' four values.
     */
    public static final void GroupHeader(String title, float topPadding, Composer composer, int $supportMask) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-701035393);
        // title's slot gets 4 when it differs from the last composition and 2 when it does not.
        // topPadding is never compared, so its slot bits come only from $supportMask.
        int dirty = $supportMask | (composerImpl.changed(title) ? 4 : 2);
        // Skipping is possible only when dirty & 0x13 equals 18: bit 0 clear, title unchanged (2),
        // and the 16 bit set by the caller's mask. Example: mask 16 with an unchanged title gives
        // 2 | 16 = 18, so the text is not emitted again.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleSpec textStyleSpec = ((Typography) composerImpl.consume(LocalTypography.KEY)).headerStyle;
            FontWeightValue fontWeight = FontWeightValue.EMPHASIS;
            long color = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.KEY)).primary;
            // dirty & 0xe forwards title's change bits to the text call.
            TextComposable.render(title, ColorConverter.paddingDefaults(ColorConverter.paddingSymmetric(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 16.0F, 8.0F), 0.0F, topPadding, 0.0F, 0.0F, 13), color, null, 0L, null, fontWeight, 0L,
                    null, null, 0L, 0, false, 0, 0, textStyleSpec, composerImpl, dirty & 0xe | 0x180000, 0, 131000);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, it receives a GroupHeaderRecompose holding the same title,
        // padding and mask, so this header can be run again on its own later.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.onRecompose = new GroupHeaderRecompose(title, topPadding, $supportMask);
        }
    }

    /**
     * Draws one tappable row: a 14-size circular dot filled with ColorUtils.fromArgb(color), the
     * name on one line, and a 24-size check icon in the primary color only when isSelected.
     */
    public static final void CalendarRow(String name, boolean isSelected, NullaryFunction onClick, Combinable modifier, Composer composer, int color, int $supportMask) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-244742121);
        // Slot values, changed or unchanged: name 4/2, color 32/16, isSelected 256/128, onClick
        // 2048/1024. The modifier's slot is set to 0x6000 without any comparison.
        int dirty = $supportMask | (composerImpl.changed(name) ? 4 : 2) | (composerImpl.changed(color) ? 32 : 16) | (composerImpl.changed(isSelected) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024)
                | 0x6000;
        Combinable usedModifier;
        // With name, color, isSelected and onClick all unchanged, dirty & 0x2493 is
        // 2+16+128+1024+8192 = 9362, and the body may be skipped. Any changed input, or bit 0 set,
        // breaks the match.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Combinable fullWidth = ModifierFactory.fillMaxWidth(companion, 1.0F);
            // This is 1 only when onClick's slot bits read 2048, meaning changedInstance saw a
            // different instance.
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            // The click adapter is rebuilt only for a new onClick or on first composition. Later
            // passes with the same callback reuse the remembered handler.
            if (onClickChanged != 0 || rememberedValue == ComposerEmpty.VALUE) {
                rememberedValue = new FunctionAdapter(onClick, (byte) 10);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Combinable clickableModifier = ClickableModifiers.clickable(fullWidth, false, null, null, (NullaryFunction) rememberedValue, 15);
            long background;
            // Selected rows get the highlight color at 30% alpha, and others are transparent. Each
            // branch opens and closes its own replace group, so the composer can tell the two
            // branches apart when isSelected flips.
            if (isSelected) {
                composerImpl.startReplaceGroup(1026035465);
                background = ColorSpaceFlags.withAlpha(0.3F, ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.KEY)).highlight);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1026036930);
                composerImpl.end(false);
                background = ColorSpaceFlags.TRANSPARENT;
            }
            ShapeSpec rectangle = EventUtils.RECTANGLE;
            // The background is applied before any padding, so the tint and the click area cover
            // the padded area too. Symmetric padding of 16 and 12 follows, then a further 16 as
            // paddingDefaults' first value.
            Combinable rowModifier = ColorConverter.paddingDefaults(ColorConverter.paddingSymmetric(BackgroundModifiers.background(clickableModifier, background, rectangle), 16.0F, 12.0F), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            HorizontalArrangement start = ArrangementSpecs.START;
            VerticalAlignment centerVertically = ColorDefaultsKt.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composerImpl, 54);
            // Node setup runs in a fixed order: read the key hash and composition locals,
            // materialize the modifier, start the reusable node, create it when inserting or reuse
            // it otherwise, then set the policy, locals, key hash and modifier on that node.
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeFactory factory = ComposeNodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ColorDefaultsKt.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ColorDefaultsKt.SET_COMPOSITION_LOCAL_MAP;
            ComposeNodeSetter.set(composerImpl, setLocalMap, compositionLocalMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ColorDefaultsKt.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(composerImpl, setKeyHash, keyHash);
            ComposeNodeSetter.reconcile(composerImpl);
            NodeSetter setModifier = ColorDefaultsKt.SET_MODIFIER;
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            // The inner row spaces the dot and the name 12 apart. Its LayoutWeight of 1.0 is the
            // modifier it is measured with inside the outer row, next to the optional check icon.
            SpacedArrangement spaced = new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 2));
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            RowMeasurePolicy innerPolicy = RowLayout.measurePolicy(spaced, centerVertically, composerImpl, 54);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable innerMaterialized = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, innerPolicy);
            ComposeNodeSetter.set(composerImpl, setLocalMap, innerLocalMap);
            CompositeKeyUpdater.update(innerKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeSetter.set(composerImpl, setModifier, innerMaterialized);
            // Color dot in front of the calendar name
            ComposeDefaultsKt.box(BackgroundModifiers.background(ClipModifiers.clip(ModifierFactory.size(companion, 14.0F), RoundedShapes.CIRCLE), ColorUtils.fromArgb(color), rectangle), composerImpl, 0);
            // dirty & 0xe passes name's change bits on to the text call.
            TextComposable.render(name, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((Typography) composerImpl.consume(LocalTypography.KEY)).bodyStyle, composerImpl,
                    dirty & 0xe, 24960, 110590);
            // Closes the inner row node, so the check icon that follows becomes a child of the
            // outer row rather than of the inner one.
            composerImpl.end(true);
            // The unselected branch opens an empty replace group, so both branches are closed by
            // the same end(false) below.
            if (isSelected) {
                composerImpl.startReplaceGroup(-646352062);
                IconVector checkIcon = IconSet.check();
                // The icon's content description is read from R.string.cd_selected.
                String description = CursorUtil.string(composerImpl, R.string.cd_selected);
                long tint = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.KEY)).primary;
                IconComposable.render(checkIcon, description, ModifierFactory.size(companion, 24.0F), tint, composerImpl, 384, 0);
            } else {
                composerImpl.startReplaceGroup(-657025145);
            }
            composerImpl.end(false);
            // Closes the outer row node opened before the inner row.
            composerImpl.end(true);
            // After a full run the recompose handler receives ModifierCompanion.INSTANCE. The
            // caller's modifier is passed on only when the body was skipped.
            usedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.onRecompose = new CalendarRowRecompose(name, color, isSelected, onClick, usedModifier, $supportMask, (byte) 0);
        }
    }

    /**
     * Shows a bottom sheet through BottomSheetScaffold.show, tied to sheetState and dismissed
     * through onDismiss. Its content is a SheetContent holding the lists, the selection and both
     * callbacks, wrapped by ColorUtils.composableLambda.
     */
    public static final void CalendarSelectionSection(
            SheetState sheetState,
            List primaryCalendars,
            List secondaryAccounts,
            DefaultCalendar selectedCalendar,
            Callback onCalendarSelected,
            NullaryFunction onDismiss,
            Composer composer,
            int $supportMask) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-843358164);
        // Slot values: sheetState 4/2, primaryCalendars 32/16, secondaryAccounts 256/128,
        // selectedCalendar 2048/1024, onCalendarSelected 16384/8192. onDismiss is not compared, so
        // its slot bits come from $supportMask alone.
        int dirty = $supportMask | (composerImpl.changed(sheetState) ? 4 : 2) | (composerImpl.changedInstance(primaryCalendars) ? 32 : 16) | (composerImpl.changedInstance(secondaryAccounts) ? 256 : 128)
                | (composerImpl.changed(selectedCalendar) ? 2048 : 1024) | (composerImpl.changedInstance(onCalendarSelected) ? 16384 : 8192);

        // 0x12493 includes onDismiss's 65536 bit, and only the caller's mask can set it. Example:
        // five unchanged inputs give 2+16+128+1024+8192 = 9362, and adding the mask's 65536 makes
        // 74898, which permits skipping.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {

            // The flags 6 | ((dirty << 6) & 896) move sheetState's slot into the third-argument
            // position. A changed sheetState gives 4, and 4 << 6 = 256, which survives the 896
            // mask.
            BottomSheetScaffold.show(
                    onDismiss,
                    null,
                    sheetState,
                    0.0f,
                    false,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    ColorUtils.composableLambda(-2012181878, new SheetContent(primaryCalendars, secondaryAccounts, selectedCalendar, onCalendarSelected, onDismiss), composerImpl),
                    composerImpl,
                    6 | ((dirty << 6) &
                            896), 3072, 8186);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.onRecompose = new SelectionSectionRecompose(sheetState, primaryCalendars, secondaryAccounts, selectedCalendar, onCalendarSelected, onDismiss, $supportMask);
        }
    }

    /**
     * Lays out a column with a title, a hint in the secondary text color and a divider-colored
     * box. Below them it shows either a centered no-calendars message or a lazy list built from a
     * remembered section model.
     */
    public static final void DefaultCalendarSection(
            List primaryCalendars,
            List secondaryAccounts,
            DefaultCalendar selectedCalendar,
            Callback onCalendarSelected,
            NullaryFunction onDismiss,
            Composer composer,
            int $supportMask) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(573137167);

        // Slot values: primaryCalendars 4/2, secondaryAccounts 32/16, selectedCalendar 256/128,
        // onCalendarSelected 2048/1024, onDismiss 16384/8192.
        int dirty = $supportMask | (composerImpl.changedInstance(primaryCalendars) ? 4 : 2) | (composerImpl.changedInstance(secondaryAccounts) ? 32 : 16)
                | (composerImpl.changed(selectedCalendar) ? 256 : 128)
                | (composerImpl.changedInstance(onCalendarSelected) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDismiss) ? 16384 : 8192);

        // All five inputs unchanged gives 2+16+128+1024+8192 = 9362, which allows skipping.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Using | instead of || makes both changed calls run every time, so the composer reads
            // the same slots on every pass.
            boolean inputsChanged = composerImpl.changed(primaryCalendars) | composerImpl.changed(secondaryAccounts);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.VALUE;
            // The section model is rebuilt only when a list changes or on first composition. Its
            // first, second and third lists later choose which branch is drawn.
            if (inputsChanged || rememberedValue == empty) {
                rememberedValue = CoroutineLauncher.buildSectionModel(primaryCalendars, secondaryAccounts);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SectionModel sectionModel2 = (SectionModel) rememberedValue;

            // At most one id ends up non-null: roomCalendarId for a Room selection or
            // deviceCalendarId for a Device selection. A null selection fails both instanceof
            // tests, and so does any other subtype, leaving both ids null.
            boolean isRoom = selectedCalendar instanceof DefaultCalendar.Room;
            Long deviceCalendarId = null;
            DefaultCalendar.Room room;
            if (isRoom) {
                room = (DefaultCalendar.Room) selectedCalendar;
            } else {
                room = null;
            }
            Long roomCalendarId = room != null ? Long.valueOf(room.getCalendarId()) : null;
            DefaultCalendar.Device device;
            if (selectedCalendar instanceof DefaultCalendar.Device) {
                device = (DefaultCalendar.Device) selectedCalendar;
            } else {
                device = null;
            }
            if (device != null) {
                deviceCalendarId = device.getCalendarId();
            }

            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The column is full width, and 32 is the only non-zero padding value, given as the
            // fourth one.
            Combinable title = ColorConverter.paddingDefaults(ModifierFactory.fillMaxWidth(companion, 1.0F), 0.0f, 0.0f, 0.0f, 32.0f, 7);
            MeasurePolicy2 measurePolicy2 = ColumnLayout.measurePolicy(ArrangementSpecs.TOP, ColorDefaultsKt.START, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl, title);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeFactory factory = ComposeNodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ColorDefaultsKt.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(composerImpl, setMeasurePolicy, measurePolicy2);
            NodeSetter setLocalMap = ColorDefaultsKt.SET_COMPOSITION_LOCAL_MAP;
            ComposeNodeSetter.set(composerImpl, setLocalMap, compositionLocalMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ColorDefaultsKt.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(composerImpl, setKeyHash, keyHash);
            ComposeNodeSetter.reconcile(composerImpl);
            NodeSetter setModifier = ColorDefaultsKt.SET_MODIFIER;
            ComposeNodeSetter.set(composerImpl, setModifier, materialized);
            // In the non-empty branch, this replace group is closed by the end(false) that follows
            // the lazy column.
            composerImpl.startReplaceGroup(680860503);
            String sectionTitle = CursorUtil.string(composerImpl, R.string.settings_default_calendar);
            CompositionLocalKey interactionSource = LocalTypography.KEY;
            TextStyleSpec textStyleSpec = ((Typography) composerImpl.consume(interactionSource)).titleStyle;
            TextComposable.render(sectionTitle, ColorConverter.paddingSymmetric(companion, 16.0f, 12.0f), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec, composerImpl, 48, 0, 131068);

            String hintText = CursorUtil.string(composerImpl, R.string.label_default_calendar_hint);
            TextStyleSpec textStyleSpec2 = ((Typography) composerImpl.consume(interactionSource)).captionStyle;
            CompositionLocalKey interactionSource2 = LocalContentColors.KEY;
            long hintColor = ((ColorSchemeExtended) composerImpl.consume(interactionSource2)).secondaryText;
            TextComposable.render(hintText, ColorConverter.paddingSymmetric(companion, 16.0f, 4.0f), hintColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec2, composerImpl, 48, 0, 131064);

            // Draws a box in the divider color at half alpha, with 8 as its second padding value.
            EventUtils.pulsingBox(ColorConverter.paddingDefaults(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended) composerImpl.consume(interactionSource2)).divider), composerImpl, 6, 2);
            // The empty message appears only when all three lists in the model are empty. One
            // non-empty list is enough to show the lazy column instead.
            if (sectionModel2.first.isEmpty() && sectionModel2.second.isEmpty() && sectionModel2.third.isEmpty()) {
                composerImpl.startReplaceGroup(681441752);
                Combinable paddedModifier = ColorConverter.paddingAll(ModifierFactory.fillMaxWidth(companion, 1.0f), 32.0f);
                IntrinsicMeasurePolicy policy = ComposeDefaultsKt.styleFor(ColorDefaultsKt.CENTER, false);
                int compHash2 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContextRef compCtx2 = composerImpl.getCurrentCompositionLocalMap();
                Combinable mod2 = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeSetter.set(composerImpl, setMeasurePolicy, policy);
                ComposeNodeSetter.set(composerImpl, setLocalMap, compCtx2);
                CompositeKeyUpdater.update(compHash2, composerImpl, setKeyHash, composerImpl);
                ComposeNodeSetter.set(composerImpl, setModifier, mod2);
                TextComposable.render(CursorUtil.string(composerImpl, R.string.empty_no_calendars), null, ((ColorSchemeExtended) composerImpl.consume(interactionSource2)).secondaryText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                HashingHelper.endBlock(composerImpl, true, false, false);
            } else {
                // An empty replace group marks this branch before the lazy column is emitted.
                composerImpl.startReplaceGroup(676559965);
                composerImpl.end(false);

                Combinable combinable = ModifierFactory.fillMaxWidth(companion, 1.0f);

                // The item-building lambda is rebuilt when the Room id changes, onCalendarSelected
                // changes (slot 2048), onDismiss changes (slot 16384), the model instance changes
                // or the Device id changes. Picking another calendar therefore gives a fresh
                // lambda holding the new ids.
                boolean lambdaInputsChanged = composerImpl.changed(roomCalendarId) | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384
                        | composerImpl.changedInstance(sectionModel2) | composerImpl.changed(deviceCalendarId);
                Object rememberedLambda = composerImpl.rememberedValue();
                if (lambdaInputsChanged || rememberedLambda == empty) {
                    rememberedLambda = new CaptureLambda(sectionModel2, roomCalendarId, onCalendarSelected, onDismiss, deviceCalendarId);
                    composerImpl.updateRememberedValue(rememberedLambda);
                }
                // The remembered lambda is passed to lazyColumn as its content callback, over a
                // full-width modifier.
                GestureState.lazyColumn(combinable, null, null, null, null, null, false, null, (Callback) rememberedLambda, composerImpl, 6, 510);
                composerImpl.end(false);
            }

            // Closes the column node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.onRecompose = new DefaultSectionRecompose(primaryCalendars, secondaryAccounts, selectedCalendar, onCalendarSelected, onDismiss, $supportMask);
        }
    }

    /**
     * Adds one account group to a lazy list. First comes a header item with content type
     * "account_header". Then there is one item for each entry of group.calendars, whose keys and
     * content types come from two ItemLambdas indexed into that list. The rows get
     * selectedCalendarId, onCalendarSelected and onDismiss through CalendarItemContent.
     */
    public static final void accountCalendarItems(ListScope scope, Long selectedCalendarId, Callback onCalendarSelected, NullaryFunction onDismiss, AccountGroup group) {
        // The header key is built from group.name and "room_header_", so two groups with the same
        // name get the same key.
        String key = HashingHelper.prefixed(group.name, "room_header_");
        GroupHeaderContent header = new GroupHeaderContent(group, (byte) 2);
        ComposableBlock headerBlock = new ComposableBlock(412977191, true, header);
        // scope is cast to ListContentBuilder, so any other ListScope implementation fails here
        // with ClassCastException.
        ListContentBuilder builder = (ListContentBuilder) scope;
        builder.item(key, "account_header", headerBlock);
        List calendars = group.calendars;
        ItemLambda keyOf = new ItemLambda((byte) 18);
        ItemLambda contentTypeOf = new ItemLambda((byte) 19);
        // The count is read once here. An empty calendar list adds only the header.
        int size = calendars.size();
        IndexedLambda keyAt = new IndexedLambda(keyOf, calendars, (byte) 10);
        IndexedLambda contentTypeAt = new IndexedLambda(contentTypeOf, calendars, (byte) 11);
        CalendarItemContent content = new CalendarItemContent(calendars, selectedCalendarId, onCalendarSelected, onDismiss, (byte) 1);
        builder.items(size, keyAt, contentTypeAt, new ComposableBlock(802480018, true, content));
    }

    /**
     * Draws a column holding a spacer of height 8 and a divider-colored box padded 16
     * horizontally. label is passed only to CalendarBackupUi.withTestTag on that box.
     */
    public static final void SectionHeader(String label, Composer composer, int $supportMask) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1147572459);
        // No input is compared, so the mask alone decides: (mask & 3) == 2, meaning bit 0 clear
        // and bit 1 set, lets the body be skipped.
        if (composerImpl.shouldExecute($supportMask & 1, ($supportMask & 3) != 2)) {
            MeasurePolicy2 columnPolicy = ColumnLayout.measurePolicy(ArrangementSpecs.TOP, ColorDefaultsKt.START, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Combinable modifier2 = ModifierMaterializer.materialize(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeConstructors.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_MEASURE_POLICY, columnPolicy);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_COMPOSITION_LOCAL_MAP, compositionLocalMap);
            Integer keyHash = compositeKeyHash;
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_COMPOSITE_KEY_HASH, keyHash);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_MODIFIER, modifier2);
            SpacerLayout.spacer(composerImpl, ModifierFactory.height(companion, 8.0f));
            EventUtils.pulsingBox(CalendarBackupUi.withTestTag(ColorConverter.paddingSymmetricDefaults(companion, 16.0f, 0.0f, 2), label), 0.0f, ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.KEY)).divider, composerImpl, 0, 2);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.onRecompose = new TextIntLambda(label, $supportMask, (byte) 5);
        }
    }
}
