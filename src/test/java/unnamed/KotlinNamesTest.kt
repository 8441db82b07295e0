package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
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
    }
}
