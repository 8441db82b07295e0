/*
 * Lays out a full-width column inside a box scope that holds a prompt, an inline month picker,
 * spacers and a button. Whether a selected date exists picks the prompt text. The shown month
 * comes from yearMonthState, and the picker reports changes through two remembered callbacks: one
 * wraps onMonthChanged and one wraps the state itself. The column node is opened before the
 * children and closed by the final p(true), so everything composed between them belongs to the
 * column.
 */
package unnamed;

import java.time.YearMonth;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;
import androidx.compose.ui.text.TextStyle;

public final class DateRangePickerContent implements wy1 {
    public final Long selectedDateMillis;
    public final long initialMillis;
    public final int displayMode;
    public final MutableState yearMonthState;
    public final fy1 onClick;
    public final hy1 onMonthChanged;

    public DateRangePickerContent(Long selectedDateMillis, long initialMillis, hy1 onMonthChanged, int displayMode, fy1 onClick, MutableState yearMonthState) {
        this.selectedDateMillis = selectedDateMillis;
        this.initialMillis = initialMillis;
        this.onMonthChanged = onMonthChanged;
        this.displayMode = displayMode;
        this.onClick = onClick;
        this.yearMonthState = yearMonthState;
    }

    @Override
    public final Object invoke(Object boxScope, Object composerParam, Object intParam) {
        mk0 scope = (mk0) boxScope;
        Composer composer = (Composer) composerParam;
        int changed = (Integer) intParam;
        scope.getClass();
        // This three-argument lambda tests bits 0x11 of changed. When they equal 16 and R returns
        // false, the whole column is skipped.
        boolean shouldCompose = (changed & 0x11) != 16;
        int i = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.R(i, shouldCompose)) {
            wa3 modifierBase = wa3.c;
            za3 paddedModifier = sp5.R(qw4.d(modifierBase, 1.0f), 16.0f, 8.0f);
            kk0 columnPolicy = ik0.a(nh.l, LayoutConstants.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionContextRef locals = composerImpl.getCurrentCompositionLocalMap();
            za3 materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(NodeFactoryRef.CONSTRUCTOR);
            } else {
                composerImpl.p0();
            }
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setLocalMap, locals);
            Integer boxedHashCode = hashCode;
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setCompositeKeyHash, boxedHashCode);
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setModifier, materialized);
            int groupKey;
            int labelRes;
            // selectedDateMillis is used only here: no selection shows the select-date label, and
            // any selection shows the range hint. Each branch passes its own group key, so the
            // composer keeps the two labels as separate groups.
            if (this.selectedDateMillis == null) {
                groupKey = 1817545275;
                labelRes = R.string.label_select_date;
            } else {
                groupKey = 1817632633;
                labelRes = R.string.hint_tap_date_range;
            }
            String label = ko3.m(composerImpl, groupKey, labelRes, composerImpl, false);
            // The text style is read from the value provided for eq5.a on every run.
            TextStyle textStyle = ((cq5) composerImpl.j(eq5.a)).h;
            th5.b(label, sp5.U(modifierBase, 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 48, 0, 131068);
            MutableState yearMonthState = this.yearMonthState;
            // The picker gets the month currently held in yearMonthState, read fresh on each
            // composition.
            YearMonth yearMonth = (YearMonth) yearMonthState.getValue();
            hy1 onMonthChanged = this.onMonthChanged;
            // The l4 wrapper is rebuilt only when onMonthChanged differs from the last
            // composition; otherwise the remembered one is reused.
            boolean callbackChanged = composerImpl.f(onMonthChanged);
            Object monthCallback = composerImpl.O();
            Object composerEmptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (callbackChanged || monthCallback == composerEmptySlot) {
                monthCallback = new l4(onMonthChanged, (byte) 12);
                composerImpl.updateRememberedValue(monthCallback);
            }
            hy1 callback2 = (hy1) monthCallback;
            Object stateCallback = composerImpl.O();
            // This callback has no key, so the vk3 over yearMonthState is created once and then
            // kept in its slot.
            if (stateCallback == composerEmptySlot) {
                stateCallback = new vk3(yearMonthState, (byte) 6);
                composerImpl.updateRememberedValue(stateCallback);
            }
            hy1 callback3 = (hy1) stateCallback;
            DateTimePickerKt.InlineDatePickerContent(this.initialMillis, yearMonth, callback2, callback3, this.displayMode, null, null, composerImpl, 3072, 96);
            d73.e(composerImpl, qw4.f(modifierBase, 16.0f));
            k20 alignment = zd1.u;
            // The button's wrapper carries the zd1.u alignment and its content is the shared yd4.q
            // lambda; clicks go straight to onClick.
            b72 wrapper = new b72(alignment);
            ComposableEntry lambdaInstance = yd4.q;
            e10.u(this.onClick, wrapper, false, null, null, null, lambdaInstance, composerImpl, 805306368, 508);
            d73.e(composerImpl, qw4.f(modifierBase, 8.0f));
            // Closes the column node opened by f0 and then k or p0 above. The prompt, picker,
            // spacers and button composed since then are its children, and moving this call
            // earlier would leave later items outside the column.
            composerImpl.p(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return vr5.a;
    }
}
