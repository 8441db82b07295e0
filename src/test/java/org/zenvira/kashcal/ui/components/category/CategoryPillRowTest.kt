/*
 * Checks CategoryPillRow's pills by reading the unmerged semantics tree after one idle, comparing
 * its texts in order and looking for each pill's content description. A second test calls colorFor
 * directly, with no UI, to show that a stored tag colour is found whatever the case. The private
 * helpers find the compose root view and gather texts or descriptions depth-first.
 */
package org.zenvira.kashcal.ui.components.category

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An event card's tags show as pills, blank ones dropped, three at most and "+n" for the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryPillRowTest {

    @Test
    fun showsThreePillsAndTheOverflow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Of five tags, the blank " " is dropped, which leaves four. Three are shown, and "trip"
        // is counted in the overflow.
        activity.setContent { MaterialTheme { CategoryPillRow(listOf("Work", " ", "home", "gym", "trip")) } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

        // The visible pills keep input order and case ("home" stays lower case), and the overflow
        // reads "+1".
        assertEquals(listOf("Work", "home", "gym", "+1"), texts(root))
        // Each pill carries a "Tag: " description for accessibility.
        assertTrue(descriptions(root).contains("Tag: Work"))
    }

    /** A colour the user set for a tag applies whatever the case the tag is written in. */
    @Test
    fun customColourMatchesTheTagWithoutCase() {
        // The map key is upper case and the lookup is lower case, and the stored colour comes back
        // unchanged.
        assertEquals(0x123456, colorFor(mapOf("WORK" to 0x123456), "work"))
    }

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /**
     * Collects content descriptions the same way texts() collects texts: this node's first, then
     * each child's in order.
     */
    private fun descriptions(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + n.children.flatMap { descriptions(it) }
}
