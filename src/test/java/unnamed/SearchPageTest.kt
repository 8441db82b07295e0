/*
 * Renders searchResults alone in a Robolectric ComponentActivity for a chosen SearchResultsState
 * and checks the texts it puts in the semantics tree, reached by walking the activity's views down
 * to the Compose root.
 */
package unnamed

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
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.domain.search.SearchHit
import org.zenvira.kashcal.domain.search.SearchOutcome
import org.zenvira.kashcal.ui.viewmodels.SearchResultsState
import org.zenvira.kashcal.ui.viewmodels.SearchTab

/** The search page (SearchComposables.searchResults) draws what the view model's state holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchPageTest {
    /**
     * Builds a new activity on each call; the query is "dentist", the callbacks do nothing and the
     * other arguments stay fixed, so only the state differs between tests.
     */
    private fun shown(state: SearchResultsState): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                searchResults("dentist", state, SearchTab.UPCOMING, null, false, false, true, "HH:mm",
                    { _, _, _ -> }, null, {}, {}, {}, {}, {}, {}, {})
            }
        }
        // Runs the main looper's pending work so the content is composed before the semantics tree
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each node's own Text; the !! fails the test when no Compose root
        // is found.
        return texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun tooShortQueryAsksToKeepTyping() {
        assertTrue(shown(SearchResultsState.TooShort).contains("Keep typing to search"))
    }

    /**
     * Depth-first over the view hierarchy: the first view that is a ViewRootForTest wins, and the
     * result is null when there is none.
     */
    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order: a node's own texts come before its children's, in child order.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
