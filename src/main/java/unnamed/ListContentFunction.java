/*
 * Composable content lambda with two shapes chosen by variant. The constructor that takes the
 * MutableState first sets variant 1, and the one that takes it last sets 0. Variant 0 renders an
 * item list for a ColorItem from the list held in itemsState, using both callbacks, and skips the
 * group when the change flags allow it. Variant 1 puts a remembered ScreenContentLambda2, built
 * from the same state and callbacks, into a default surface.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

public final class ListContentFunction implements ThreeArgLambda {
    public final byte variant;
    public final Callback primaryAction;
    public final Callback secondaryAction;
    public final MutableState itemsState;

    public ListContentFunction(MutableState mutableState, Callback callback, Callback callback2) {
        this.variant = (byte) 1;
        this.itemsState = mutableState;
        this.primaryAction = callback;
        this.secondaryAction = callback2;
    }

    public ListContentFunction(Callback callback, Callback callback2, MutableState mutableState) {
        this.variant = (byte) 0;
        this.primaryAction = callback;
        this.secondaryAction = callback2;
        this.itemsState = mutableState;
    }

    @Override // unnamed.ThreeArgLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ReadableState state = this.itemsState;
        switch (variant) {
            case 0: {
                ColorItem colorItem = (ColorItem) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass throws NullPointerException for a null item, before any composer call.
                colorItem.getClass();
                // Bits 4 and 2 of the flags say whether colorItem changed. When neither is set the
                // composer is asked, so an unchanged item adds 2 and a changed one adds 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((DefaultComposer) composer).changed(colorItem) ? 4 : 2;
                }
                // 0x13 keeps bits 16, 2 and 1, so z is false only for the pattern 18. For example,
                // flags 18 (bit 16 plus unchanged) give false, while flags 2, or 20 (changed 4
                // plus 16), give true.
                boolean z = (intValue & 0x13) != 18;
                int i = intValue & 1;
                DefaultComposer defaultComposer = (DefaultComposer) composer;
                if (defaultComposer.shouldExecute(i, z)) {
                    // The list is read only inside the executing branch, so a skipped group never
                    // reads itemsState.
                    List value = (List) state.getValue();
                    UiModifier modifier = BackgroundModifiers.combine(ListComposables.withItem(ModifierFactory.EMPTY, colorItem), BackgroundModifiers.rememberState(0, defaultComposer, 1));
                    ListComposables.itemList(value, primaryAction, this.secondaryAction, modifier, defaultComposer, 0);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj2;
                ((WhatsNewScope) obj).getClass();
                // The remembered lambda captures the state object itself rather than its current
                // value.
                SurfaceComposables.surface(ModifierFactory.EMPTY, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambda.rememberLambda(-102305275, new ScreenContentLambda2(state, primaryAction, this.secondaryAction, (byte) 23), composer), composer, 12582918, 126);
                return Unit.INSTANCE;
            }
        }
    }
}
