package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first commit's dialog content (ConditionalSectionsComposable: a column with padding, title and text
 *  boxes from LayoutSwitchFunction, each with its typography token's style) in a real composition: its texts,
 *  the title's style, and a click on its button row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeUiNamesTest {

    @Test
    fun dialogContentShowsStyledTextsAndTakesAClick() {
        val title = mutableStateOf("Delete event?")
        val buttons: @Composable () -> Unit = { TextButton(onClick = { title.value = "Deleted" }) { Text("OK") } }
        var headline = 0f
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                headline = MaterialTheme.typography.headlineSmall.fontSize.value
                val dialog: @Composable () -> Unit = cy.W(-2, ConditionalSectionsComposable(
                    SwitchedFunction2(title.value, ColorSpaceFlags.UNSPECIFIED),
                    SwitchedFunction2("It leaves every calendar.", ColorSpaceFlags.UNSPECIFIED), 0L,
                    ColorSpaceFlags.black, ColorSpaceFlags.black, ColorSpaceFlags.black, ContentLambda5(-3, true, buttons)),
                    currentComposer)
                dialog()
            }
        }
        idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
        assertEquals(listOf("Delete event?", "It leaves every calendar.", "OK"), texts(root))
        val results = mutableListOf<TextLayoutResult>()
        find(root) { texts(it) == listOf("Delete event?") }.config[SemanticsActions.GetTextLayoutResult].action!!(results)
        assertEquals(headline, results.single().layoutInput.style.fontSize.value)

        find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertEquals("Deleted", title.value)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode =
        if (p(n)) n else n.children.firstNotNullOf { c -> runCatching { find(c, p) }.getOrNull() }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
