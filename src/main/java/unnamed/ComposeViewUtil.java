/*
 * Attaches composable content to a container view and returns the WrappedComposition that renders
 * it. On the first call it installs a global snapshot apply observer that feeds a channel drained
 * by a coroutine on the main dispatcher. It then reuses or creates the AndroidComposeView at child
 * index 0. It finds or creates the WrappedComposition cached in that view's tag, sets the new
 * content, and installs a frame-end scheduler built from the context's parent.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.Channel;

import android.view.View;
import android.view.ViewGroup;

import org.zenvira.kashcal.R;

public abstract class ComposeViewUtil {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition setComposeContent(ContainerView containerView, ViewCompositionContext viewCompositionContext, ComposableEntry composableEntry) {
        // compareAndSet lets only the single caller that flips the flag from false to true install
        // the observer, even when calls race.
        boolean firstCall = GlobalSnapshotObserver.installed.compareAndSet(false, true);
        WrappedComposition wrappedComposition = null;
        if (firstCall) {
            Channel channel = ListFactory.channel(1, 6, null);
            // A coroutine on the main dispatcher runs ChannelDrainTask over the channel, and the
            // observer registered below feeds that same channel.
            CoroutineLaunchers.launch(JobUtils.scopeOf((CoroutineContext) UiDispatchers.main.getValue()), null, null, new ChannelDrainTask(channel, null), 3);
            DispatchLambda dispatchLambda = new DispatchLambda(channel, (byte) 5);
            // The observer list is rebuilt from dispatchLambda and the current list while holding
            // the snapshot lock.
            synchronized (SnapshotKt.lock) {
                SnapshotKt.applyObservers = ListUtils.plus(dispatchLambda, SnapshotKt.applyObservers);
            }
            SnapshotKt.sendApplyNotifications();
        }
        AndroidComposeView androidComposeView;
        // Only an AndroidComposeView at index 0 is reused. If other children exist but the first
        // is not such a view, a new one is inserted at index 0 and the others remain.
        if (containerView.getChildCount() > 0) {
            View childAt = containerView.getChildAt(0);
            if (childAt instanceof AndroidComposeView) {
                androidComposeView = (AndroidComposeView) childAt;
            } else {
                androidComposeView = null;
            }
            if (androidComposeView != null) {
                androidComposeView.setComposeViewContext(viewCompositionContext);
            } else {
                androidComposeView = null;
            }
        } else {
            containerView.removeAllViews();
            androidComposeView = null;
        }
        if (androidComposeView == null) {
            androidComposeView = new AndroidComposeView(containerView.getContext(), viewCompositionContext);
            containerView.addView(androidComposeView.getView(), 0, WRAP_CONTENT_PARAMS);
        }
        androidComposeView.setComposeViewContext(viewCompositionContext);
        // When the container already has a context, that context is retained once more and the
        // view records that the count was raised during init.
        if (containerView.getComposeViewContext$ui() != null) {
            viewCompositionContext.retain();
            androidComposeView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        // The composition is cached in a view tag, so later calls on the same view reuse it and
        // only replace its content.
        Object tag = androidComposeView.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof WrappedComposition) {
            wrappedComposition = (WrappedComposition) tag;
        }
        if (wrappedComposition == null) {
            ComposeNodeConstructors root = androidComposeView.getRoot();
            UiApplier uiApplier = new UiApplier(root);
            CompositionParent parent = viewCompositionContext.parent();
            CompositionHandle compositionHandle = new CompositionHandle(parent, uiApplier);
            wrappedComposition = new WrappedComposition(androidComposeView, compositionHandle);
            androidComposeView.setTag(R.id.wrapped_composition_tag, wrappedComposition);
        }
        wrappedComposition.setContent(composableEntry);
        CompositionParent frameParent = viewCompositionContext.parent();
        androidComposeView.setFrameEndScheduler$ui(new FrameEndCallbackRef(frameParent));
        return wrappedComposition;
    }
}
