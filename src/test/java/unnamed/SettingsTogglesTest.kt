package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

/** Settings: the contact birthdays toggle, the contact calendars' titles, the defaults for new events. */
@RunWith(RobolectricTestRunner::class)
class SettingsTogglesTest {
    private val asked = mutableListOf<Any?>()
    private val launcher = PermissionLauncher(object : ActivityResultLauncher<Any?>() {
        override fun launch(input: Any?, options: androidx.core.app.ActivityOptionsCompat?) { asked += input }
        override fun unregister() {}
        @Suppress("UNCHECKED_CAST")
        override val contract = ActivityResultContracts.RequestPermission() as androidx.activity.result.contract.ActivityResultContract<Any?, *>
    })

    @Test(timeout = 120_000)
    fun birthdaysToggle() {
        val viewModel = settingsViewModel()
        val dataStore = viewModel.dataStore
        val asking = BitMaskUtil.stateOf(null) as MutableState<Any?>

        // Turning off needs no permission; turning on without it sends the request and waits.
        ContactPermissionToggle(launcher, viewModel, BitMaskUtil.stateOf(false), asking, 0).invoke(false)
        awaitStored(dataStore, false)
        ContactPermissionToggle(launcher, viewModel, BitMaskUtil.stateOf(false), asking, 0).invoke(true)
        assertEquals(listOf<Any?>(Manifest.permission.READ_CONTACTS), asked)
        assertEquals("birthdays", asking.value)
        assertTrue(!runBlocking { dataStore.contactsBirthdaysEnabled.first() })

        // With it: the view model turns them on and stores it.
        ContactPermissionToggle(launcher, viewModel, BitMaskUtil.stateOf(true), asking, 0).invoke(true)
        awaitStored(dataStore, true)
        assertEquals(1, asked.size)
    }

    /** A default for new events set through the screen's action reaches the store. */
    @Test(timeout = 120_000)
    fun defaultEventLength() {
        val viewModel = settingsViewModel()
        AccountSettingsActionAdapter(viewModel, 29).invoke(90)
        // Stored, and back in the view model's value through the store.
        awaitMain(Screen::idle) { viewModel.defaultEventDuration.value == 90 }
        assertEquals(90, runBlocking { viewModel.dataStore.defaultEventDuration.first() })
    }

    private fun settingsViewModel(): AccountSettingsViewModel {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        return ViewModelProvider(activity)[AccountSettingsViewModel::class.java]
    }

    private fun awaitStored(dataStore: KashCalDataStore, on: Boolean) =
        assertTrue(awaitMain(Screen::idle) { runBlocking { dataStore.contactsBirthdaysEnabled.first() } == on })

    /** The contact calendars' titles: the age when the year is known and from 1 to 149, else none. */
    @Test
    fun birthdayTitles() {
        val res = RuntimeEnvironment.getApplication().resources
        val title = AccountSettingsAdapter(4, DateCodec, DateCodec::class.java, "title", "", 0, 0)
        val day = LocalDate.of(2026, 3, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertEquals("Ann's birthday (30 years)", title.invoke("Ann", 1996, day, res))
        assertEquals("Ann's birthday", title.invoke("Ann", null, day, res))
        assertEquals("Ann's birthday", title.invoke("Ann", 2026, day, res))
    }
}
