// Declarations of library names that the settings screen (AccountSettingsScreenKt) uses. Those whose
// members call composables are Java classes of their
// own (FunctionAdapterUtil, TransitionContent, SnackbarHosts, SheetStates, OwnerLocals, FactoryProvider,
// ModelLookup).
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * activity's result contracts under one name, chosen by kind: 0 CreateDocument (a JSON file),
 * 1 OpenDocument, 3 RequestMultiplePermissions, any other RequestPermission.
 */
class LauncherContract(kind: Byte) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val real: ActivityResultContract<Any?, Any?> = when (kind.toInt()) {
        0 -> ActivityResultContracts.CreateDocument("application/json")
        1 -> ActivityResultContracts.OpenDocument()
        3 -> ActivityResultContracts.RequestMultiplePermissions()
        else -> ActivityResultContracts.RequestPermission()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = real.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = real.parseResult(resultCode, intent)
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        real.getSynchronousResult(context, input)
}

/** material3's SnackbarHostState (final, so held): the screen's snackbar host and what shows in it. */
class ThemeProvider {
    @JvmField val state = SnackbarHostState()

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    ): SnackbarResult = state.showSnackbar(message, actionLabel, withDismissAction, duration)
}

/** AnimatedContent's content scope as the code hands it on (the library's scope is sealed, so held). */
class ContentScope(@JvmField val scope: Any?) {
    val animatedContentScope: AnimatedContentScope get() = scope as AnimatedContentScope
}

/** A modifier chain (the code's name for a Modifier it builds and materializes). */
interface ModifierChain : androidx.compose.ui.Modifier

/** An alignment in a box (Alignment) under the code's name. */
interface HorizontalAnchor : Alignment

/** The alignment [real] as a HorizontalAnchor. */
class HorizontalAnchorBridge(private val real: Alignment) : HorizontalAnchor, Alignment by real

/** lifecycle's ViewModelStoreOwner under the code's name: the owner [real], its store the same. */
class StoreOwner private constructor(val real: ViewModelStoreOwner) : ViewModelStoreOwner by real {
    companion object {
        @JvmStatic fun of(owner: ViewModelStoreOwner): StoreOwner = owner as? StoreOwner ?: StoreOwner(owner)
    }
}

/** ViewModelProvider.Factory under the code's name. */
class ModelFactory(private val real: ViewModelProvider.Factory) : ViewModelProvider.Factory by real

/** CreationExtras under the code's name (the library's class cannot be extended, so held). */
class CreationData(@JvmField val real: CreationExtras)

/**
 * The factory the tags page's view model is made with: the owner's default factory (a Hilt
 * activity's, so Hilt's view model factory).
 */
object FactoryProvider {
    @JvmStatic fun factory(defaultFactory: Any?, composer: Composer): ModelFactory =
        defaultFactory as? ModelFactory ?: ModelFactory(defaultFactory as ViewModelProvider.Factory)
}

/** material3's SheetState (final, so held). */
class SheetStateHolder(@JvmField val state: SheetState)

/** The size modifiers under the code's name: fillMaxSize. */
object Sizing {
    @JvmStatic fun fill(modifier: Any?): ModifierBridge = ModifierBridge.of(modifier.toModifier().fillMaxSize())
}

/** The padding modifier under the code's name; dp values come as floats. */
object Paddings {
    @JvmStatic fun padding(modifier: Any?, all: Float): ModifierBridge = ModifierBridge.of(modifier.toModifier().padding(all.dp))
}
