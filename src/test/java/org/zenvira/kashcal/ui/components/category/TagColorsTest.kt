/*
 * Renders the category pill row and the tag chip row in a Robolectric activity, then checks them
 * through the Compose semantics tree. The colour case supplies a tag-to-colour map through
 * LocalTagColors and draws the whole decor view into a bitmap with native graphics. It then reads
 * one pixel just beside the node described as the tag. The comma case drives the chip row through
 * the shared Screen helpers in a fixed order: open the new-tag field, type, try to create, then
 * retype and create.
 */
package org.zenvira.kashcal.ui.components.category

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.zenvira.kashcal.Screen

/** Tags: a pill is drawn in its tag's own colour from LocalTagColors; the tag field refuses a name with a comma. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TagColorsTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each case composes into its
     * own fresh activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun pillTakesTheTagsColour() {
        val green = 0xFF00C853.toInt()
        activity.setContent {
            MaterialTheme { CompositionLocalProvider(LocalTagColors provides mapOf("Work" to green)) { CategoryPillRow(listOf("Work")) } }
        }
        Screen.idle()
        val view = activity.window.decorView
        // findViewRoot descends from the root view to the first Compose test root, and find
        // searches its unmerged tree; the !! fails the case at once if no node carries the tag's
        // description.
        val pill = find((view.rootView.findViewRoot()).semanticsOwner.unmergedRootSemanticsNode) {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Tag: Work") == true
        }!!
        // The whole decor view is drawn once into an ARGB bitmap, so pixels can be read at the
        // node's window coordinates.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val box = pill.boundsInWindow
        // The described node is the text inside the pill's padding: sample the padding left of it.
        assertEquals(green, bitmap.getPixel(box.left.toInt() - 3, box.center.y.toInt()))
    }

    @Test
    fun tagWithACommaIsRefused() {
        val created = mutableListOf<String>()
        // Only the last callback is observed: every name it receives lands in created, so the
        // final list proves the comma name never reached it.
        activity.setContent { MaterialTheme { TagChipRow(emptySet(), listOf("Work"), {}, { created += it }) } }
        Screen.idle()
        Screen.click("New tag")
        Screen.type("New tag", "home,garden")
        Screen.click("Create “home,garden”")
        assertTrue(Screen.lines().joinToString("\n"), Screen.lines().any { "Tags can't contain commas." in it })
        // The field is now found by the text it holds; the offered name comes out trimmed and
        // without its leading #, as the expected button label and result show.
        Screen.type("home,garden", " #garden ")
        Screen.click("Create “garden”")
        assertEquals(listOf("garden"), created)
    }

    /**
     * Returns this view if it is a Compose test root, else searches its children depth first; a
     * leaf view fails the ViewGroup cast, which runCatching turns into null, and firstNotNullOf
     * throws if no child yields a root.
     */
    private fun android.view.View.findViewRoot(): ViewRootForTest = this as? ViewRootForTest
        ?: (this as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findViewRoot() }.getOrNull() } }

    private fun find(n: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        n.takeIf(match) ?: n.children.firstNotNullOfOrNull { find(it, match) }
}
