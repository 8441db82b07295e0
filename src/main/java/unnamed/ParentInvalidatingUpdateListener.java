/*
 * Invalidates the parent of the wrapped target's view on every animation frame, so the parent
 * redraws while the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VelocityTrackerImpl swipeRevealActionWrapper;

    public ParentInvalidatingUpdateListener(VelocityTrackerImpl velocityTrackerImpl, View view) {
        this.swipeRevealActionWrapper = velocityTrackerImpl;
    }

    /**
     * Relies on target being a ViewWrapper whose view's parent is a View; otherwise a cast throws.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((ViewWrapper) this.swipeRevealActionWrapper.target).view.getParent()).invalidate();
    }
}
