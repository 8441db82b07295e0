/*
 * Callback with two behaviours, chosen by the constructor that built it; both return vr5.a. Kind 0
 * launches a HiddenStateTask on the scope only when state.d.d, invoked with jv4.Hidden, returns
 * true. It then attaches a HiddenStateCompletion that holds the state and onDone. Kind 1 switches
 * on the ordinal of state.c().
 */
package unnamed;

public final class StateActionInvoker implements Callback {
    /**
     * Set to 1 by the (state, onDone, scope) constructor and to 0 by the (state, scope, callback)
     * constructor; only the parameter order tells the two apart.
     */
    public final byte kind;
    public final iv4 state;
    public final Callback onDone;
    public final nv0 scope;

    public StateActionInvoker(iv4 state, Callback onDone, nv0 scope) {
        this.kind = 1;
        this.state = state;
        this.onDone = onDone;
        this.scope = scope;
    }

    public StateActionInvoker(iv4 sheetState, nv0 coroutineScope, Callback callback) {
        kind = 0;
        this.state = sheetState;
        this.scope = coroutineScope;
        this.onDone = callback;
    }

    @Override
    public final Object invoke() {
        final byte b = this.kind;

        switch (b) {
            case 0: {
                // If this returns false, invoke does nothing beyond returning vr5.a.
                if ((Boolean) state.d.d.invoke(jv4.Hidden)) {
                    CoroutineLauncher.launch(scope, null, null, new HiddenStateTask(state, null), 3).d0(new HiddenStateCompletion(state, onDone, (byte) 0));
                }
                return vr5.a;
            }

            default: {
                final int ordinal = state.c().ordinal();
                // Ordinal 1 calls onDone synchronously with no launch. Ordinal 2 launches
                // SheetStateTask. Every other ordinal launches SheetStateContinuation.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CoroutineLauncher.launch(scope, null, null, new SheetStateContinuation(state, null), 3);
                    } else {
                        CoroutineLauncher.launch(scope, null, null, new SheetStateTask(state, null), 3);
                    }
                } else {
                    onDone.invoke();
                }
                return vr5.a;
            }
        }
    }
}
