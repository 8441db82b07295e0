/*
 * Composable content for a calendar editor, invoked with a scope, a Composer and change flags. It
 * emits a single node holding, in order: either an info block from the
 * offline_calendar_builtin_info strings or the name as status text; a divider; a rename section,
 * only for non-built-in calendars; a color button with an expanding color palette; and an export
 * button. The Boolean in $colorState is shared by the color click, the palette's expanded flag and
 * its toggle. Each callback is kept in the composer's remembered slots and rebuilt only when a
 * captured input changes, so slot reads must happen in the same order on every pass.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.domain.model.LocalCalendarSummary;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;

public final class CalendarEditorContent implements Function3 {
    public final Calendar $calendar;
    public final Function1 $colorSelected;
    public final String $name;
    public final LocalCalendarSummary $summary;
    /**
     * True selects the built-in info block and leaves out the rename section; false shows the name
     * as status text followed by the rename section.
     */
    public final boolean $this_AnimatedContent;
    public final Function0 $onExport;
    public final Function0 $onExportSecondary;
    public final String $calendarId;
    /**
     * Holds a Boolean read as the palette's expanded flag; the remembered color-click and toggle
     * lambdas both capture this same state object, so they act on one shared value.
     */
    public final MutableState $colorState;
    public final vy1 $onEdit;

    public CalendarEditorContent(boolean z, String str, vy1 function2, MutableState mutableState, String str2, Calendar calendar, Function1 function1, LocalCalendarSummary localCalendarSummary, Function0 actionFunction, Function0 actionFunction2) {
        this.$this_AnimatedContent = z;
        this.$name = str;
        this.$onEdit = function2;
        this.$colorState = mutableState;
        this.$calendarId = str2;
        this.$calendar = calendar;
        this.$colorSelected = function1;
        this.$summary = localCalendarSummary;
        this.$onExport = actionFunction;
        this.$onExportSecondary = actionFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        mk0 modifierHolder = (mk0) obj;
        Composer exported = (Composer) obj2;
        // The flags in i go to R together with the test (i & 17) != 16; when R returns false the
        // whole body is skipped through skipToGroupEnd.
        int i = ((Integer) obj3).intValue();
        modifierHolder.getClass();
        ComposerImpl composerImpl = (ComposerImpl) exported;
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            wa3 center = wa3.c;
            boolean z = this.$this_AnimatedContent;
            String str = this.$name;
            Calendar calendar = this.$calendar;
            za3 scrollModifier = sp5.U(gh2.H(qw4.d(center, 1.0f), gh2.v(0, composerImpl, 1)), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            kk0 animatedContentColumnKt = ik0.a(nh.l, LayoutConstants.start, composerImpl, 0);
            // Derived from the composer's T field by Long.hashCode and stored on the node below as
            // its composite key hash.
            int compoundKey = Long.hashCode(composerImpl.T);
            CompositionContextRef compositionContextRef = composerImpl.getCurrentCompositionLocalMap();
            za3 composed = ModifierMaterializer.materialize(composerImpl, scrollModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // f0 opens the node that p(true) at the end closes. When S is set, a new node is
            // created from NodeFactoryRef.CONSTRUCTOR; otherwise p0 is called.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(NodeFactoryRef.CONSTRUCTOR);
            } else {
                composerImpl.p0();
            }
            // Measure policy, local map and key hash are set before reconcile, and the
            // materialized modifier after it; this order is kept on every pass.
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setMeasurePolicy, animatedContentColumnKt);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setLocalMap, compositionContextRef);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setCompositeKeyHash, Integer.valueOf(compoundKey));
            ComposeNodeSetter.reconcile(composerImpl);
            ComposeNodeSetter.set(composerImpl, LayoutConstants.setModifier, composed);
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (z) {
                composerImpl.b0(-1422607728);
                nh.h(d83.P(composerImpl, R.string.offline_calendar_builtin_info), d83.P(composerImpl, R.string.offline_calendar_builtin_info_cd), sp5.U(center, 24.0f, 0.0f, 8.0f, 0.0f, 10), null, cy.W(-1624944335, new ScreenContentLambda(str, (byte) 15), composerImpl), composerImpl, 24960, 8);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1422201690);
                CalendarBackupUi.StatusText(str, sp5.R(center, 24.0f, 8.0f), composerImpl, 48);
                composerImpl.p(false);
            }
            final boolean z2 = !z;
            m63.f(sp5.U(center, 0.0f, 8.0f, 0.0f, 4.0f, 5), 0.0f, oi0.c(0.5f, ((ej0) composerImpl.j(gj0.a)).B), composerImpl, 6, 2);
            if (z2) {
                composerImpl.b0(-1421873989);
                CalendarBackupUi.OfflineRenameSection(str, this.$onEdit, composerImpl, 0);
            } else {
                // This branch also calls b0, with a different constant, so either path reaches the
                // single p(false) below after exactly one b0 call.
                composerImpl.b0(-1427908883);
            }
            composerImpl.p(false);
            int colorLabelRes = R.string.offline_calendar_color;
            ComposableEntry composableEntry = DividerStyle.u;
            String colorLabel = d83.P(composerImpl, colorLabelRes);
            boolean colorStateChanged = composerImpl.f(this.$colorState);
            MutableState mutableState = this.$colorState;
            // O() reads the remembered slot. A new lambda is built and stored with m0 only when
            // the dependency changed or the slot still holds the empty marker Composer.Empty.
            Object rememberedClick = composerImpl.O();
            if (colorStateChanged || rememberedClick == empty) {
                rememberedClick = new StateCallbackLambda2(mutableState, (byte) 8);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Function0 onColorClick = (Function0) rememberedClick;
            // Same remember pattern as the click lambda, keyed only on calendarId, so the
            // semantics lambda handed to lo4.b is rebuilt only when the id changes.
            boolean calendarIdChanged = composerImpl.f(this.$calendarId);
            String str2 = this.$calendarId;
            Object rememberedSemantics = composerImpl.O();
            if (calendarIdChanged || rememberedSemantics == empty) {
                rememberedSemantics = new TextSemanticsLambda(str2, (byte) 28);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            // The color button gets the remembered click, a modifier built by lo4.b from the
            // semantics lambda, false in its fifth argument, and trailing content built from the
            // calendar and the shared color state.
            CalendarBackupUi.BackupActionButton(composableEntry, colorLabel, onColorClick, lo4.b(center, false, (Function1) rememberedSemantics), false, cy.W(-654748183, new CalendarColorLambda(calendar, this.$colorState, (byte) 5), composerImpl), composerImpl, 196614, 16);
            // The palette starts from the calendar's stored color and is expanded according to the
            // current value of the color state.
            int color = calendar.getColor();
            boolean booleanValue = ((Boolean) this.$colorState.getValue()).booleanValue();
            boolean expandedChanged = composerImpl.f(this.$colorState);
            Object rememberedToggle = composerImpl.O();
            if (expandedChanged || rememberedToggle == empty) {
                rememberedToggle = new StateToggleLambda(this.$colorState, (byte) 29);
                composerImpl.updateRememberedValue(rememberedToggle);
            }
            Function1 function1 = (Function1) rememberedToggle;
            // calendarChanged is taken first and the non-short-circuit | still calls f on
            // $colorSelected, so both inputs are checked on every pass; a change in either
            // rebuilds the color-change lambda.
            boolean calendarChanged = composerImpl.f(calendar);
            boolean colorCallbackChanged = composerImpl.f(this.$colorSelected) | calendarChanged;
            Function1 function12 = this.$colorSelected;
            Object rememberedColorChange = composerImpl.O();
            if (colorCallbackChanged || rememberedColorChange == empty) {
                rememberedColorChange = new MultiCaseLambda(calendar, function12, (byte) 21);
                composerImpl.updateRememberedValue(rememberedColorChange);
            }
            InlineColorPaletteKt.ExpandingColorPalette(color, booleanValue, function1, (Function1) rememberedColorChange, sp5.R(center, 24.0f, 4.0f), composerImpl, 24576, 0);
            int exportLabelRes = R.string.offline_calendar_export;
            ComposableEntry composableEntry2 = DividerStyle.v;
            String exportLabel = d83.P(composerImpl, exportLabelRes);
            // True only for an event count above zero; with zero events the export button gets
            // false in the argument position where the color button passes a constant false.
            boolean z3 = this.$summary.getEventCount() > 0;
            // Both f calls always run because | does not short-circuit; a change to either export
            // callback rebuilds the paired callback.
            boolean exportChanged = composerImpl.f(this.$onExport) | composerImpl.f(this.$onExportSecondary);
            Function0 actionFunction = this.$onExport;
            Function0 actionFunction2 = this.$onExportSecondary;
            Object rememberedExport = composerImpl.O();
            if (exportChanged || rememberedExport == empty) {
                rememberedExport = new PairedActionCallback(actionFunction, actionFunction2, (byte) 2);
                composerImpl.updateRememberedValue(rememberedExport);
            }
            CalendarBackupUi.BackupActionButton(composableEntry2, exportLabel, (Function0) rememberedExport, null, z3, null, composerImpl, 6, 40);
            composerImpl.p(true);
        } else {
            // Reached when R returned false; nothing is emitted and the composer moves past this
            // group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
