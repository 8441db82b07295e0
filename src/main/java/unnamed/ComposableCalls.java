package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import org.zenvira.kashcal.ui.components.RemindersOffBannerKt;

/**
 * Calls from the code's decompiled Kotlin, which passes the composer by hand, to the project's own
 * Kotlin composables: Kotlin cannot pass a composer to a @Composable function, Java calls their
 * compiled form (the composer, $changed and the defaults mask last) unchanged.
 */
public final class ComposableCalls {
    private ComposableCalls() {
    }

    /** RemindersOffBanner(count, onNotNow, onTurnOn, modifier) */
    public static void RemindersOffBanner(int count, Function0 onNotNow, Function0 onTurnOn, Object modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        RemindersOffBannerKt.RemindersOffBanner(count, onNotNow, onTurnOn,
                modifier == null ? null : ComposeUiNamesKt.toModifier(modifier), composer, changed, defaults);
    }
}
