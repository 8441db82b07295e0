/*
 * A three-argument composable callback that sends each call to one of three sheet bodies, chosen
 * by the kind byte. Kinds 0 and 1 hand the three actions and the shared state to the device-event
 * and event quick-view sheet content functions. Any other kind draws three text buttons directly.
 * The arguments arrive as a ColumnScope, the Composer, and the change flags boxed as an Integer.
 */
package unnamed;

import kotlin.Unit;

import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;
import androidx.compose.foundation.layout.ColumnScope;

public final class QuickViewSheetLambda implements ThreeArgLambda {
    /**
     * Shared state handed to every sheet body and wrapped into each button callback.
     */
    public final MutableState context;
    public final NullaryFunction first;
    public final NullaryFunction second;
    public final NullaryFunction third;
    public final byte kind;

    public QuickViewSheetLambda(NullaryFunction first, NullaryFunction second, NullaryFunction third, MutableState context, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return DeviceEventQuickViewSheetKt.sheetContent(this.first, this.second, this.third, this.context, scope, composer, intValue);
            }
            case 1: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return EventQuickViewSheetKt.sheetContent(this.first, this.second, this.third, this.context, scope, composer, intValue);
            }
            default: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                // shouldRender is false only when flags & 17 equals 16. For example, flags 16
                // gives 16 & 17 = 16, so shouldRender is false, while flags 17 gives 17 and
                // shouldRender is true. R receives shouldRender with bit 0, and the buttons are
                // drawn only when it returns true.
                boolean shouldRender = (intValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(intValue & 1, shouldRender)) {
                    ContentLambda5 firstContent = EmptyStateContent.firstContent;
                    NullaryFunction firstAction = this.first;
                    // Each callback is remembered in a composition slot and rebuilt only when its
                    // action changed or the slot is empty, so recompositions reuse one
                    // SheetActionCallback per button. The three slot reads must stay in this order
                    // for each one to find its own remembered value.
                    boolean changed = composerImpl.changed(firstAction);
                    Object nextSlot = composerImpl.nextSlot();
                    MutableState state = this.context;
                    if (changed || nextSlot == SlotMarkers.EMPTY) {
                        nextSlot = new SheetActionCallback(firstAction, state, (byte) 14);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    ComposeButton.textButton(firstContent, (NullaryFunction) nextSlot, null, null, null, false, null, null, composerImpl, 6, 508);
                    ContentLambda5 secondContent = EmptyStateContent.secondContent;
                    NullaryFunction secondAction = this.second;
                    boolean changed2 = composerImpl.changed(secondAction);
                    Object nextSlot2 = composerImpl.nextSlot();
                    if (changed2 || nextSlot2 == SlotMarkers.EMPTY) {
                        nextSlot2 = new SheetActionCallback(secondAction, state, (byte) 15);
                        composerImpl.updateRememberedValue(nextSlot2);
                    }
                    ComposeButton.textButton(secondContent, (NullaryFunction) nextSlot2, null, null, null, false, null, null, composerImpl, 6, 508);
                    ContentLambda5 thirdContent = EmptyStateContent.thirdContent;
                    NullaryFunction thirdAction = this.third;
                    boolean changed3 = composerImpl.changed(thirdAction);
                    Object nextSlot3 = composerImpl.nextSlot();
                    if (changed3 || nextSlot3 == SlotMarkers.EMPTY) {
                        nextSlot3 = new SheetActionCallback(thirdAction, state, (byte) 16);
                        composerImpl.updateRememberedValue(nextSlot3);
                    }
                    ComposeButton.textButton(thirdContent, (NullaryFunction) nextSlot3, null, null, null, false, null, null, composerImpl, 6, 508);
                } else {
                    // When nothing is drawn, the composer skips to the end of the group so the
                    // remembered slots are kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
