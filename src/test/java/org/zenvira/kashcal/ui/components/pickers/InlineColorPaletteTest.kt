/*
 * Hosts the inline colour field in the app theme, with its colour and expanded flag held in
 * composition state, so each pick both recomposes the field and is logged in picked. The case
 * checks the starting colour's name and selects a preset swatch by its test tag. It then opens the
 * custom wheel and confirms it with Done. Swatches are looked up across every window root known to
 * WindowManagerGlobal, not only the activity's window.
 */
package org.zenvira.kashcal.ui.components.pickers

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zenvira.kashcal.Screen
import unnamed.AppTheme
import unnamed.ColorSource
import unnamed.ThemeMode

/**
 * A colour picked in the inline palette (a calendar's colour field) reaches its caller, in the app's
 * theme: a preset swatch, then the custom wheel, which opens at the palette colour nearest the choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InlineColorPaletteTest {

    @Test(timeout = 60_000)
    fun swatchAndWheelPicksReachTheField() {
        val picked = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(ThemeMode.LIGHT, ColorSource.SEED, 0xFF0E6E62.toInt()) {
                var argb by remember { mutableIntStateOf(0xFFFF6347.toInt()) }
                var expanded by remember { mutableStateOf(false) }
                // The change callback both stores the new colour, so the field shows it, and
                // records it; the expansion callback lets the field open and close itself.
                InlineColorField(argb, expanded, { expanded = it }, { argb = it; picked += it })
            }
        }
        Screen.idle()
        assertTrue(Screen.lines().joinToString("\n"), Screen.lines().any { "Tomato" in it })

        Screen.click("Color")
        // The swatch's click action is invoked straight from its semantics rather than by a tap;
        // the !! fails the case if the node has no click action.
        tagged("swatch-FFD700").config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
        assertEquals(listOf(0xFFFFD700.toInt()), picked)
        assertTrue(Screen.lines().joinToString("\n"), Screen.lines().any { "Gold" in it })

        // On the second opening the wheel must start at the gold just picked, shown by its hex
        // label, and Done must hand back that same value, so picked ends with it again.
        Screen.click("Color")
        Screen.click("More colors")
        assertTrue(Screen.lines().joinToString("\n"), Screen.lines().any { "#FFD700" in it })
        Screen.click("Done")
        assertEquals(0xFFFFD700.toInt(), picked.last())
    }

    /**
     * Gathers the Compose roots of every window root, then returns the first node in pre-order
     * whose test tag equals tag; firstNotNullOf throws if no root holds one.
     */
    private fun tagged(tag: String): SemanticsNode {
        val gm = WindowManagerGlobal.getInstance()
        val roots = gm.viewRootNames.map { gm.getRootView(it) }.flatMap { composeRoots(it) }
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: n.children.firstNotNullOfOrNull { find(it) }
        return roots.firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Unlike a bare cast, a leaf view yields an empty list, and a view group yields every Compose
     * root below it, not just the first.
     */
    private fun composeRoots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()
}
