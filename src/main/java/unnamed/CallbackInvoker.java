/*
 * Wraps a two-argument callback as a no-argument function: each invoke passes the stored id and
 * the allDefinitions flag, boxed as a Boolean, to the callback and returns Unit, discarding
 * whatever the callback returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements NullaryFunction {

    public final Function2 callback;

    public final long id;
    public final boolean allDefinitions;

    public CallbackInvoker(Function2 callback, long id, boolean allDefinitions) {
        this.callback = callback;
        this.id = id;
        this.allDefinitions = allDefinitions;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(id, Boolean.valueOf(allDefinitions));
        return Unit.INSTANCE;
    }
}
