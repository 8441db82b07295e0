package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

// Names the account settings view model's factory (Java) uses, belonging to other parts: the lead
// de-duplicates them at merge.

/** The application-wide CoroutineScope the singleton component hands to view models (Kotlin part). */
interface nv0 : CoroutineScope

/** SavedStateHandle, made at the boundary where Hilt hands one to a view model (DI part). */
class tg4(@JvmField val handle: SavedStateHandle)

/** The runtime-permission check the view models ask (the app's permission checker, J48's part). */
fun interface lu3 {
    fun hasPermission(permission: String): Boolean
}
