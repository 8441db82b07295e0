/*
 * Renders MeetingJoinRow under a recording UriHandler and reads the Compose semantics tree
 * directly, without a screen helper. After the main looper is idled, it finds the compose root
 * view, collects every text in the unmerged tree, invokes the OnClick action of the node that
 * holds "Join", idles again and checks the URL the handler received. The private helpers are
 * recursive depth-first searches over views and semantics nodes.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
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
import org.zenvira.kashcal.domain.meeting.MeetingLink

/** The meeting row shows the platform and host, and "Join" hands the link's URL to the URI handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeetingJoinRowTest {

    @Test
    fun joinOpensTheMeetingUrl() {
        val opened = mutableListOf<String>()
        // openUri only records the URI and launches nothing, so the test sees exactly which URIs
        // were opened and how many times.
        val handler = object : UriHandler { override fun openUri(uri: String) { opened += uri } }
        val link = MeetingLink("https://zoom.us/j/123", "Zoom", "zoom.us")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme { CompositionLocalProvider(LocalUriHandler provides handler) { MeetingJoinRow(link, { true }) } }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each Text as its own node, so texts() sees the platform, the
        // host and "Join" as separate strings.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Zoom", "zoom.us", "Join")))
        // Invoking the action directly skips touch dispatch. The !! calls fail the test when no
        // clickable node holds "Join" or its action is null.
        clickable(root, "Join")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://zoom.us/j/123"), opened)
    }

    /**
     * Returns the view itself if it is a ViewRootForTest, otherwise the first match among its
     * children in order, and null for a leaf that is not a group.
     */
    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /**
     * Children are searched before the node itself, so the deepest clickable node wins over a
     * clickable ancestor. texts(it) includes descendants, so a node matches when any text below it
     * equals the given one.
     */
    private fun clickable(n: SemanticsNode, text: String): SemanticsNode? =
        n.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: n.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
}
