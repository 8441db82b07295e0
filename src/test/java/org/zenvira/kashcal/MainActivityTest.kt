package org.zenvira.kashcal

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel
import org.zenvira.kashcal.ui.viewmodels.CalendarExportOrigin

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun settingsStartsThroughItsHiltBase() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Screen.idle()
        assertTrue(Screen.lines().any { "Appearance" in it })
        // Hilt's factory builds it from the component: its saved-state handle and the application scope.
        assertNotNull(ViewModelProvider(activity)[AccountSettingsViewModel::class.java])
    }

    /** Injected from the component; while started, a failed export of its view model reaches the user as a toast. */
    @Test(timeout = 120_000)
    fun settingsCollectsItsViewModelsEventsWhileStarted() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertNotNull(activity.userPreferencesRepository)
        assertNotNull(activity.icsFileReader)

        activity.calendarExportViewModel.export(404L, CalendarExportOrigin.EXPORT_SHEET)
        awaitMain(Screen::idle) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.export_file_failed), ShadowToast.getTextOfLatestToast())
    }
}
