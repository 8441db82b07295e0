package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/** The code's name for CompositionLocalProvider(value, content); the code's content block gets the code's composer. */
@SuppressWarnings("rawtypes")
public final class LocalProviders {
    private LocalProviders() {
    }

    public static void provide(ProvidedValue value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) ComposableLambda.wrapBlock(content), composer, changed);
    }
}
