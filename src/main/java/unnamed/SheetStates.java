package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * A Compose UI name: material3's
 * rememberModalBottomSheetState (the sheet opens fully), held as the code's SheetStateHolder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SheetStates {
    private SheetStates() {
    }

    public static SheetStateHolder remember(int changed, int defaults, Composer composer, Object confirmValueChange) {
        return new SheetStateHolder(ModalBottomSheetKt.rememberModalBottomSheetState(true,
                (Function1) confirmValueChange, composer, changed, defaults));
    }
}
