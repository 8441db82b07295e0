package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The code's name for activity-compose's BackHandler(enabled, onBack): the arguments, the $changed
 *  flags and the defaults mask pass through unchanged. */
public final class ScaffoldHost {
    private ScaffoldHost() {
    }

    public static void register(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
