/*
 * Holds every argument of one AccountSettingsScreenKt.AccountSettingsContent call so the
 * composition can run that call again later with the same inputs. The constructor copies the view
 * models, theme and color sources, page index, sync store, section flags, content slots and click
 * or change callbacks into final fields. invoke hands them back unchanged, together with the
 * Composer it is given. No field changes after construction, so every re-run sees exactly the
 * captured values, and only the Composer differs from one call to the next.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;

public final class AccountSettingsContentLambda implements Function2 {
    public final AccountSettingsViewModel viewModel;
    public final ThemeMode hostState;
    public final ColorSource colors;
    public final int pageIndex;
    public final SyncSessionStore syncSessionStore;
    public final boolean showSyncSection;
    public final boolean showBackupSection;
    public final NullaryFunction onNavigateBack;
    public final CalendarExportViewModel exportViewModel;
    public final CalendarBackupViewModel backupViewModel;
    public final vy1 actionContent;
    public final ThreeArgLambda slotOne;
    public final ThreeArgLambda slotTwo;
    public final ThreeArgLambda slotThree;
    public final vy1 headerContent;
    public final NullaryFunction onSyncClick;
    public final NullaryFunction onFeedClick;
    public final Callback onReminderChange;
    public final Callback onImportChange;
    public final NullaryFunction onSettingsClick;
    public final NullaryFunction onBackupClick;
    public final NullaryFunction onAbout;

    /**
     * Each argument is assigned to the field at the matching position, and invoke passes the
     * fields to AccountSettingsContent in that same order, so the two lists must stay aligned or
     * values land in the wrong parameters.
     */
    public AccountSettingsContentLambda(AccountSettingsViewModel accountSettingsViewModel, ThemeMode hostState, ColorSource themeColors, int i, SyncSessionStore syncSessionStore, boolean z, boolean z2, NullaryFunction nullaryFunction, CalendarExportViewModel calendarExportViewModel, CalendarBackupViewModel calendarBackupViewModel, vy1 function2, ThreeArgLambda threeArgLambda, ThreeArgLambda threeArgLambda2, ThreeArgLambda threeArgLambda3, vy1 function22, NullaryFunction nullaryFunction2, NullaryFunction nullaryFunction3, Callback callback, Callback callback2, NullaryFunction nullaryFunction4, NullaryFunction nullaryFunction5, NullaryFunction nullaryFunction6, int i2) {
        this.viewModel = accountSettingsViewModel;
        this.hostState = hostState;
        this.colors = themeColors;
        this.pageIndex = i;
        this.syncSessionStore = syncSessionStore;
        this.showSyncSection = z;
        this.showBackupSection = z2;
        this.onNavigateBack = nullaryFunction;
        this.exportViewModel = calendarExportViewModel;
        this.backupViewModel = calendarBackupViewModel;
        this.actionContent = function2;
        this.slotOne = threeArgLambda;
        this.slotTwo = threeArgLambda2;
        this.slotThree = threeArgLambda3;
        this.headerContent = function22;
        this.onSyncClick = nullaryFunction2;
        this.onFeedClick = nullaryFunction3;
        this.onReminderChange = callback;
        this.onImportChange = callback2;
        this.onSettingsClick = nullaryFunction4;
        this.onBackupClick = nullaryFunction5;
        this.onAbout = nullaryFunction6;
    }

    /**
     * The Integer argument is only checked for null and type; it is never read. The changed flags
     * always come from updateChangedFlags(1), so every call passes the same flag value regardless of
     * what the caller sent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails here with ClassCastException before
        // anything is composed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = BitMaskUtil.updateChangedFlags(1);
        // The Composer and the recomputed flags go last, after the twenty-two captured values,
        // matching the positional parameter list of AccountSettingsContent.
        AccountSettingsScreenKt.AccountSettingsContent(this.viewModel, this.hostState, this.colors, this.pageIndex, this.syncSessionStore, this.showSyncSection, this.showBackupSection, this.onNavigateBack, this.exportViewModel, this.backupViewModel, this.actionContent, this.slotOne, this.slotTwo, this.slotThree, this.headerContent, this.onSyncClick, this.onFeedClick, this.onReminderChange, this.onImportChange, this.onSettingsClick, this.onBackupClick, this.onAbout, composer, i);
        // Function2 must return an Object, so the call answers with the shared Unit instance.
        return Unit.INSTANCE;
    }
}
