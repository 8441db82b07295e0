/*
 * Checks PrintSheetUiState's derived flags: listedCount counts every row across sections and
 * groups, while canPrint turns false once grid and details are both off, a build is running, or no
 * calendar is selected.
 */
package org.zenvira.kashcal.ui.viewmodels

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DeviceKey
import unnamed.PrintGroup
import unnamed.PrintRow
import unnamed.PrintSection
import unnamed.RoomKey

/** The print sheet prints only with a page, a chosen calendar, and no document being built. */
class PrintSheetUiStateTest {
    @Test
    fun printNeedsAPageACalendarAndNoBuildRunning() {
        // One row of each key kind, so both count toward listedCount.
        val rows = listOf(PrintRow(RoomKey(1), "Work", 0, false), PrintRow(DeviceKey(1), "Phone", 0, true))
        val state = PrintSheetUiState(sections = listOf(PrintSection("Calendars", listOf(PrintGroup(null, rows)))), selected = setOf(RoomKey(1)))
        assertEquals(2, state.listedCount)
        assertTrue(state.canPrint)
        assertFalse(state.copy(includeGrid = false, includeDetails = false).canPrint)
        assertFalse(state.copy(isBuilding = true).canPrint)
        assertFalse(state.copy(selected = emptySet()).canPrint)
    }
}
