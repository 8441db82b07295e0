package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.ui.components.RevealedRow

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // KashCalApplication is not in the build yet
class KotlinNamesTest {
    /** The first commit's Java lambdas are Kotlin functions: a Flow drives them, a Kotlin lambda goes into one. */
    @Test
    fun javaLambdasRunAsKotlinFunctionsUnderCoroutines() = runBlocking {
        val row = RevealedRow()
        val onReveal: (Any?) -> Any? = RevealedRowUpdater(row, 7L)
        val open = mutableListOf<Long?>()
        flowOf(true, false).collect { assertSame(Unit, onReveal(it)); open += row.openId }
        assertEquals(listOf(7L, null), open)

        val onConfirm: () -> Any? = CallbackInvoker({ id, all -> row.set(id as Long, all as Boolean) }, 9L, true)
        assertSame(Unit, withContext(Dispatchers.Default) { onConfirm() })
        assertEquals(9L, row.openId)

        // A Java-written function reference is a Kotlin function and equal to the same reference made again.
        val clamp: (Any?) -> Any? = PlannerZoomClamp.ZOOM_CLAMP
        assertEquals(listOf(1f, 1f), flowOf(-2f, Float.NaN).map(clamp).toList())
        assertEquals(PlannerZoomClamp.ZOOM_CLAMP, PlannerZoomClamp(1, Class.forName("org.zenvira.kashcal.domain.planner.PlannerZoomKt"), "clampPlannerZoom", "clampPlannerZoom(F)F", 1))
    }
}
