/*
 * Contract for an object that reports whether it is active, runs a suspend animateTo action under
 * a MutatePriority, and maps values through scaleValue. isInteractive and isFocusable default to
 * true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.MutatePriority;

public interface BoundsProvider {
    boolean isActive();

    default boolean isInteractive() {
        return true;
    }

    default boolean isFocusable() {
        return true;
    }

    Object animateTo(MutatePriority mutatePriority, Function2 action, Continuation continuation);

    float scaleValue(float value);
}
