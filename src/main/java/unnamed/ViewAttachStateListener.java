/*
 * Attach-state listener whose behaviour is chosen by the kind byte, each kind expecting a
 * different target type. Kind 0 registers a holder's component callbacks on the application
 * context when the view attaches and unregisters them when it detaches. Kinds 1 and 2 drop a
 * global layout listener on detach, and kind 3 releases a container unless an ancestor is a
 * pooling container. Other kinds hand the detach to a handler, and only kind 0 acts on attach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;

import org.zenvira.kashcal.R;

public final class ViewAttachStateListener implements View.OnAttachStateChangeListener {
    public final byte kind;
    public final Object target;

    public ViewAttachStateListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentCallbackHolder componentCallbackHolder = (ComponentCallbackHolder) target;
                Context context = view.getContext();
                // The registered flag keeps repeated attaches from registering the same callback
                // twice, and detach clears it again.
                if (!componentCallbackHolder.registered) {
                    context.getApplicationContext().registerComponentCallbacks(componentCallbackHolder.callback);
                    componentCallbackHolder.registered = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentCallbackHolder componentCallbackHolder = (ComponentCallbackHolder) target;
                Context context = view.getContext();
                if (componentCallbackHolder.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(componentCallbackHolder.callback);
                    componentCallbackHolder.registered = false;
                    return;
                }
                return;
            case 1:
                PopupLayoutHolder popupLayoutHolder = (PopupLayoutHolder) target;
                ViewTreeObserver popupObserver = popupLayoutHolder.treeObserver;
                if (popupObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // used, so the view's current observer replaces it before the listener is
                    // removed.
                    if (!popupObserver.isAlive()) {
                        popupLayoutHolder.treeObserver = view.getViewTreeObserver();
                    }
                    popupLayoutHolder.treeObserver.removeGlobalOnLayoutListener(popupLayoutHolder.layoutListener);
                }
                // Removing this listener makes the cleanup run at most once per registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                // Same steps as kind 1, applied to a ScrollListenerHolder.
                ScrollListenerHolder scrollListenerHolder = (ScrollListenerHolder) target;
                ViewTreeObserver scrollObserver = scrollListenerHolder.treeObserver;
                if (scrollObserver != null) {
                    if (!scrollObserver.isAlive()) {
                        scrollListenerHolder.treeObserver = view.getViewTreeObserver();
                    }
                    scrollListenerHolder.treeObserver.removeGlobalOnLayoutListener(scrollListenerHolder.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 3:
                ContainerView containerView = (ContainerView) target;
                // Skip the release while any ancestor is marked as a pooling container.
                Iterator it = ViewAncestors.ancestors(containerView.getParent(), ViewPredicates.POOLING_CONTAINER).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof View) {
                        View ancestorView = (View) next;
                        ancestorView.getClass();
                        // A missing or non-Boolean tag counts as false, so only an ancestor tagged
                        // with Boolean true stops the release.
                        Object tag = ancestorView.getTag(R.id.is_pooling_container_tag);
                        boolean isPoolingContainer = false;
                        Object flag;
                        if (tag instanceof Boolean) {
                            flag = tag;
                        } else {
                            flag = null;
                        }
                        Boolean bool = (Boolean) flag;
                        if (bool != null) {
                            isPoolingContainer = bool.booleanValue();
                        }
                        if (isPoolingContainer) {
                            return;
                        }
                    }
                }
                // Reached only when no ancestor is marked as a pooling container, including when
                // there are no matching ancestors at all.
                containerView.release();
                return;
            default:
                // The listener is removed before the handler runs, and the handler always receives
                // null.
                view.removeOnAttachStateChangeListener(this);
                ((ViewDetachHandler) target).handleDetach(null);
                return;
        }
    }
}
