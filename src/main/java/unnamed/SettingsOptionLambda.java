/*
 * Bundles one int and three untyped payload slots into a three-argument composable callback whose
 * kind byte picks what invoke renders. Kinds 0, 1 and 2 each build a settings section: a
 * full-width column with a title (plus a hint for 0 and 1), an m63.f call, and one clickable row
 * per option, marking the row whose value equals selectedValue and remembering a click lambda per
 * row. Kind 3 delegates to MonthWidgetContentKt, and every other value, including the 4 set by the
 * last constructor, falls to the WhatsNewHeroesKt delegate. The constructor used fixes how the
 * slots are later cast.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.ui.components.SampleOfflineCalendar;
import org.zenvira.kashcal.ui.components.WhatsNewHeroesKt;
import org.zenvira.kashcal.widget.MonthWidgetContentKt;
import androidx.compose.ui.text.TextStyle;

public final class SettingsOptionLambda implements wy1 {
    /**
     * Switch selector for invoke; 0 to 3 have their own branches and any other value runs the
     * default branch.
     */
    public final byte kind;
    /**
     * Compared with each option's value in kinds 0 to 2 to mark the selected row; the other
     * branches only forward it to their delegate.
     */
    public final int selectedValue;
    /**
     * Payload slots whose types depend on kind; invoke casts them without checks, so a mismatched
     * pairing fails with ClassCastException when invoked, not when constructed.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The caller's kind must match primary's type: invoke reads it as a format String for 0, an
     * ArrayList of OptionItem for 1 and a List of IntHolder for 2, with callback and
     * nullaryFunction as secondary and tertiary.
     */
    public SettingsOptionLambda(Object obj, int value, hy1 callback, fy1 nullaryFunction, byte kind) {
        this.kind = kind;
        this.primary = obj;
        this.selectedValue = value;
        this.secondary = callback;
        this.tertiary = nullaryFunction;
    }

    /**
     * Fixes kind to 3 so invoke forwards both lists, the value and the Boolean to
     * monthWidgetRowContent.
     */
    public SettingsOptionLambda(List list, List allModes, int value, Boolean bool) {
        this.kind = 3;
        this.primary = list;
        this.secondary = allModes;
        this.selectedValue = value;
        this.tertiary = bool;
    }

    /**
     * Fixes kind to 4, which has no case label and so runs the default heroMonthsContent branch
     * with tier passed first.
     */
    public SettingsOptionLambda(int tier, List months, SampleOfflineCalendar downloadState, ValueProvider onLevelUp) {
        this.kind = 4;
        this.selectedValue = tier;
        this.primary = months;
        this.secondary = downloadState;
        this.tertiary = onLevelUp;
    }

    /**
     * obj is the scope, obj2 the composer and obj3 the boxed changed flags; a null obj3 throws on
     * unboxing, and in kinds 0 to 2 a null scope throws at scope.getClass(). Kinds 0 to 2 return
     * unit after emitting, while kind 3 and the default branch return their delegate's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        var unit = vr5.a;
        // Compared by identity with composer.O() in the loops: a match means nothing is stored
        // yet, so a click lambda is built even when no input changed.
        Object composerEmptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.jvm.functions.Function0 composeNodeFactory = NodeFactoryRef.CONSTRUCTOR;
        // kind selects which settings section or content block this lambda renders
        switch (this.kind) {
            case 0: {
                String optionTextFormat = (String) this.primary;
                hy1 callback = (hy1) this.secondary;
                fy1 nullaryFunction = (fy1) this.tertiary;
                mk0 scope = (mk0) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // Bits 0 and 4 of changed decide this: 16 (bit 4 set, bit 0 clear) masks to 16 and
                // gives false, while 0, 1 or 17 mask to something other than 16 and give true.
                boolean shouldCompose = (changed & 17) != 16;
                // When R returns false, the else branch calls skipToGroupEnd instead, so nothing
                // inside this block runs.
                if (composer.R(changed & 1, shouldCompose)) {
                    wa3 companion = wa3.c;
                    za3 modifier = p63.E(sp5.U(qw4.d(companion, 1.0F), 0.0F, 0.0F, 0.0F, 32.0F, 7));
                    kk0 measurePolicy = ik0.a(nh.l, LayoutConstants.start, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    CompositionContextRef localMap = composer.getCurrentCompositionLocalMap();
                    za3 materialized = ModifierMaterializer.materialize(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // f0 opens the outer node and composer.S picks between k with the node factory
                    // and p0. The ComposeNodeSetter calls then configure that node before any child text is
                    // emitted.
                    composer.f0();
                    if (composer.S) {
                        composer.k(composeNodeFactory);
                    } else {
                        composer.p0();
                    }
                    ComposeNodeSetter.set(composer, LayoutConstants.setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer, LayoutConstants.setLocalMap, localMap);
                    ComposeNodeSetter.set(composer, LayoutConstants.setCompositeKeyHash, Integer.valueOf(hash));
                    ComposeNodeSetter.reconcile(composer);
                    ComposeNodeSetter.set(composer, LayoutConstants.setModifier, materialized);
                    String title = d83.P(composer, R.string.settings_widget_event_limit);
                    TextStyle titleStyle = ((cq5) composer.j(eq5.a)).g;
                    th5.b(title, sp5.U(companion, 24.0F, 16.0F, 24.0F, 0.0F, 8), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    String hint = d83.P(composer, R.string.settings_widget_event_limit_hint);
                    TextStyle hintStyle = ((cq5) composer.j(eq5.a)).l;
                    long hintColor = ((ej0) composer.j(gj0.a)).s;
                    th5.b(hint, sp5.T(companion, 24.0F, 4.0F, 24.0F, 12.0F), hintColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131064);
                    m63.f(null, 0.0F, oi0.c(0.5F, ((ej0) composer.j(gj0.a)).B), composer, 0, 3);
                    // Each of kinds 0 to 2 passes a different constant key to b0 before its loop
                    // (186070026 here, 993773632 and -1061565552 below), and each loop is followed
                    // by p(false) then p(true).
                    composer.b0(186070026);
                    Iterator it = OptionRowGroup.eventLimitOptions.iterator();
                    while (it.hasNext()) {
                        int option = ((Number) it.next()).intValue();
                        // The one-element array supplies the single format argument; for example,
                        // a pattern of "%d" with option 5 gives the label "5".
                        String label = String.format(optionTextFormat, Arrays.copyOf(new Object[]{Integer.valueOf(option)}, 1));
                        boolean selected = option == this.selectedValue;
                        // Non-short-circuit | makes all three checks run on every row even after
                        // one returns true; changed(option) keys on the int itself.
                        boolean inputsChanged = composer.f(callback) | composer.changed(option) | composer.f(nullaryFunction);
                        Object onClick = composer.O();
                        // A stored lambda is reused only when all three inputs are unchanged and
                        // the slot is not empty; otherwise a new OptionClickLambda capturing this
                        // option replaces it.
                        if (inputsChanged || onClick == composerEmptySlot) {
                            onClick = new OptionClickLambda((byte) 0, option, nullaryFunction, callback);
                            composer.updateRememberedValue(onClick);
                        }
                        OptionRowGroup.optionRow((fy1) onClick, selected, label, composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                // Same layout as kind 0 with different strings; each OptionItem supplies both
                // label and value, so no formatting is done.
                ArrayList options = (ArrayList) this.primary;
                hy1 callback = (hy1) this.secondary;
                fy1 nullaryFunction = (fy1) this.tertiary;
                mk0 scope = (mk0) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 17) != 16;
                if (composer.R(changed & 1, shouldCompose)) {
                    wa3 companion = wa3.c;
                    za3 modifier = p63.E(sp5.U(qw4.d(companion, 1.0F), 0.0F, 0.0F, 0.0F, 32.0F, 7));
                    kk0 measurePolicy = ik0.a(nh.l, LayoutConstants.start, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    CompositionContextRef localMap = composer.getCurrentCompositionLocalMap();
                    za3 materialized = ModifierMaterializer.materialize(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(composeNodeFactory);
                    } else {
                        composer.p0();
                    }
                    ComposeNodeSetter.set(composer, LayoutConstants.setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer, LayoutConstants.setLocalMap, localMap);
                    ComposeNodeSetter.set(composer, LayoutConstants.setCompositeKeyHash, Integer.valueOf(hash));
                    ComposeNodeSetter.reconcile(composer);
                    ComposeNodeSetter.set(composer, LayoutConstants.setModifier, materialized);
                    String title = d83.P(composer, R.string.settings_default_event_length);
                    TextStyle titleStyle = ((cq5) composer.j(eq5.a)).g;
                    th5.b(title, sp5.U(companion, 24.0F, 16.0F, 24.0F, 0.0F, 8), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    String hint = d83.P(composer, R.string.settings_default_event_length_hint);
                    TextStyle hintStyle = ((cq5) composer.j(eq5.a)).l;
                    long hintColor = ((ej0) composer.j(gj0.a)).s;
                    th5.b(hint, sp5.T(companion, 24.0F, 4.0F, 24.0F, 12.0F), hintColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131064);
                    m63.f(null, 0.0F, oi0.c(0.5F, ((ej0) composer.j(gj0.a)).B), composer, 0, 3);
                    composer.b0(993773632);
                    // Size is read once before the loop and indices walk 0 to size minus 1; an
                    // empty list still emits the title, hint and m63.f call but no rows.
                    int size = options.size();
                    int index = 0;
                    while (index < size) {
                        Object item = options.get(index);
                        index++;
                        OptionItem optionItem = (OptionItem) item;
                        String label = optionItem.label;
                        // If several items share selectedValue, each of them is marked selected;
                        // the same holds for duplicate values in kinds 0 and 2.
                        boolean selected = optionItem.value == this.selectedValue;
                        boolean inputsChanged = composer.f(callback) | composer.f(optionItem) | composer.f(nullaryFunction);
                        Object onClick = composer.O();
                        if (inputsChanged || onClick == composerEmptySlot) {
                            // DispatchLambda2 takes byte 11 here and 16 in kind 2; the captured
                            // optionItem is the same one checked by composer.f above, so a changed
                            // item rebuilds its lambda.
                            onClick = new DispatchLambda2(callback, optionItem, nullaryFunction, (byte) 11);
                            composer.updateRememberedValue(onClick);
                        }
                        OptionRowGroup.optionRow((fy1) onClick, selected, label, composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                // Unchecked cast: an element that is not an IntHolder throws ClassCastException
                // when the for-each loop assigns it.
                List<IntHolder> options = (List) this.primary;
                hy1 callback = (hy1) this.secondary;
                fy1 nullaryFunction = (fy1) this.tertiary;
                mk0 scope = (mk0) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 17) != 16;
                if (composer.R(changed & 1, shouldCompose)) {
                    wa3 companion = wa3.c;
                    za3 modifier = p63.E(sp5.U(qw4.d(companion, 1.0F), 0.0F, 0.0F, 0.0F, 32.0F, 7));
                    kk0 measurePolicy = ik0.a(nh.l, LayoutConstants.start, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    CompositionContextRef localMap = composer.getCurrentCompositionLocalMap();
                    za3 materialized = ModifierMaterializer.materialize(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(composeNodeFactory);
                    } else {
                        composer.p0();
                    }
                    ComposeNodeSetter.set(composer, LayoutConstants.setMeasurePolicy, measurePolicy);
                    ComposeNodeSetter.set(composer, LayoutConstants.setLocalMap, localMap);
                    ComposeNodeSetter.set(composer, LayoutConstants.setCompositeKeyHash, Integer.valueOf(hash));
                    ComposeNodeSetter.reconcile(composer);
                    ComposeNodeSetter.set(composer, LayoutConstants.setModifier, materialized);
                    String title = d83.P(composer, R.string.settings_start_week_on);
                    TextStyle titleStyle = ((cq5) composer.j(eq5.a)).g;
                    // Only a title here, padded through sp5.R with 24 and 16, and no hint text
                    // before the m63.f call.
                    th5.b(title, sp5.R(companion, 24.0F, 16.0F), 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131068);
                    m63.f(null, 0.0F, oi0.c(0.5F, ((ej0) composer.j(gj0.a)).B), composer, 0, 3);
                    composer.b0(-1061565552);
                    for (final IntHolder intHolder : options) {
                        final boolean selected = this.selectedValue == intHolder.value;
                        boolean inputsChanged = composer.f(callback) | composer.f(intHolder) | composer.f(nullaryFunction);
                        Object onClick = composer.O();
                        if (inputsChanged || onClick == composerEmptySlot) {
                            onClick = new DispatchLambda2(callback, intHolder, nullaryFunction, (byte) 16);
                            composer.updateRememberedValue(onClick);
                        }
                        // Rows go through h00.startWeekOption with the IntHolder itself rather
                        // than a label string.
                        h00.startWeekOption(intHolder, selected, (fy1) onClick, composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                List localModes = (List) this.primary;
                List allModes = (List) this.secondary;
                Boolean isFrozen = (Boolean) this.tertiary;
                MonthWidgetScope widgetScope = (MonthWidgetScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Returns the delegate's result directly, so this branch never reaches the unit
                // return at the end.
                return MonthWidgetContentKt.monthWidgetRowContent(localModes, allModes, this.selectedValue, isFrozen, widgetScope, composer, changed);
            }
            default: {
                List availableMonths = (List) this.primary;
                SampleOfflineCalendar downloadState = (SampleOfflineCalendar) this.secondary;
                ValueProvider onDownload = (ValueProvider) this.tertiary;
                WhatsNewScope whatsNewScope = (WhatsNewScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Reached by kind 4 and by any other value outside 0 to 3, with selectedValue
                // passed first.
                return WhatsNewHeroesKt.heroMonthsContent(this.selectedValue, availableMonths, downloadState, onDownload, whatsNewScope, composer, changed);
            }
        }
        // Only kinds 0 to 2 break out to here.
        return unit;
    }
}
