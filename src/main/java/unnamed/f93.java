package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

/** The code's short name for RememberSaveableKt. */
public final class f93 {
    /** Material icons: w is the Person icon (the account avatar's fallback when a name has no initials). */
    public static androidx.compose.ui.graphics.vector.ImageVector w() {
        return androidx.compose.material.icons.filled.PersonKt.getPerson(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    private f93() {
    }

    /**
     * rememberSaveable(inputs, init): the runtime saves the real state (its autoSaver knows only
     * real snapshot states), the code gets it as a StateRef.
     */
    public static Object N(Object[] inputs, Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        Object value = RememberSaveableKt.rememberSaveable(inputs, () -> StateRef.unwrap(init.invoke()), composer, changed);
        return value instanceof androidx.compose.runtime.State ? StateRef.of(value) : value;
    }
}
