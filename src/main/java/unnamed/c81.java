package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wrapper: the runtime's DisposableEffectScope (a final class) under the
 * code's short name, which its Java effect blocks cast their argument to. The effect hand-ons
 * ({@link CalendarBackupUi}) give a Java block this wrapper of the real scope.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c81 {
    public final DisposableEffectScope real;

    private c81(DisposableEffectScope real) {
        this.real = real;
    }

    /** onDispose(block) of the real scope */
    public DisposableEffectResult onDispose(Function0 block) {
        return real.onDispose(block);
    }

    /** A Java effect block as the runtime's effect: it gets the wrapped scope. */
    static Function1<DisposableEffectScope, DisposableEffectResult> effect(Object block) {
        Function1 f = (Function1) block;
        return scope -> (DisposableEffectResult) f.invoke(new c81(scope));
    }
}
