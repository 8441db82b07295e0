/*
 * Android gesture listener that turns flings into focus moves on config.owner's view. The other
 * callbacks report the event as handled or ignore it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final GestureConfig config;

    public SwipeGestureListener(GestureConfig config) {
        this.config = config;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true from onDown lets GestureDetector go on to report later callbacks such as
        // onFling for this gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureConfig config = this.config;
        ComposeViewHolder owner = (ComposeViewHolder) config.owner;
        // A disabled config still returns true below, so the fling counts as handled without
        // moving focus.
        if (!config.disabled) {
            int i = config.orientation;
            int backward = 2;
            if (i == 1) {
                // Orientation 1 reacts only to mostly horizontal flings. Example: velocityX -800
                // and velocityY 200 give moveFocus(2, false). Equal speeds move nothing.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    int x = velocityX > 0.0f ? 1 : backward;
                    ((FocusMover) owner.view.getFocusOwner()).moveFocus(x, false);
                    return true;
                }
            } else if (i == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
                int x = velocityY > 0.0f ? 1 : backward;
                ((FocusMover) owner.view.getFocusOwner()).moveFocus(x, false);
            }
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
