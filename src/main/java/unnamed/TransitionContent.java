package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * A Compose UI name: animation's
 * AnimatedContent under the code's name; the defaults mask and null arguments pass through.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TransitionContent {
    private TransitionContent() {
    }

    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) */
    public static void Switch(Object targetState, Object modifier, Callback transitionSpec, Object contentAlignment,
            String label, Object contentKey, Object content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState,
                modifier == null ? null : ComposeUiNamesKt.toModifier(modifier), (Function1) transitionSpec,
                (androidx.compose.ui.Alignment) contentAlignment, label, (Function1) contentKey, (Function4) content,
                composer, changed, defaults);
    }
}
