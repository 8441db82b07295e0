package unnamed

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.awaitMain

/** Settings' pages through the settings activity's screen (AccountSettingsScreenKt over its view model). */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private val vm = activity.accountSettingsViewModel

    private fun waitFor(what: () -> Boolean) {
        // Each turn lets a frame's time pass, so that the destination switch's transition ends.
        assertTrue(awaitMain({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Screen.idle() }, what))
    }

    private fun shows(text: String) = Screen.lines().any { it.contains(text) }

    /** The main page shows its sections; the week-numbers row stores the setting. */
    @Test(timeout = 120_000)
    fun mainPageStoresWeekNumbers() {
        Screen.idle()
        listOf("Calendars", "Appearance", "Creating events", "Sync", "Data").forEach { waitFor { shows(it) } }
        Screen.click("Week numbers")
        waitFor { runBlocking { vm.dataStore.showWeekNumbers.first() } }
    }

    /**
     * Theme -> Dark stores the mode that the screen's AppTheme collects (and MainActivity's reads); a colour
     * picked in the accent sheet (its onColorPicked) becomes the seed, the source leaves dynamic and the accent row names it.
     */
    @Test(timeout = 120_000)
    fun themeAndAccentAreStored() {
        Screen.idle()
        waitFor { shows("Dark") }
        Screen.click("Dark")
        waitFor { runBlocking { vm.themeMode.first() == ThemeMode.DARK && activity.userPreferencesRepository.theme.first() == "dark" } }
        val preset = ColorPalette.presets.last().argb
        vm.setAccentColor(preset)
        waitFor { runBlocking { vm.accentSeed.first() == preset && vm.colorSource.first() == ColorSource.SEED } }
        waitFor { shows(activity.getString(ColorPalette.labelResourceFor(preset))) }
    }

    /** Accounts -> Add CalDAV account: a blank form is refused before any network call, its name first. */
    @Test(timeout = 120_000)
    fun calDavFormShowsValidationError() {
        Screen.idle()
        Screen.click("Accounts")
        waitFor { shows("Add CalDAV account") }
        Screen.click("Add CalDAV account")
        waitFor { shows("Connect") }
        Screen.click("Connect")
        waitFor { shows("Enter a name for this account.") }
    }

    /** A page opened from the main page closes on back: the main page's sections are back. */
    @Test(timeout = 120_000)
    fun backFromAPageShowsTheMainPage() {
        Screen.idle()
        Screen.click("Subscriptions")
        waitFor { !shows("Appearance") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shows("Appearance") }
    }

    /** Offline calendars -> New offline calendar creates it; the same name again is refused in the sheet. */
    @Test(timeout = 120_000)
    fun newOfflineCalendarIsCreatedOnceByName() {
        Screen.idle()
        Screen.click("Offline calendars")
        repeat(2) {
            waitFor { shows("New offline calendar") }
            Screen.click("New offline calendar")
            waitFor { shows("Calendar name") }
            Screen.type("Calendar name", "Garden")
            Screen.click("Create")
            if (it == 0) waitFor { vm.offlineCalendars.value.any { c -> c.displayName == "Garden" } }
        }
        waitFor { shows("A calendar named Garden already exists.") }
        assertTrue(vm.offlineCalendars.value.count { it.displayName == "Garden" } == 1)
    }
}
