/*
 * Immutable print sheet state whose derived properties are recomputed from the stored fields on
 * every read.
 */
package org.zenvira.kashcal.ui.viewmodels

import java.time.LocalDate
import unnamed.PrintKey
import unnamed.PrintRow
import unnamed.PrintSection

data class PrintSheetUiState(
    val isOpen: Boolean = false,
    val weekStart: LocalDate? = null,
    val weekRangeLabel: String = "",
    val includeGrid: Boolean = true,
    val includeDetails: Boolean = true,
    val sections: List<PrintSection> = emptyList(),
    val selected: Set<PrintKey> = emptySet(),
    val isBuilding: Boolean = false
) {
    /**
     * Flattens sections, then groups, keeping their order, so empty sections or groups add no
     * rows.
     */
    val rows: List<PrintRow> get() = sections.flatMap { s -> s.groups.flatMap { it.rows } }
    val listedCount: Int get() = rows.size
    val selectedCount: Int get() = selected.size
    /**
     * One page per enabled part, so the count is 0, 1 or 2.
     */
    val pageCount: Int get() = (if (includeGrid) 1 else 0) + (if (includeDetails) 1 else 0)
    /**
     * Printing needs at least one page, at least one selected key, and no build in progress.
     */
    val canPrint: Boolean get() = pageCount > 0 && selectedCount > 0 && !isBuilding
}
