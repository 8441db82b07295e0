/*
 * Zero-argument action that asks permissionRequester for a Boolean, stores it in grantedState,
 * then launches a request for the ACCESS_LOCAL_NETWORK permission through permissionSource. Both
 * variant values run the same steps.
 */
package unnamed;

import kotlin.Unit;

public final class LocalNetworkPermissionRequest implements NullaryFunction {
    public final byte variant;
    public final NullaryFunction permissionRequester;
    public final PermissionLauncher permissionSource;
    public final MutableState grantedState;

    public LocalNetworkPermissionRequest(NullaryFunction nullaryFunction, PermissionLauncher permissionLauncher, MutableState mutableState, byte b) {
        this.variant = b;
        this.permissionRequester = nullaryFunction;
        this.permissionSource = permissionLauncher;
        this.grantedState = mutableState;
    }

    @Override // unnamed.NullaryFunction
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The cast expects a Boolean or null. Any other type throws ClassCastException
                // before the state is written or the launch happens.
                Boolean granted = (Boolean) permissionRequester.invoke();
                // The state is written before the launch, so it already holds the requester's
                // answer when the request starts.
                grantedState.setValue(granted);
                permissionSource.launch("android.permission.ACCESS_LOCAL_NETWORK");
                return Unit.INSTANCE;
            }
            default: {
                Boolean granted = (Boolean) permissionRequester.invoke();
                grantedState.setValue(granted);
                permissionSource.launch("android.permission.ACCESS_LOCAL_NETWORK");
                return Unit.INSTANCE;
            }
        }
    }
}
