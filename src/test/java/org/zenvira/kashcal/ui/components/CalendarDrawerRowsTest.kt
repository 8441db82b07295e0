/*
 * Renders the row composable returned by CalendarDrawerItemContent34 for two calendars inside a
 * LazyColumn, then inspects the unmerged semantics tree. The rows' toggle states and text are
 * collected by recursive helpers. composeRoot finds the Compose host under the decor view, texts
 * and states gather values parent first, and find returns the first node, parent first, that a
 * predicate accepts. A tap is fired by calling the node's OnClick action directly, and the test
 * checks what reached the callback.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.Calendar

/** The drawer's calendar rows show each calendar ticked while shown, and a tap toggles that calendar by its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarDrawerRowsTest {
    @Test
    fun rowsShowVisibilityAndTapTogglesByCalendarId() {
        // Home leaves isVisible at its default and is expected to read On; Work sets it false. The
        // ids 4 and 9 differ from the row indices 0 and 1, so the tap check can tell an id from an
        // index.
        val calendars = listOf(Calendar(id = 4, accountId = 1, caldavUrl = "local://a", displayName = "Home", color = 0),
            Calendar(id = 9, accountId = 1, caldavUrl = "local://b", displayName = "Work", color = 0, isVisible = false))
        val toggled = mutableListOf<Long>()
        val rows = CalendarDrawerItemContent34(calendars) { toggled += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The returned value is invoked by hand with the LazyItemScope receiver, the row index,
        // the current composer and 0, once per calendar.
        activity.setContent { MaterialTheme { LazyColumn { items(calendars.size) { i -> rows(this, i, currentComposer, 0) } } } }
        // Idling the main looper runs composition and layout before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

        // states walks parent first, so the list follows row order: Home is On and Work is Off.
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), states(root))
        // Because find checks a node before its children, it returns the highest clickable node
        // whose subtree contains "Work", which is the Work row.
        find(root) { SemanticsActions.OnClick in it.config && "Work" in texts(it) }!!.config[SemanticsActions.OnClick].action!!()
        // The callback must receive Work's calendar id 9, not its position 1.
        assertEquals(listOf(9L), toggled)
    }

    /**
     * Depth-first search of the view hierarchy. It returns the view itself if it is a
     * ViewRootForTest, else the first match among its children, else null for a leaf.
     */
    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * The node's own Text values come first, then each child's in order, so the list reads top to
     * bottom.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    private fun states(n: SemanticsNode): List<ToggleableState> =
        listOfNotNull(n.config.getOrNull(SemanticsProperties.ToggleableState)) + n.children.flatMap { states(it) }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }
}
