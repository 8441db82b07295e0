/*
 * Receives platform window-insets callbacks, wraps the insets for the view, passes both to the
 * handler, and unwraps the handler's result back to platform insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Forwards applied window insets to an insets handler.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsHandler insetsHandler;

    /**
     * The view argument is not stored.
     */
    public InsetsListener(View view, InsetsHandler insetsHandler) {
        this.insetsHandler = insetsHandler;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsWrapper insetsCompat = InsetsWrapper.wrap(view, windowInsets);
        return this.insetsHandler.onApplyInsets(view, insetsCompat).unwrap();
    }
}
