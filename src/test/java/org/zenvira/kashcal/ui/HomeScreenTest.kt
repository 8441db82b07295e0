/*
 * A Robolectric test of MainActivity's month view waits until this month's title shows, then finds
 * the pager in Compose's semantics tree and runs its page-right action. It checks that the next
 * month's title shows, then that Today brings this month back. Onboarding is marked completed
 * before the test, so the home screen opens directly.
 */
package org.zenvira.kashcal.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.util.DateTimeUtils

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * The expected header text uses the pattern DateTimeUtils.localizedPattern gives for "yMMMM",
     * so it follows the locale the test runs in.
     */
    private fun title(month: YearMonth) = month.format(DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMM")))

    /** Past the first-run onboarding (OnboardingTest): its mascot's animation would keep a frame pending for the next test. */
    @org.junit.Before
    fun onboarded() = org.zenvira.kashcal.awaitOffMain { org.zenvira.kashcal.data.preferences.KashCalDataStore(org.robolectric.RuntimeEnvironment.getApplication()).setOnboardingCompleted() }

    /** Swiping the month pager makes the next month the month on view; Today goes back to this month. */
    @Test
    fun aSwipeShowsTheNextMonth() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain(Screen::idle) { Screen.lines().any { it.trim() == title(YearMonth.now()) } }
        // Depth-first search of the view tree for the first ViewRootForTest, the Compose root
        // whose semantics the test reads; it returns null when no view is one.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Flattens a node and all its descendants, parent before children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The pager is the first node in the unmerged tree that offers PageRight; the !! fails the
        // test when no Compose root is found.
        val pager = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .first { it.config.getOrNull(SemanticsActions.PageRight) != null }
        // Runs the semantics action directly instead of a swipe gesture.
        pager.config[SemanticsActions.PageRight].action!!.invoke()
        Screen.idle()
        // The title line is expected with the " [click]" suffix that Screen.lines() adds to it.
        assertTrue(Screen.lines().any { it.trim() == title(YearMonth.now().plusMonths(1)) + " [click]" })
        // Today brings this month back.
        Screen.click("Today")
        // awaitMain returns whether the condition was met in time, so the assert fails on a
        // timeout.
        assertTrue(awaitMain(Screen::idle) { Screen.lines().any { it.trim() == title(YearMonth.now()) + " [click]" } })
    }
}
