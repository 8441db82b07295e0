/*
 * Composes the "go to date" panel: a padded column with a heading, an inline date picker, a
 * dismiss text button, and spacers. The picker shows the month held in displayedMonth and writes
 * back to it through a remembered setter. Date selection goes through a remembered callback built
 * from onDateSelected and onDismiss. initialMillis and firstDay are passed straight to the picker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.time.YearMonth;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;

public final class InlineDatePickerSection implements ContentSlot {
    public final long initialMillis;
    public final Function1 onDateSelected;
    public final ActionFunction onDismiss;
    public final int firstDay;
    public final MutableState displayedMonth;

    public InlineDatePickerSection(long initialMillis, Function1 onDateSelected, ActionFunction onDismiss, int firstDay, MutableState displayedMonth) {
        this.initialMillis = initialMillis;
        this.onDateSelected = onDateSelected;
        this.onDismiss = onDismiss;
        this.firstDay = firstDay;
        this.displayedMonth = displayedMonth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierHolder modifierHolder = (ModifierHolder) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        modifierHolder.getClass();
        // Skip when nothing changed since the last composition
        boolean changed = (intValue & 0x11) != 16;
        int forceFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            CenterAlignment2 center = CenterAlignment2.INSTANCE;
            // Full width, padded 16 horizontally and 8 vertically.
            Modifier modifierR = BuildersKt.paddingHorizontalVertical(ModifierFactory.fillMaxWidth(center, 1.0F), 16.0F, 8.0F);
            ComposerEmptySlot composerEmptySlotA = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, EdgeTreatment.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContextRef compositionContextRefL = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierA0 = ModifierMaterializer.materialize(composerImpl, modifierR);
            ComposeNodeCompanion.INSTANCE.getClass();
            // Opens the column node with the create-or-reuse sequence; end(true) near the bottom
            // closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeConstructors.nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter.set(composerImpl, EdgeTreatment.setMeasurePolicy, composerEmptySlotA);
            ComposeNodeSetter.set(composerImpl, EdgeTreatment.setCompositionLocalMap, compositionContextRefL);
            Integer keyHashValue = keyHash;
            ComposeNodeSetter.set(composerImpl, EdgeTreatment.setCompositeKeyHash, keyHashValue);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, EdgeTreatment.setModifier, modifierA0);
            String strP = CursorUtil.stringResource(composerImpl, R.string.label_go_to_date);
            TextStyleSpec textStyleSpec = ((Typography) composerImpl.consume(LocalTypography.local)).headingStyle;
            // The heading gets one padding value of 8, separating it from the picker.
            TextComposable.text(strP, BuildersKt.paddingWithDefaults(center, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleSpec, composerImpl, 48, 0, 131068);
            MutableState mutableState = this.displayedMonth;
            YearMonth yearMonth = (YearMonth) mutableState.getValue();
            Function1 function1 = this.onDateSelected;
            // The combined callback is rebuilt only when onDateSelected or onDismiss changed, or
            // when its slot still holds RememberedValues.EMPTY on first composition.
            boolean changedSelect = composerImpl.changed(function1);
            ActionFunction actionFunction = this.onDismiss;
            boolean zF = changedSelect | composerImpl.changed(actionFunction);
            // Remembered values are read from consecutive slots, so these two reads must keep the
            // same order on every composition.
            Object objO = composerImpl.rememberedValue();
            Object empty = RememberedValues.EMPTY;
            if (zF || objO == empty) {
                objO = new MultiCaseLambda(function1, actionFunction, (byte) 7);
                composerImpl.updateRememberedValue(objO);
            }
            Function1 function12 = (Function1) objO;
            Object objO2 = composerImpl.rememberedValue();
            // The month setter is built only while the slot is empty and is never rebuilt. It
            // keeps writing to the displayedMonth it first captured.
            if (objO2 == empty) {
                objO2 = new DisplayedMonthSetter(mutableState, (byte) 25);
                composerImpl.updateRememberedValue(objO2);
            }
            Function1 function13 = (Function1) objO2;
            DateTimePickerKt.InlineDatePickerContent(this.initialMillis, yearMonth, function12, function13, this.firstDay, null, null, composerImpl, 3072, 96);
            ResultKt.spacer(composerImpl, ModifierFactory.height(center, 16.0F));
            HorizontalAlignment centerHorizontally = EdgeTreatment.centerHorizontally;
            // The centred text button calls onDismiss directly; the same action is also inside the
            // combined picker callback.
            ComposeUtils.textButton(actionFunction, new ReferenceWrapperNode(centerHorizontally), false, null, null, null, ArrangementSpecs.buttonLabel, composerImpl, 805306368, 508);
            ResultKt.spacer(composerImpl, ModifierFactory.height(center, 8.0F));
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
