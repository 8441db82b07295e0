/*
 * Renders the calendar backup screen as a two-argument composable callback, passing on the view
 * model, selection callback and dismiss callback it captured when built. The Composer comes in as
 * the first argument, and the second argument is only checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.viewmodels.CalendarBackupViewModel;

public final class BackupInvoker implements Function2 {
    public final byte kind;
    public final CalendarBackupViewModel viewModel;
    public final Callback onSelect;
    public final NullaryFunction onDismiss;

    public BackupInvoker(CalendarBackupViewModel viewModel, Callback callback, NullaryFunction onDismiss, int quadFlag, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onSelect = callback;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Integer argument is cast and dereferenced, so a null value throws
        // NullPointerException. Its value is otherwise ignored, and the changed flags always come
        // from the constant 1.
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Kind 0 and every other kind make the same call, so the kind does not change what is
        // rendered.
        switch (this.kind) {
            case 0:
                CalendarBackupUi.CalendarBackupScreen(this.viewModel, this.onSelect, this.onDismiss, composer, BitMaskUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                CalendarBackupUi.CalendarBackupScreen(this.viewModel, this.onSelect, this.onDismiss, composer, BitMaskUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
