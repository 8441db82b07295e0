package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.zenvira.kashcal.ui.viewmodels.PrintSheetUiState

/**
 * The code's name for a set of static library helpers (Java files call them as statics, Kotlin
 * files call its suspend members too, so it is an object with static members). Only the members the
 * built files call are here; each is a hand-on to the library.
 */
object AwaitHelper {
    /** AndroidX core's `ContextCompat.checkSelfPermission`. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** AndroidX core's `ActivityCompat.shouldShowRequestPermissionRationale`. */
    @JvmStatic
    fun shouldShowPermissionRationale(activity: android.app.Activity, permission: String): Boolean =
        androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /** kotlinx.coroutines' `Flow.first()`. */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** The print sheet's body under the class R8 merged it into (UiLambda calls it here): [unnamed.PrintSheetContent]. */
    @JvmStatic
    @Composable
    fun PrintSheetContent(
        state: PrintSheetUiState, onPreviousWeek: () -> Any?, onNextWeek: () -> Any?, onToggleGrid: () -> Any?,
        onToggleDetails: () -> Any?, onToggleCalendar: (CalendarKey) -> Any?, onPrint: () -> Any?,
    ) = unnamed.PrintSheetContent(state, { onPreviousWeek() }, { onNextWeek() }, { onToggleGrid() }, { onToggleDetails() }, { onToggleCalendar(it) }, { onPrint() })
}
