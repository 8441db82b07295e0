/*
 * Wraps a no-argument action that starts a drawer coroutine in the captured scope; which
 * constructor overload was used picks the action. Mode 0 always launches OpenDrawerCoroutine and
 * returns Unit. Mode 1 asks the state function whether DrawerValue.Closed is accepted, launches
 * DrawerStateRunner only when it is, and returns Boolean.TRUE either way.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.DrawerValue;

public final class DeferredLaunch implements NullaryFunction {
    public final byte mode;
    public final ContentSink state;
    public final CoroutineScope scope;

    /**
     * The (state, scope) parameter order selects mode 1, and the (scope, state) overload below
     * selects mode 0.
     */
    public DeferredLaunch(final ContentSink state, final CoroutineScope scope) {
        this.mode = 1;
        this.state = state;
        this.scope = scope;

    }

    public DeferredLaunch(final CoroutineScope scope, final ContentSink state) {
        this.mode = 0;
        this.scope = scope;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        CoroutineScope coroutineScope = this.scope;
        ContentSink sheetState = this.state;
        switch (b) {
            case 0:
                CoroutineLauncher.launch(coroutineScope, null, null, new OpenDrawerCoroutine(sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                if (((Boolean) sheetState.stateFunction.invoke(DrawerValue.Closed)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new DrawerStateRunner(sheetState, null), 3);
                }
                return Boolean.TRUE;
        }
    }
}
