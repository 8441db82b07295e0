/*
 * Renders RemindersOffBanner with a count and two counting callbacks, then walks the unmerged
 * Compose semantics tree. It checks the title and a body that carries the count, clicks "Not now"
 * through its semantics action and confirms that only that counter moved. The helpers find the
 * compose root view, gather texts depth-first and pick the deepest clickable node holding a given
 * text.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The banner (Surface, Row/Column, styled Texts, a padding/size modifier chain) shows its texts, and
 *  a click on "Not now" reaches only its own callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemindersOffBannerTest {

    @Test
    fun showsTitleAndPluralBodyAndClickReachesOnlyNotNow() {
        var notNow = 0
        var turnOn = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both callbacks increment separate counters. The click on "Not now" can only raise notNow
        // if the first lambda is that button's handler.
        activity.setContent { MaterialTheme { RemindersOffBanner(3, { notNow++ }, { turnOn++ }) } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

        val texts = texts(root)
        assertTrue(texts.toString(), "Reminders are off" in texts)
        // Only a text that contains "3" is required, so the plural wording may change without
        // failing the test.
        assertTrue(texts.toString(), texts.any { "3" in it })
        clickable(root, "Not now")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles after the click so that any state change from the callback is processed before the
        // counters are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notNow)
        // turnOn staying 0 shows that the click did not also reach the other button's handler.
        assertEquals(0, turnOn)
    }

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /**
     * When this node matches, a matching clickable child is still preferred. Otherwise the search
     * goes on into the children, so the deepest clickable node whose subtree shows the text is
     * returned.
     */
    private fun clickable(n: SemanticsNode, text: String): SemanticsNode? =
        if (SemanticsActions.OnClick in n.config && texts(n).contains(text)) n.children.firstNotNullOfOrNull { clickable(it, text) } ?: n
        else n.children.firstNotNullOfOrNull { clickable(it, text) }
}
