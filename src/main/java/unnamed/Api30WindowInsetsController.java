/*
 * Sets or clears single appearance bits on the WindowInsetsController held in the inherited field
 * g: r handles bit 16 and s handles bit 8.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class Api30WindowInsetsController extends eh3 {
    @Override
    public final void r(boolean z) {
        // The second argument is the mask, so only that bit changes. Passing the bit as the value
        // sets it, passing 0 clears it, and all other bits stay as they were.
        if (z) {
            ((WindowInsetsController) this.g).setSystemBarsAppearance(16, 16);
        } else {
            ((WindowInsetsController) this.g).setSystemBarsAppearance(0, 16);
        }
    }

    @Override
    public final void s(boolean z) {
        if (z) {
            ((WindowInsetsController) this.g).setSystemBarsAppearance(8, 8);
        } else {
            ((WindowInsetsController) this.g).setSystemBarsAppearance(0, 8);
        }
    }

    public Api30WindowInsetsController(Window window) {
        super(window);
    }
}
