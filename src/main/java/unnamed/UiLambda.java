/*
 * Two-argument callback that runs one of three bodies, chosen by which constructor built it. Id 0
 * renders the calendar drawer from a home UI state, id 1 renders the print sheet content, and id 2
 * starts an ICS import coroutine. The seven shared fields are reused with different meanings for
 * each id, so invoke must cast them back in the same layout that the matching constructor stored.
 * For ids 0 and 1 the arguments are a Composer and an Integer of change flags; for id 2 they are a
 * Long and a Boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.zenvira.kashcal.data.ics.IcsImportFile;
import org.zenvira.kashcal.ui.components.CalendarDrawerKt;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.ui.viewmodels.PrintSheetUiState;
import org.zenvira.kashcal.ui.viewmodels.ViewMode;

public final class UiLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. invoke treats any value other than 0 and 1 as
     * the import case.
     */
    public final byte id;
    /**
     * Field roles change with the id. For example, state holds a NullaryFunction for ids 0 and 1
     * but a MutableState for id 2, and model holds a different UI type in each.
     */
    public final Object model;
    public final Object scope;
    public final Object source;
    public final LambdaBase handler;
    public final Object context;
    public final Object label;
    public final Object state;

    public UiLambda(HomeUiState homeUiState, CoroutineScope coroutineScope, ContentSink contentSink, Callback callback, Callback callback2, Callback callback3, NullaryFunction nullaryFunction) {
        this.id = (byte) 0;
        this.model = homeUiState;
        this.scope = coroutineScope;
        this.source = contentSink;
        this.handler = callback;
        this.context = callback2;
        this.label = callback3;
        this.state = nullaryFunction;
    }

    public UiLambda(PrintSheetUiState printSheetUiState, NullaryFunction nullaryFunction, NullaryFunction nullaryFunction2, NullaryFunction nullaryFunction3, NullaryFunction nullaryFunction4, Callback callback, NullaryFunction nullaryFunction5, int i) {
        this.id = (byte) 1;
        this.model = printSheetUiState;
        this.state = nullaryFunction;
        this.scope = nullaryFunction2;
        this.source = nullaryFunction3;
        this.label = nullaryFunction4;
        this.handler = callback;
        this.context = nullaryFunction5;
    }

    public UiLambda(CoroutineScope coroutineScope, AccountSettingsViewModel accountSettingsViewModel, IcsImportFile icsImportFile, ThreeArgLambda threeArgLambda, Context context, String str, MutableState mutableState) {
        this.id = (byte) 2;
        this.scope = coroutineScope;
        this.model = accountSettingsViewModel;
        this.source = icsImportFile;
        this.handler = threeArgLambda;
        this.context = context;
        this.label = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                HomeUiState homeUiState = (HomeUiState) this.model;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ContentSink contentSink = (ContentSink) this.source;
                Callback callback2 = (Callback) this.handler;
                Callback callback3 = (Callback) this.context;
                Callback callback4 = (Callback) this.label;
                NullaryFunction nullaryFunction2 = (NullaryFunction) this.state;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flag given to shouldExecute is false only when the low two bits equal 2; any
                // other pattern makes it true so the body runs.
                boolean z = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(intValue & 1, z)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Takes the drawer inputs from the current UI state on each run that is not
                    // skipped.
                    ViewMode viewMode = homeUiState.getViewMode();
                    ReadOnlyList calendarGroups = homeUiState.getCalendarGroups();
                    boolean deviceCalendarsEnabled = homeUiState.getDeviceCalendarsEnabled();
                    ReadOnlyList enabledDeviceCalendars = homeUiState.getEnabledDeviceCalendars();
                    ReadOnlySet hiddenDeviceCalendarIds = homeUiState.getHiddenDeviceCalendarIds();
                    ReadOnlySet mutedDeviceCalendarIds = homeUiState.getMutedDeviceCalendarIds();
                    boolean deviceRemindersEnabled = homeUiState.getDeviceRemindersEnabled();
                    // The toggle callback is remembered and rebuilt only when the scope instance,
                    // sink or callback changed, or when nothing was stored yet. Otherwise
                    // recompositions keep the same lambda instance.
                    boolean changed = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(contentSink) | composerImpl.changed(callback2);
                    Object obj4 = composerImpl.rememberedValue();
                    Object empty = ComposerCompanion.EMPTY;
                    // ComposerCompanion.EMPTY is the marker for a slot with no remembered value,
                    // which is the case on the first pass.
                    if (changed || obj4 == empty) {
                        obj4 = new ScopeCallbackLambda(coroutineScope, callback2, contentSink, (byte) 21);
                        composerImpl.updateRememberedValue(obj4);
                    }
                    Callback callback5 = (Callback) obj4;
                    // The same remember pattern is used for the nullary action. The two
                    // rememberedValue calls read slots in sequence, so their order has to stay as
                    // it is.
                    boolean changed2 = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(contentSink) | composerImpl.changed(nullaryFunction2);
                    Object obj3 = composerImpl.rememberedValue();
                    if (changed2 || obj3 == empty) {
                        obj3 = new ScopeActionLambda(coroutineScope, nullaryFunction2, contentSink, (byte) 18);
                        composerImpl.updateRememberedValue(obj3);
                    }
                    // The drawer gets the two remembered lambdas in place of the raw scope-based
                    // actions, while callback3 and callback4 are passed through unchanged.
                    CalendarDrawerKt.CalendarDrawer(viewMode, calendarGroups, deviceCalendarsEnabled, enabledDeviceCalendars, hiddenDeviceCalendarIds, mutedDeviceCalendarIds, deviceRemindersEnabled, callback5, callback3, callback4, (NullaryFunction) obj3, null, composerImpl, 0, 0, 2048);
                }
                return Unit.INSTANCE;
            case 1:
                PrintSheetUiState printSheetUiState = (PrintSheetUiState) this.model;
                NullaryFunction nullaryFunction3 = (NullaryFunction) this.state;
                NullaryFunction nullaryFunction4 = (NullaryFunction) this.scope;
                NullaryFunction nullaryFunction5 = (NullaryFunction) this.source;
                NullaryFunction nullaryFunction6 = (NullaryFunction) this.label;
                Callback callback6 = (Callback) this.handler;
                NullaryFunction nullaryFunction7 = (NullaryFunction) this.context;
                Composer composer2 = (Composer) obj;
                // The Integer argument is not read here; the content gets the flags that
                // updateChangedFlags returns for 1.
                AwaitHelper.PrintSheetContent(printSheetUiState, nullaryFunction3, nullaryFunction4, nullaryFunction5, nullaryFunction6, callback6, nullaryFunction7, composer2, BitMaskUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // For the import case the first argument is read as a Long and the second as a
                // Boolean. Both are passed to the coroutine together with every captured value.
                long longValue = ((Long) obj).longValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) this.model;
                IcsImportFile icsImportFile = (IcsImportFile) this.source;
                ThreeArgLambda threeArgLambda = (ThreeArgLambda) this.handler;
                Context context = (Context) this.context;
                String str = (String) this.label;
                MutableState mutableState = (MutableState) this.state;
                // The import runs in a coroutine on the captured scope, so invoke returns Unit
                // before the import finishes.
                CoroutineLauncher.launch(coroutineScope2, null, null, new IcsImportCoroutine(booleanValue, accountSettingsViewModel, icsImportFile, longValue, threeArgLambda, context, str, mutableState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
