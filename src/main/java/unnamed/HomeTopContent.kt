package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.viewPickerMenu
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.util.DateTimeUtils

/*
 * The title (the month on view, or the time grid's month),
 * today, search, the view picker and the overflow menu (the scaffold's [onSettingsClick] opens it).
 * [isRefreshEnabled] and [onAllDayToggle] are the values the scaffold hands the body too (its pull to
 * refresh, its time grid's all-day strip); the bar uses neither. [onAgendaWeekBarToggle]: the title's tap in the agenda.
 */

/** The dates the time grid shows: its first day and how many days. */
data class WeekStripState(val startDate: LocalDate, val visibleDays: Int)

class HomeTopContent(
    val zoneId: ZoneId,
    val uiState: HomeUiState,
    val isRefreshEnabled: Boolean,
    val weekStripState: WeekStripState?,
    val contentSink: ContentSink?,
    val firstDayOfWeek: Int,
    val onTodayClick: NullaryFunction,
    val onSettingsClick: NullaryFunction,
    val onEventFavorite: Callback,
    val coroutineScope: CoroutineScope,
    val onSearchOpen: NullaryFunction,
    val monthPickerVisible: MutableState<*>,
    val onSearchClose: NullaryFunction,
    val onSearchClear: NullaryFunction,
    val onAllDayToggle: NullaryFunction,
    val onAgendaWeekBarToggle: NullaryFunction,
    val onViewModeChange: Callback,
    val plannerPagerState: PagerStateHolder,
    val valueProvider: ValueProvider<*>?,
    val onMenuClick: NullaryFunction? = null,
) : BinaryFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { TopBar() }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        val format = remember { DateTimeFormatter.ofPattern(DateTimeUtils.localizedPattern("yMMMM")) }
        // The time grid is titled by the month of its first day, the other views by the month on view.
        val month = weekStripState?.let { YearMonth.from(it.startDate) }
            ?: YearMonth.of(uiState.viewingYear, uiState.viewingMonth + 1)
        // While a search is active the bar is its row; onEventFavorite (the field before the search callbacks) takes the query's changes.
        if (uiState.isSearchActive) return TopAppBar(title = { SearchTopRow(uiState.searchQuery, { onEventFavorite.invoke(it) }, { onSearchClose.invoke() }, { onSearchClear.invoke() }) })
        TopAppBar(
            // The month's title opens the jump-to-date picker (monthPickerVisible); in the agenda it shows or hides
            // the agenda's own "Go to date", its week strip.
            title = { Text(month.format(format), Modifier.clickable {
                if (uiState.viewMode == ViewMode.AGENDA) onAgendaWeekBarToggle.invoke() else (monthPickerVisible as MutableState<Any?>).value = true
            }) },
            navigationIcon = {
                if (onMenuClick != null) IconButton(onClick = { onMenuClick.invoke() }) {
                    Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.cd_open_drawer))
                }
            },
            actions = {
                TextButton(onClick = { onTodayClick.invoke() }) { Text(stringResource(R.string.label_today)) }
                IconButton(onClick = { onSearchOpen.invoke() }) {
                    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.cd_search))
                }
                viewPickerMenu(uiState.viewMode, { onViewModeChange.invoke(it) })
                IconButton(onClick = { onSettingsClick.invoke() }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.cd_more_options))
                }
            },
        )
    }
}
