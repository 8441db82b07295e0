/*
 * Drives SwipeRevealRow with synthetic touch events on a paused Robolectric looper. The row's open
 * flag lives in remembered state that only the row's callback updates, and each report is
 * recorded. A drag helper sends a slow left drag in steps, advancing the looper between events.
 * The Delete click action is found through the semantics tree by its label, so the test reads
 * whether the row is open from the semantics and not from pixels.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ComposerImpl
import java.time.Duration

/** The swipe row: a short slow drag springs back; one past half the delete width settles the row
 *  open, which it reports, and only then the delete area takes a tap, which deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeRevealRowTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun dragPastHalfTheDeleteWidthRevealsAndTheDeleteAreaDeletes() {
        val opens = mutableListOf<Boolean>()
        var deletes = 0
        // Cast to ComposableLambda so the content slot can call it with an explicit composer and
        // change flags.
        val label = @Composable { m: Modifier -> Text("Lunch", m.fillMaxWidth()) } as ComposableLambda
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                // The row's reports are fed back into its open parameter, so it sees its own state
                // change the way a parent screen would pass it.
                var open by remember { mutableStateOf(false) }
                SwipeRevealRow(true, open, { open = it; opens += it }, "Delete", { deletes++ },
                    { m, c, changed -> label(m, c!!, changed) }, ComposerImpl.of(currentComposer), 0)
            }
        }
        // Lets the first composition and any start-up animation finish before touches are sent.
        idle()
        val view = composeRoot(activity.window.decorView)!!
        // Drags are given in dp times density, so 30 and 200 mean the same physical distance on
        // any display density.
        val density = activity.resources.displayMetrics.density

        // A 30 dp drag must not open the row: no report, and no node offers a "Delete" click.
        drag(view as View, 30 * density)
        assertEquals(emptyList<Boolean>(), opens)
        assertNull(deleteClick(view))

        // The second drag starts from the closed row again. Exactly one true must be reported for
        // the whole gesture, not one for each move.
        drag(view, 200 * density)
        assertEquals(listOf(true), opens)
        // The action is taken from the semantics tree once the row has opened, and invoking it
        // must call the delete callback exactly once.
        deleteClick(view)!!()
        assertEquals(1, deletes)
    }

    /**
     * Advances the paused looper's clock by one second and runs what falls due, so time-based
     * settle animations can finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

    /** A slow drag to the left by dx px, held still before the finger lifts (no fling). */
    private fun drag(view: View, dx: Float) {
        // The drag starts 20 px in from the right edge and 10 px down, inside the row, and moves
        // left from there.
        val y = 10f
        val x0 = view.width - 20f
        // Every event shares this down time, which marks them as one gesture. Each event's own
        // time is the current uptime, which the 50 ms idles advance.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_DOWN, x0)
        // Twenty equal steps. For a 200 dp drag each step is 10 dp, 50 ms apart.
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, x0 - dx * i / 20)
        // Six moves in the same place spend 300 ms at rest, so the velocity is near zero when the
        // finger lifts and the row settles by distance alone.
        repeat(6) { send(MotionEvent.ACTION_MOVE, x0 - dx) }
        send(MotionEvent.ACTION_UP, x0 - dx)
        idle()
    }

    /**
     * Returns the click action of the first node, depth-first, whose OnClick label is "Delete", or
     * null when no such node is present.
     */
    private fun deleteClick(view: ViewRootForTest): (() -> Boolean)? =
        find(view.semanticsOwner.unmergedRootSemanticsNode) {
            it.config.getOrNull(SemanticsActions.OnClick)?.label == "Delete"
        }?.config?.get(SemanticsActions.OnClick)?.action

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }
}
