package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first commit's Java content lambda (SwitchedFunction2, its Text case) runs in a real composition
 *  through the code's composer names (cy.W, pz1/po0, R, U) and recomposes when the state it is made from changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeRuntimeNamesTest {

    @Test
    fun javaContentLambdaShowsItsTextAndRecomposes() {
        val label = mutableStateOf("Agenda")
        var runs = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            runs++
            val content: @Composable () -> Unit = cy.W(-1, SwitchedFunction2(label.value, 0xFF000000L), currentComposer)
            content()
        }
        shadowOf(Looper.getMainLooper()).idle()
        root = activity.window.decorView
        assertEquals(listOf("Agenda"), texts())

        label.value = "Week"
        Snapshot.sendApplyNotifications() // Compose's own sender stays bound to the first test's main looper
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("Week"), texts())
        assertEquals(2, runs)
    }

    /** A Java effect block casts its scope to c81; what it returns and the scope the code remembers end with the composition. */
    @Test
    fun javaEffectAndRememberedScopeEndWhenTheirContentLeaves() {
        val shown = mutableStateOf(true)
        var disposed = false
        var scope: kotlinx.coroutines.CoroutineScope? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            if (shown.value) {
                val composer = currentComposer
                val remembered = composer.rememberedValue()
                scope = if (remembered == androidx.compose.runtime.Composer.Empty) CalendarBackupUi.rememberScope(composer)
                    .also { composer.updateRememberedValue(it) } else remembered as nv0
                CalendarBackupUi.disposableEffect(arrayOf("key"), Callback { (it as c81).onDispose { disposed = true } }, composer)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, scope!!.coroutineContext[kotlinx.coroutines.Job]!!.isActive)

        shown.value = false
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(true, disposed)
        assertEquals(false, scope!!.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
    }

    private lateinit var root: View

    private fun texts(): List<String> = texts(composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode)

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
