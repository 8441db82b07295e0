/*
 * Packs thirteen no-argument actions on one PointerInputOwner into a single function object. The
 * kind picks the branch, and any kind not listed falls to the default, which enters selection
 * mode. Return values differ by branch: Boolean.TRUE, Unit, null, PointerResult.INSTANCE or the
 * current text.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchedAction implements NullaryFunction {
    public final byte kind;
    public final PointerInputOwner owner;

    public SwitchedAction(PointerInputOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SelectionMode selectionMode = SelectionMode.Selection;
        Unit unit = Unit.INSTANCE;
        PointerInputOwner owner = this.owner;
        switch (kind) {
            // Kinds 0, 6 and 10 launch a coroutine in the owner's scope without waiting and return
            // TRUE at once.
            case 0:
                CoroutineLauncher.launch(owner.launchScope(), null, null, new ScheduledPollCoroutine(owner, null), 3);
                return Boolean.TRUE;
            // Rereads the input handler from composition locals and copies isEnabled into the
            // selection controller. It then keeps at most one poll job: one is started only while
            // enabled and when none exists, and when disabled any existing job is cancelled and
            // forgotten.
            case 1:
                owner.inputHandler = (PointerInputHandler) ContentDrawer.read(owner, LocalCompositionProviders.inputHandlerKey);
                owner.selectionController.enabled = owner.isEnabled();
                if (owner.isEnabled() && owner.pollJob == null) {
                    owner.pollJob = CoroutineLauncher.launch(owner.launchScope(), null, null, new PendingWorkCollector(owner, null), 3);
                } else if (!owner.isEnabled()) {
                    PollJob pollJob = owner.pollJob;
                    if (pollJob != null) {
                        pollJob.cancel(null);
                    }
                    owner.pollJob = null;
                }
                return unit;
            // Kinds 2 and 3 run the same refresh. Kinds 4 and 5 both notify BlendModeMapper and
            // differ only in returning null or PointerResult.INSTANCE.
            case 2:
                GestureState.refresh(owner);
                return unit;
            case 3:
                GestureState.refresh(owner);
                return unit;
            case 4:
                BlendModeMapper.notifyChanged(owner);
                return null;
            case 5:
                BlendModeMapper.notifyChanged(owner);
                return PointerResult.INSTANCE;
            case 6:
                CoroutineLauncher.launch(owner.launchScope(), null, null, new PointerSettleCoroutine(owner, null), 3);
                return Boolean.TRUE;
            case 7:
                return owner.textSource.state.snapshot().text.toString();
            // When disabled, the node of an active selection is activated; when enabled, the
            // overlay is dismissed instead.
            case 8:
                if (!owner.isEnabled()) {
                    SelectionState selectionState = owner.selectionState;
                    if (selectionState.active) {
                        SelectionHelper.activate(selectionState.node);
                    }
                } else {
                    ((Dismissible) owner.overlay()).dismiss();
                }
                return Boolean.TRUE;
            // Unlike kind 8, this never dismisses the overlay, and it enters Selection mode
            // whether or not the owner is enabled.
            case 9:
                if (!owner.isEnabled()) {
                    SelectionState selection = owner.selectionState;
                    if (selection.active) {
                        SelectionHelper.activate(selection.node);
                    }
                }
                owner.selectionController.enterMode(selectionMode);
                return Boolean.TRUE;
            case 10:
                CoroutineLauncher.launch(owner.launchScope(), null, null, new ExpandSheetContinuation(owner, null), 3);
                return Boolean.TRUE;
            // Toggles the popup: an existing popup is dismissed through the overlay, and otherwise
            // the popup is made visible.
            case 11:
                if (owner.popup != null) {
                    ((Dismissible) owner.overlay()).dismiss();
                } else {
                    owner.setPopupVisible(true);
                }
                return unit;
            default:
                owner.selectionController.enterMode(selectionMode);
                return unit;
        }
    }
}
