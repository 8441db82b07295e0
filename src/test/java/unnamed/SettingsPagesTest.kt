package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel
import org.zenvira.kashcal.ui.viewmodels.ConnectionHint
import org.zenvira.kashcal.ui.viewmodels.FieldErrorState

/**
 * J30/J33/J42 through the settings pages as AccountSettingsScreenKt calls them (its Java entries, with the
 * callbacks the screen builds for them), on the settings activity's view model.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity)[AccountSettingsViewModel::class.java]
    private val none = NullaryFunction { Unit }
    private val ignore = Callback { Unit }

    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < until) { Screen.idle(); Thread.sleep(10) }
        assertTrue(what())
    }

    /** The main page shows its sections; the week-numbers row (the screen's setting 8) stores the setting. */
    @Test(timeout = 60_000)
    fun mainPageStoresWeekNumbers() {
        val vm = viewModel
        activity.setContent {
            val weekNumbers by vm.showWeekNumbers.collectAsState()
            SettingsPage.Main(vm.uiState.value, false, none, none, none, ignore, ignore, none, none, none, none, none,
                ignore, ignore, ignore, ignore, ignore, none, ignore, none, emptyList<Any>(), emptyList<Any>(), 3_600_000L, ignore,
                none, 0, ignore, null, emptyList<Any>(), ignore, emptyList<Any>(), false, null, none, ignore, null, ignore, null,
                none, LocalNetworkGranted, none, none, none, none, 15, -540, 60, ignore, ignore, ignore, none, none, none, "Off",
                false, none, none, none, none, none, none, none, 0, 0, 0, false, emptyList<Any>(), emptySet<Any>(), false, ignore,
                false, ignore, none, emptySet<Any>(), emptySet<Any>(), null, null, null, none, true, ignore, true, ignore, false,
                ignore, true, ignore, "system", ignore, 0, ignore, weekNumbers, ViewModelActionLambda(vm, 8), false, ignore, 4,
                ignore, false, ignore, "2026.11.12", false, "", none, none, ignore, ComposerImpl.of(currentComposer), 0)
        }
        Screen.idle()
        val screen = Screen.lines().joinToString("\n")
        listOf("Calendars", "Appearance", "Creating events", "Sync", "Data").forEach { assertTrue(it, screen.contains(it)) }
        Screen.click("Week numbers")
        waitFor { runBlocking { vm.dataStore.showWeekNumbers.first() } }
        waitFor { Screen.lines().any { it.contains("Week numbers") } && vm.showWeekNumbers.value }
    }

    /** The CalDAV form: a blank form is refused before any network call (its name first); a filled one goes to discovery. */
    @Test(timeout = 60_000)
    fun calDavFormValidatesThenDiscovers() {
        val vm = viewModel
        activity.setContent {
            val state by vm.uiState.collectAsState()
            CalDavSignInSheetKt.CalDavSignInSheet(state.calDavState, ViewModelSetterLambda(vm, 0), ViewModelSetterLambda(vm, 1),
                ViewModelSetterLambda(vm, 2), ViewModelSetterLambda(vm, 3), ViewModelSetterLambda(vm, 4), ViewModelEventLambda(vm, 17),
                ViewModelEventLambda(vm, 18), false, none, none, "Add CalDAV account", currentComposer, 0, 0, 0)
        }
        Screen.idle()
        Screen.click("Connect")
        waitFor { Screen.lines().any { it.contains("Enter a name for this account.") } }

        Screen.type("Server URL", "http://127.0.0.1:9")
        Screen.type("Username", "alice")
        Screen.type("Password", "secret")
        Screen.type("Display name (optional)", "Home")
        Screen.click("Connect")
        // Discovery ran: the form left the validation error (the attempt's hint, then the server's failure).
        waitFor {
            val form = vm.uiState.value.calDavState
            form is ConnectionHint || (form is FieldErrorState && form.error != null && form.serverUrl == "http://127.0.0.1:9")
        }
    }
}
