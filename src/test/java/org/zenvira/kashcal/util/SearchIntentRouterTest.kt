package org.zenvira.kashcal.util

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/** J29: a tag chip's intent opens Search on that tag at the running MainActivity, once. */
@RunWith(RobolectricTestRunner::class)
class SearchIntentRouterTest {
    @Test
    fun tagChipIntentRoutesToTagSearchOnceAndBlankTagToPlainSearch() {
        val intent = SearchIntentRouter.tagSearchIntent(RuntimeEnvironment.getApplication(), "x".repeat(250))
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(PendingAction.OpenTagSearch("x".repeat(200)), SearchIntentRouter.route(intent))

        SearchIntentRouter.consume(intent)
        assertNull(SearchIntentRouter.route(intent))
        assertEquals(PendingAction.OpenSearch,
            SearchIntentRouter.route(Intent().putExtra("widget_action", "open_search").putExtra(SearchIntentRouter.EXTRA_TAG, "  ")))
    }
}
