package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The code's name for the runtime's EffectsKt. The effect blocks are the code's own function
 * objects (a suspend block is a Function2 of scope and continuation on the JVM), so they are taken
 * as Object and handed on unchanged; the runtime does not pass them a composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key, block) */
    public static void launched(androidx.compose.runtime.Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void launchedEffect(androidx.compose.runtime.Composer composer, Object block, Object key) {
        launched(composer, block, key);
    }

    /** DisposableEffect(key, effect) */
    public static void disposableEffect(Object key, Object effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    /** rememberCoroutineScope() (its default context, EmptyCoroutineContext) */
    public static CoroutineScope rememberCoroutineScope(androidx.compose.runtime.Composer composer) {
        return EffectsKt.rememberCoroutineScope(() -> EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
