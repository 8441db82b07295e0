/*
 * Wraps a parent composition for an Android compose view and ties it to lifecycle events. Setting
 * content hands an action to the view's ready-for-composition hook. ON_CREATE reapplies the stored
 * content unless disposed, and ON_DESTROY disposes. Disposal clears the view tag, removes the
 * lifecycle observer, runs and clears the view's dispose callback, then disposes the parent.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.R;
import androidx.compose.runtime.Composition;

public final class WrappedComposition implements Composition, LifecycleStateObserver {
    public boolean disposed;
    public LifecycleOwner2 lifecycle;
    public final AndroidComposeView owner;
    public final OriginalComposition parent;
    public ComposableEntry content;

    public WrappedComposition(AndroidComposeView androidComposeView, OriginalComposition parent) {
        this.owner = androidComposeView;
        this.parent = parent;
        this.content = DividerStyle.EMPTY;
    }

    @Override
    public final void dispose() {
        // The cleanup runs only once, but parent.dispose below runs on every call.
        if (!this.disposed) {
            this.disposed = true;
            AndroidComposeView androidComposeView = this.owner;
            androidComposeView.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleOwner2 lifecycleOwner2 = this.lifecycle;
            if (lifecycleOwner2 != null) {
                lifecycleOwner2.removeObserver(this);
            }
            this.lifecycle = null;
            DisposeCallback disposeCallback = androidComposeView.disposeCallback;
            if (disposeCallback != null) {
                disposeCallback.onDispose.invoke();
            }
            androidComposeView.disposeCallback = null;
        }
        this.parent.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            setContent(this.content);
        }
    }

    @Override
    public final void setContent(Function2 function2) {
        // The content must be a ComposableEntry, or the cast throws ClassCastException.
        ComposeActionLambda action = new ComposeActionLambda(this, (ComposableEntry) function2, (byte) 9);
        this.owner.setOnReadyForComposition(action);
    }
}
