/*
 * Drives MainActivity under Robolectric with the app-lock setting on, and checks that its content
 * appears only after the device credential prompt returns RESULT_OK. Before each test the lock
 * flag is written to the settings DataStore, and after each test it is removed. Each test also
 * sets whether the shadow KeyguardManager reports a secure device, then builds the activity and
 * waits until its app-lock check job is no longer active. The prompt is read from the shadow's
 * next activity started for result, and a result is fed back to it. Content counts as shown when
 * the current month's title is among the screen's lines.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.util.DateTimeUtils

/** With the app lock on, MainActivity shows its content only after the device credential is confirmed. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The current month formatted with the locale's yMMMM pattern; its presence on screen is the
     * sign that the content is showing.
     */
    private val title = YearMonth.now().format(DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMM")))

    /**
     * Turning the lock off removes the key instead of writing false, so the store goes back to
     * holding no value.
     */
    private fun lock(on: Boolean) { runBlocking {
        context.settingsDataStore.edit { if (on) it[KashCalDataStore.APP_LOCK_ENABLED] = true else it.remove(KashCalDataStore.APP_LOCK_ENABLED) } }
    }

    /**
     * Sets whether the shadow KeyguardManager reports a secure lock screen, which decides whether
     * a credential prompt can be started at all.
     */
    private fun secure(secure: Boolean) =
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(secure)

    @Before fun on() = lock(true)
    @After fun off() = lock(false) // the store outlives the test

    /**
     * Returns only once settled, so the tests read the prompt only after the check that would
     * start it has finished.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settled(it) }

    /** Until the start's read of the app-lock setting has ended. */
    private fun settled(activity: MainActivity) = awaitMain(Screen::idle) { activity.appLockCheck?.isActive == false }

    /**
     * The " [click]" suffix is removed before comparing, so the title matches whether or not it
     * carries that marker.
     */
    private fun shown() = Screen.lines().any { it.trim().removeSuffix(" [click]") == title }

    @Test
    fun asksForUnlockBeforeShowingContent() {
        secure(true)
        val activity = start()
        // Before the credential is confirmed, the month title must not be on screen.
        assertFalse(shown())
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", prompt.intent.action)
        // RESULT_OK from the prompt unlocks; once the main looper has idled, the title shows and
        // isLocked is false.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        Screen.idle()
        assertTrue(shown())
        assertFalse(activity.isLocked.value)
    }

    @Test
    fun aCancelledPromptClosesWithoutContent() {
        secure(true)
        val activity = start()
        val prompt = shadowOf(activity).nextStartedActivityForResult
        // RESULT_CANCELED finishes the activity instead of leaving a locked screen open.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null)
        Screen.idle()
        assertTrue(activity.isFinishing)
        assertFalse(shown())
    }

    /** Leaving the screen locks it again; coming back asks again. */
    @Test
    fun locksAgainAfterLeaving() {
        secure(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settled(activity)
        // Reading nextStartedActivityForResult here also takes that prompt off the queue, so the
        // read at the end sees only the prompt started after coming back.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        Screen.idle()
        // Stopping the activity is enough to set isLocked again.
        controller.pause().stop()
        assertTrue(activity.isLocked.value)
        controller.restart().start().resume()
        settled(activity)
        assertFalse(shown())
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    /** Without a secure lock screen nothing can confirm it: the app stays locked. */
    @Test
    fun withoutADeviceCredentialItStaysLocked() {
        secure(false)
        val activity = start()
        // With no secure lock screen, no prompt is started and the app stays locked rather than
        // opening.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.isLocked.value)
        assertFalse(shown())
    }
}
