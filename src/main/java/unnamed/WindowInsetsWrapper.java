/*
 * Adds nothing of its own; it passes the holder and platform WindowInsets to InsetsImplBase.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends InsetsImplBase {

    public WindowInsetsWrapper(InsetsHolder insets, WindowInsets wrapped) {
        super(insets, wrapped);
    }
}
