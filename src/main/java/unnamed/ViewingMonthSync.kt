package unnamed

import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.ui.viewmodels.HomeUiState

/**
 * Derive viewing month from pager state.
 * Notifies [onSetViewingMonth] when the pager's month differs from the one in [uiState].
 */
internal suspend fun CoroutineScope.viewingMonthSync(
    pagerState: PagerState,
    todayYear: Int,
    todayMonth: Int,
    uiState: HomeUiState,
    onSetViewingMonth: (Int, Int) -> Unit
) {
    val page = pagerState.currentPage
    // todayMonth is zero-based, so add one for YearMonth; e.g. todayMonth 0 becomes January.
    val baseYearMonth = YearMonth.of(todayYear, todayMonth + 1)
    // Page 1824 shows today's month
    val derivedYearMonth = baseYearMonth.plusMonths((page - 1824).toLong())
    // Convert back to a zero-based month to match the uiState fields; December gives 11.
    val (derivedYear, derivedMonth) = Pair(derivedYearMonth.year, derivedYearMonth.monthValue - 1)

    // Notify only on a change, so repeated calls with the same page do nothing.
    if (derivedYear != uiState.viewingYear || derivedMonth != uiState.viewingMonth) {
        onSetViewingMonth(derivedYear, derivedMonth)
    }
}
