/*
 * Calls setLightStatusBars and setLightNavigationBars with the inverse of darkTheme on a window
 * controller chosen by SDK level: Api30WindowInsetsController from VANILLA_ICE_CREAM up, and
 * MotionFrame below it.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

internal class SystemBarsAppearanceEffect(
    private val activity: Activity,
    private val view: View,
    private val darkTheme: Boolean
) {
    suspend operator fun invoke() {
        val window = activity.window
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Api30WindowInsetsController(window)
        } else {
            MotionFrame(window)
        }

        controller.setLightStatusBars(!darkTheme)
        controller.setLightNavigationBars(!darkTheme)
    }
}
