/*
 * One test feeds a single JSON string to KashCalDataStoreSpecialMap5 and reads the map it emits,
 * with keys as Long and counts as Int.
 */
package org.zenvira.kashcal.data.preferences

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not built yet.
@Config(application = android.app.Application::class)
class KashCalDataStoreTest {

    /**
     * Each call builds a new store on the Robolectric application.
     */
    private fun newStore() = KashCalDataStore(RuntimeEnvironment.getApplication())

    @Test
    fun retryCountsFlowParsesStoredJson() = runBlocking {
        // flowOf emits one value, so first() gets the map parsed from it: the string key "12"
        // becomes 12L and the value 3 stays 3.
        val counts = KashCalDataStoreSpecialMap5(flowOf("{\"12\":3}"), newStore()).first()
        assertEquals(mapOf(12L to 3), counts)
    }
}
