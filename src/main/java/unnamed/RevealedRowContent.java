/*
 * Composes one list row for a RevealedRow. invoke receives the row scope, the item index, the
 * composer and change flags. It takes the RowItem at that index and emits a column holding the
 * item followed by a divider. onAction, onRevealStart, onRevealEnd and swipeState are each wrapped
 * together with the RevealedRow into remembered callbacks. The item is shown as open when its id
 * matches the row's open id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import org.zenvira.kashcal.ui.components.RevealedRow;
import androidx.compose.foundation.layout.RowScope;

public final class RevealedRowContent implements ColorSpec {
    public final List items;
    public final Function2 onAction;
    public final Callback onRevealStart;
    public final Callback onRevealEnd;
    public final SwipeState swipeState;
    public final RevealedRow row;

    public RevealedRowContent(List list, Function2 function2, Callback callback, Callback callback2, SwipeState swipeState, RevealedRow revealedRow) {
        this.items = list;
        this.onAction = function2;
        this.onRevealStart = callback;
        this.onRevealEnd = callback2;
        this.swipeState = swipeState;
        this.row = revealedRow;
    }

    @Override // unnamed.ColorSpec
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        RowScope rowScope = (RowScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Flag bits for the scope (mask 6) and for the index (mask 48) are filled in only when the
        // caller left them clear. The scope adds 4 or 2 from f, and the index adds 32 or 16 from
        // changed.
        if ((iIntValue2 & 6) == 0) {
            i = (((ComposerImpl) composer).f(rowScope) ? 4 : 2) | iIntValue2;
        } else {
            i = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
        }
        // Mask 147 covers bits 0, 1, 4 and 7. z is false only when the masked value is 146, so
        // flags 146 give false and 147 gives true.
        boolean z = (i & 147) != 146;
        int i1 = i & 1;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        if (composerImpl2.R(i1, z)) {
            // The index must lie within items, or get throws IndexOutOfBoundsException before
            // anything is emitted.
            RowItem rowItem = (RowItem) this.items.get(iIntValue);
            composerImpl2.b0(-352854549);
            Combinable itemModifier = RowScope.itemModifier(rowScope, 7);
            MeasurePolicy2 measurePolicy2Q = ColumnLayout.columnMeasurePolicy(ArrangementSpecs.top, ColorDefaultsKt.start, composerImpl2, 0);
            int hashCode = Long.hashCode(composerImpl2.T);
            CompositionContextRef compositionContextRefL = composerImpl2.getCurrentCompositionLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composerImpl2, itemModifier);
            composerImpl2.f0();
            if (composerImpl2.S) {
                composerImpl2.k(ComposeNodeConstructors.nodeFactory);
            } else {
                composerImpl2.p0();
            }
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setMeasurePolicy, measurePolicy2Q);
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setLocalMap, compositionContextRefL);
            Integer integer = hashCode;
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setCompositeHash, integer);
            ComposeNodeSetter.reconcile(composerImpl2);
            ComposeNodeSetter.set(composerImpl2, ColorDefaultsKt.setModifier, materialized);
            Function2 function2 = this.onAction;
            boolean zF = composerImpl2.f(function2);
            Object objO = composerImpl2.O();
            Object empty = ComposerEmpty.EMPTY;
            RevealedRow revealedRow = this.row;
            // The action wrapper is rebuilt only when f reports a change in onAction or the slot
            // still holds ComposerEmpty.EMPTY; otherwise the stored instance is reused. The
            // wrappers below follow the same rule, each keyed on its own input.
            if (zF || objO == empty) {
                // Each wrapper captures revealedRow alongside its input, but only the input is
                // checked before the stored wrapper is reused.
                objO = new RowAction(revealedRow, function2, (byte) 5);
                composerImpl2.updateRememberedValue(objO);
            }
            Function2 function22 = (Function2) objO;
            Callback callback = this.onRevealStart;
            boolean zF1 = composerImpl2.f(callback);
            Object objO2 = composerImpl2.O();
            if (zF1 || objO2 == empty) {
                objO2 = new RowCallback(revealedRow, callback, (byte) 0);
                composerImpl2.updateRememberedValue(objO2);
            }
            Callback revealStartCallback = (Callback) objO2;
            Callback callback2 = this.onRevealEnd;
            boolean zF2 = composerImpl2.f(callback2);
            Object objO3 = composerImpl2.O();
            if (zF2 || objO3 == empty) {
                objO3 = new RowCallback(revealedRow, callback2, (byte) 1);
                composerImpl2.updateRememberedValue(objO3);
            }
            Callback revealEndCallback = (Callback) objO3;
            SwipeState swipeState = this.swipeState;
            boolean zF3 = composerImpl2.f(swipeState);
            Object objO4 = composerImpl2.O();
            if (zF3 || objO4 == empty) {
                objO4 = new ItemCallback(revealedRow, swipeState, (byte) 22);
                composerImpl2.updateRememberedValue(objO4);
            }
            Callback callback4 = (Callback) objO4;
            // The item counts as open when revealedRow.getOpenId() equals its id under
            // ObjectsCompat.areEqual.
            boolean zG = ObjectsCompat.areEqual(revealedRow.getOpenId(), rowItem.id);
            boolean zF4 = composerImpl2.f(rowItem);
            Object objO5 = composerImpl2.O();
            if (zF4 || objO5 == empty) {
                // This wrapper captures the item itself, so it is rebuilt whenever f reports a
                // different rowItem for this index.
                objO5 = new ItemCallback(rowItem, revealedRow, (byte) 23);
                composerImpl2.updateRememberedValue(objO5);
            }
            RevealedRowItemKt.revealedRowItem(rowItem, function22, revealStartCallback, revealEndCallback, callback4, zG, (Callback) objO5, composerImpl2, 0);
            // A divider follows every item, with 32 in the first padding slot and the theme's
            // dividerColor at half alpha.
            EventUtils.divider(ColorConverter.padding(CenterAlignment2.INSTANCE, 32.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, ColorSpaceFlags.withAlpha(0.5f, ((ColorSchemeExtended) composerImpl2.j(LocalContentColors.LOCAL)).dividerColor), composerImpl2, 6, 2);
            composerImpl2.p(true);
            composerImpl2.p(false);
        } else {
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
