/*
 * Draws an alert-time settings sheet inside a box: a column with the title, an extra hint line for
 * all-day events, a divider, and then one of two bodies chosen by isWheelVisible. When that state
 * is false, the body lists each preset as a selectable row and then adds a custom row. When it is
 * true, the body shows a button and a wheel duration picker. The custom row and the button each
 * get a remembered StateToggleAction built on isWheelVisible. wheelValue goes both to the
 * remembered WheelValueSetter given to the wheel and to the DurationConfirmAction, which also
 * captures onDurationChange, selectedValue, allDay and onSelect.
 */
package unnamed;

import kotlin.Unit;

import android.content.res.Resources;

import java.util.ArrayList;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.pickers.WheelDurationPickerKt;
import androidx.compose.foundation.layout.BoxScope;

/**
 * All inputs are captured once at construction, and each invoke call re-emits the whole sheet from
 * them, so changing any value means building a new instance.
 */
public final class AlertSettingsContent implements ThreeArgLambda {
    public final boolean allDay;
    public final String title;
    public final int initialDuration;
    public final boolean isEnabled;
    public final Callback onDurationChange;
    /**
     * Minutes of the current choice; a preset row is marked selected when its minutes equal this,
     * and the custom label formats it.
     */
    public final int selectedValue;
    public final NullaryFunction onSelect;
    public final ArrayList presets;
    public final boolean isCustom;
    public final Resources resources;
    /**
     * Shared switch between the preset list (false) and the wheel picker (true); it is read on
     * every invoke, so a change shows the other body on the next pass.
     */
    public final MutableState isWheelVisible;
    /**
     * Holds the wheel's working value; the same state object is given to both the WheelValueSetter
     * and the DurationConfirmAction.
     */
    public final MutableState wheelValue;

    public AlertSettingsContent(boolean allDay, String title, int initialDuration, boolean isEnabled, Callback onDurationChange, int selectedValue, NullaryFunction onSelect, ArrayList presets, boolean isCustom, Resources resources, MutableState isWheelVisible, MutableState wheelValue) {
        this.allDay = allDay;
        this.title = title;
        this.initialDuration = initialDuration;
        this.isEnabled = isEnabled;
        this.onDurationChange = onDurationChange;
        this.selectedValue = selectedValue;
        this.onSelect = onSelect;
        this.presets = presets;
        this.isCustom = isCustom;
        this.resources = resources;
        this.isWheelVisible = isWheelVisible;
        this.wheelValue = wheelValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        ((BoxScope) obj).getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Decides from the changed flags whether to run the body. For example, flags 16 give (16 &
        // 17) == 16, so the second argument is false. When shouldExecute returns false,
        // skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // Column modifier: full width with 32 of bottom padding.
            Combinable columnModifier = RectConversionKt.decorate(ColorConverter.paddingWithDefaults(ModifierFactory.fillMaxWidth(CenterAlignment.DEFAULT, 1.0f), 0.0f, 0.0f, 0.0f, 32.0f, 7));
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ArrangementSpecs.TOP, ColorDefaultsKt.START, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef locals = composerImpl.getCurrentCompositionLocalMap();
            Combinable resultModifier = ModifierMaterializer.materialize(composerImpl, columnModifier);
            ComposeNodeCompanion.DEFAULT.getClass();
            // Opens the column node. The first composition creates it and later ones reuse the
            // existing node; the setters below then refresh the measure policy, locals, key hash
            // and modifier. This node stays open until end(true) after both bodies.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeConstructors.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_MEASURE_POLICY, measurePolicy);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_LOCALS, locals);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_KEY_HASH, Integer.valueOf(keyHash));
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, ColorDefaultsKt.SET_MODIFIER, resultModifier);
            TextStyleSpec textStyleSpec = ((Typography) composerImpl.consume(LocalTypography.LOCAL)).titleStyle;
            boolean allDay = this.allDay;
            // The title's bottom padding is 2 for all-day events so the hint below sits close, and
            // 12 otherwise, where the divider comes next.
            TextComposable.text(this.title, ColorConverter.padding(CenterAlignment.DEFAULT, 16.0f, 12.0f, 16.0f, allDay ? 2.0f : 12.0f), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec, composerImpl, 0, 0, 131068);
            // Each branch opens a replace group with its own key, so the single end(false) below
            // closes whichever one ran, and the slot layout differs between all-day and timed
            // cases.
            if (allDay) {
                composerImpl.startReplaceGroup(-1690014);
                String hintText = CursorUtil.stringResource(composerImpl, R.string.all_day_alert_9am_hint);
                TextStyleSpec textStyleSpec2 = ((Typography) composerImpl.consume(LocalTypography.LOCAL)).hintStyle;
                long hintColor = ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.LOCAL)).secondaryTextColor;
                TextComposable.text(hintText, ColorConverter.paddingWithDefaults(CenterAlignment.DEFAULT, 16.0f, 0.0f, 16.0f, 12.0f, 2), hintColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec2, composerImpl, 48, 0, 131064);
            } else {
                composerImpl.startReplaceGroup(-9459358);
            }
            composerImpl.end(false);
            EventUtils.divider(null, 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended) composerImpl.consume(LocalContentColors.LOCAL)).outlineColor), composerImpl, 0, 3);
            MutableState mutableState = this.isWheelVisible;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            boolean enabled = this.isEnabled;
            Callback callback = this.onDurationChange;
            int selected = this.selectedValue;
            NullaryFunction nullaryFunction = this.onSelect;
            Object composerEmptySlot = ComposerEmpty.EMPTY;
            // Wheel body. The remember calls below read slots in call order, so their sequence
            // must stay fixed for the stored actions to line up across recompositions.
            if (booleanValue) {
                composerImpl.startReplaceGroup(-1152412);
                Object toggleAction = composerImpl.rememberedValue();
                if (toggleAction == composerEmptySlot) {
                    toggleAction = new StateToggleAction(mutableState, (byte) 11);
                    composerImpl.updateRememberedValue(toggleAction);
                }
                // Button bound to the remembered StateToggleAction built on isWheelVisible,
                // created only on the first composition of this group.
                ContentDrawer.button((NullaryFunction) toggleAction, null, false, null, null, null, BlendModeMapper.DEFAULT_CONTENT, composerImpl, 805306374, 510);
                Object valueSetter = composerImpl.rememberedValue();
                MutableState mutableState2 = this.wheelValue;
                if (valueSetter == composerEmptySlot) {
                    valueSetter = new WheelValueSetter(mutableState2, (byte) 0);
                    composerImpl.updateRememberedValue(valueSetter);
                }
                Callback callback2 = (Callback) valueSetter;
                // The confirm action is rebuilt on first composition or when onDurationChange,
                // selectedValue, allDay or onSelect changed; otherwise the stored one is reused.
                boolean inputsChanged = composerImpl.changed(callback) | composerImpl.changed(selected) | composerImpl.changed(allDay) | composerImpl.changed(nullaryFunction);
                Object remembered = composerImpl.rememberedValue();
                Object confirmAction;
                if (!inputsChanged && remembered != composerEmptySlot) {
                    confirmAction = remembered;
                } else {
                    confirmAction = new DurationConfirmAction(callback, selected, allDay, nullaryFunction, mutableState2);
                    composerImpl.updateRememberedValue(confirmAction);
                }
                NullaryFunction nullaryFunction2 = (NullaryFunction) confirmAction;
                // initialDuration seeds the picker, and the setter and the confirm action are
                // passed as its two callbacks.
                WheelDurationPickerKt.WheelDurationPicker(this.initialDuration, allDay, enabled, PickerDefaults.DEFAULT, callback2, nullaryFunction2, null, composerImpl, 27648, 64);
                composerImpl.end(false);
            } else {
                // Preset body: an outer group closed after the custom row, and an inner group
                // around the loop that is closed right after it.
                composerImpl.startReplaceGroup(23046);
                composerImpl.startReplaceGroup(692737521);
                ArrayList arrayList = this.presets;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    ReminderOption reminderOption = (ReminderOption) arrayList.get(index);
                    String label = reminderOption.label;
                    // A preset shows as selected only on an exact match, e.g. minutes 15 with
                    // selectedValue 15; if no preset matches, none is marked.
                    boolean isSelected = reminderOption.minutes == selected;
                    // Each preset row takes its own slot, so its select action is rebuilt when
                    // onDurationChange, that option or onSelect changed.
                    boolean optionChanged = composerImpl.changed(callback) | composerImpl.changed(reminderOption) | composerImpl.changed(nullaryFunction);
                    Object selectAction = composerImpl.rememberedValue();
                    if (optionChanged || selectAction == composerEmptySlot) {
                        selectAction = new PresetSelectAction(callback, reminderOption, nullaryFunction, (byte) 0);
                        composerImpl.updateRememberedValue(selectAction);
                    }
                    ArrangementSpecs.optionRow((NullaryFunction) selectAction, isSelected, label, composerImpl, 0);
                }
                composerImpl.end(false);
                boolean isCustom = this.isCustom;
                String customLabel;
                // When the current value is custom, the label puts the value formatted by
                // ReminderUtils into the custom-value string. The empty group keeps this branch's
                // group structure parallel to the other branch's grouped lookup.
                if (isCustom) {
                    composerImpl.startReplaceGroup(540405);
                    composerImpl.end(false);
                    Object[] objArr = new Object[1];
                    objArr[0] = ReminderUtils.formatReminderTime(selected, allDay, enabled, this.resources);
                    customLabel = this.resources.getString(R.string.settings_custom_alert_value, objArr);
                } else {
                    // Not custom: the plain custom label resource is used instead.
                    customLabel = ArrayUtils.groupedString(composerImpl, 776501, R.string.label_custom, composerImpl, false);
                }
                customLabel.getClass();
                Object customAction = composerImpl.rememberedValue();
                // The custom row's action is another StateToggleAction on isWheelVisible,
                // remembered in its own slot; the row is marked selected when isCustom is true.
                if (customAction == composerEmptySlot) {
                    customAction = new StateToggleAction(mutableState, (byte) 12);
                    composerImpl.updateRememberedValue(customAction);
                }
                ArrangementSpecs.optionRow((NullaryFunction) customAction, isCustom, customLabel, composerImpl, 384);
                composerImpl.end(false);
            }
            // Closes the column node opened before the setters.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
