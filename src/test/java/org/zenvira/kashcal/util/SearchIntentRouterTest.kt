package org.zenvira.kashcal.util

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/** A tag chip's (or the widget's) intent opens Search on that tag at MainActivity, once. */
@RunWith(RobolectricTestRunner::class)
class SearchIntentRouterTest {
    @Test
    fun tagChipIntentRoutesToTagSearchOnceAndBlankTagToPlainSearch() {
        val intent = SearchIntentRouter.tagSearchIntent(RuntimeEnvironment.getApplication(), "x".repeat(250))
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(PendingAction.OpenTagSearch("x".repeat(200)), SearchIntentRouter.route(intent))
        // MainActivity, launched by it, runs it as the home screen's pending action (the search opens) and consumes the intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Screen.idle()
        assertTrue(activity.homeViewModel.uiState.value.isSearchActive)
        assertNull(SearchIntentRouter.route(activity.intent))
        assertEquals(PendingAction.OpenSearch,
            SearchIntentRouter.route(Intent().putExtra("widget_action", "open_search").putExtra(SearchIntentRouter.EXTRA_TAG, "  ")))
    }
}
