/*
 * Checks, under Robolectric with an in-memory Room database, that a pending quick-add from shared
 * text is applied once: quickAddSeedEffect runs against the view model, a fresh text field and the
 * pending value, and the test then reads all three.
 */
package unnamed

import android.app.Application
import androidx.compose.foundation.text.input.TextFieldState
import androidx.room.Room
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.ui.viewmodels.HomeTestServices
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.ui.viewmodels.QuickAddViewModel

/** Shared text seeds the quick-add field and its parse on one line, anchored at the share time, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddSeedTest {
    @Test
    fun sharedTextSeedsTheFieldOnOneLineAtTheShareTimeAndIsConsumed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
        val s = HomeTestServices(app, db)
        val vm = QuickAddViewModel(s.coordinator, s.store, Dispatchers.Unconfined)
        // The share time is 2 March 2026 09:00 in the system zone, and the parsed "3/3" is
        // expected to land on the next day, 3 March 2026.
        val shared = LocalDate.of(2026, 3, 2).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The text spans two lines with a leading space on the second; the field is expected to
        // hold it as one line with a single space.
        val seed = StateRef.of(androidx.compose.runtime.mutableStateOf(PendingAction.QuickAddFromText("Lunch with Sam\n 3/3 1pm", "Cafe", shared)))
            as MutableState<PendingAction.QuickAddFromText?>
        val field = TextFieldState()
        val home = object : ValueProvider<HomeUiState> { override val value = HomeUiState() }
        val job = launch { quickAddSeedEffect(vm, field, seed, home) }
        // The effect runs in runBlocking's thread, so this delay is what lets it run; cancelling
        // afterwards lets runBlocking return even if the effect is still waiting.
        delay(100)
        job.cancel()
        assertEquals("Lunch with Sam 3/3 1pm", field.text.toString())
        assertEquals(LocalDate.of(2026, 3, 3), vm.uiState.value.result!!.date)
        assertNull(seed.value)
        db.close()
    }
}
