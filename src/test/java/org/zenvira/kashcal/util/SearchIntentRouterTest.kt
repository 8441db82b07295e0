package org.zenvira.kashcal.util

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/** J29: a tag chip's (or the widget's) intent opens Search on that tag at MainActivity, once. */
@RunWith(RobolectricTestRunner::class)
class SearchIntentRouterTest {
    @Test
    fun tagChipIntentRoutesToTagSearchOnceAndBlankTagToPlainSearch() {
        val intent = SearchIntentRouter.tagSearchIntent(RuntimeEnvironment.getApplication(), "x".repeat(250))
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // MainActivity, launched by it, queues the search as the home screen's pending action and consumes the intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(PendingAction.OpenTagSearch("x".repeat(200)), activity.homeViewModel.uiState.value.pendingAction)
        assertNull(SearchIntentRouter.route(activity.intent))
        assertEquals(PendingAction.OpenSearch,
            SearchIntentRouter.route(Intent().putExtra("widget_action", "open_search").putExtra(SearchIntentRouter.EXTRA_TAG, "  ")))
    }
}
