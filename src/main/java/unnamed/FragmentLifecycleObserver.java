/*
 * Keeps a host-side observer in step with one fragment's lifecycle: it is active while the
 * fragment's registry state is STARTED or later, and onFragmentChanged matches by identity. Each
 * state change recomputes the active flag, while a DESTROYED state removes the inherited
 * dispatcher from the host instead, and onReset unregisters this observer from the fragment's
 * registry.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleObserver extends TrackedChild
implements StateChangeObserver {
    public final FragmentHost host;
    public final Fragment fragment;

    public FragmentLifecycleObserver(FragmentHost fragmentHost, Fragment fragment, Owner owner) {
        super(fragmentHost, owner);
        this.host = fragmentHost;
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldBeActive() {
        // Uses enum ordering, so STARTED and every state ordered after it count as active, while
        // earlier states yield false.
        return this.fragment.mLifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final boolean onFragmentChanged(Fragment fragment) {
        return this.fragment == fragment;
    }

    @Override
    public final void onReset() {
        this.fragment.mLifecycleRegistry.removeObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        Fragment fragment = this.fragment;
        LifecycleState lifecycleState = fragment.mLifecycleRegistry.state;
        // Returning here skips setActive, so a destroyed fragment only triggers removal from the
        // host.
        if (lifecycleState == LifecycleState.DESTROYED) {
            this.host.removeObserver(this.dispatcher);
            return;
        }
        // Repeat until the state stops changing while the active flag is updated.
        LifecycleState nextState;
        for (LifecycleState previousState = null; previousState != lifecycleState; previousState = lifecycleState, lifecycleState = nextState) {
            this.setActive(this.shouldBeActive());
            nextState = fragment.mLifecycleRegistry.state;
        }
    }
}
