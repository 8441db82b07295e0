/*
 * Helpers for window insets on a View: one applies the view's system-window consumption to a
 * holder, the other installs or replaces the view's apply-insets listener unless a compat dispatch
 * tag is present.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import org.zenvira.kashcal.R;

public abstract class InsetsApplier {
    public static WindowInsetsHolder consumeWindowInsets(View view, WindowInsetsHolder insetsHolder, Rect rect) {
        WindowInsets windowInsets = insetsHolder.toWindowInsets();
        if (windowInsets != null) {
            // computeSystemWindowInsets fills rect with the part this view consumes and returns
            // the rest, which is wrapped back into a holder.
            return WindowInsetsHolder.wrap(view, view.computeSystemWindowInsets(windowInsets, rect));
        }
        // When no platform insets exist, rect is emptied and the same holder is returned
        // unchanged.
        rect.setEmpty();
        return insetsHolder;
    }

    public static void installInsetsListener(View view, InsetsCallback insetsCallback) {
        InsetsListener insetsListener;
        if (insetsCallback != null) {
            insetsListener = new InsetsListener(view, insetsCallback);
        } else {
            insetsListener = null;
        }
        // A view tagged for compat dispatch keeps its current listener, even though one was just
        // built.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (insetsListener != null) {
            view.setOnApplyWindowInsetsListener(insetsListener);
        } else {
            // With a null callback, the listener stored under the animation-callback tag is
            // installed instead, and that may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
