package org.zenvira.kashcal.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CalendarViewMonth
import androidx.compose.material.icons.filled.CalendarViewWeek
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material.icons.filled.ViewDay
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material.icons.filled.ViewWeek
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.viewmodels.ViewMode

/*
 * The home top bar's view picker (the restart lambda
 * ComposableDispatch 11 calls viewPickerMenu(viewMode, onViewModeChange, modifier); its item action
 * MultiActionInvoker 12 calls viewPickerMenuItem(onSelect, option, menu state); StateAccessor 10/11
 * open and close the menu; ViewOptionItemContent labels a mode with viewModeLabel), and the
 * singletons already there (the active view's mark, viewPickerActiveViewIcon).
 */

/** The views the picker offers, in its order. */
val viewOptions: List<ViewOption> = listOf(
    ViewOption(ViewMode.MONTH, Icons.Filled.CalendarMonth),
    ViewOption(ViewMode.MONTH_FULL, Icons.Filled.CalendarViewMonth),
    ViewOption(ViewMode.AGENDA, Icons.Filled.ViewAgenda),
    ViewOption(ViewMode.DAY, Icons.Filled.ViewDay),
    ViewOption(ViewMode.THREE_DAYS, Icons.Filled.ViewWeek),
    ViewOption(ViewMode.WEEK, Icons.Filled.CalendarViewWeek),
    ViewOption(ViewMode.PLANNER, Icons.Filled.DateRange),
    ViewOption(ViewMode.YEAR, Icons.Filled.ViewModule),
    ViewOption(ViewMode.INSIGHTS, Icons.Filled.Insights),
)

/** A view's name. */
@Composable
fun viewModeLabel(mode: ViewMode): String = stringResource(
    when (mode) {
        ViewMode.MONTH -> R.string.view_mode_month
        ViewMode.AGENDA -> R.string.view_mode_agenda
        ViewMode.DAY -> R.string.view_mode_day
        ViewMode.THREE_DAYS -> R.string.view_mode_three_days
        ViewMode.WEEK -> R.string.view_mode_week
        ViewMode.PLANNER -> R.string.view_mode_planner
        ViewMode.MONTH_FULL -> R.string.view_mode_month_full
        ViewMode.YEAR -> R.string.view_mode_year
        ViewMode.INSIGHTS -> R.string.view_mode_insights
    }
)

fun openViewMenu(expanded: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (expanded as MutableState<Boolean>).value = true
}

fun closeViewMenu(expanded: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (expanded as MutableState<Boolean>).value = false
}

/** A picked view: the menu closes, then [onSelect] gets it. */
fun viewPickerMenuItem(onSelect: (ViewOption) -> Unit, option: ViewOption, expanded: MutableState<*>) {
    closeViewMenu(expanded)
    onSelect(option)
}

/** The view picker: a button that opens the views; the one on show is marked, a pick reports its mode. */
@Composable
fun viewPickerMenu(viewMode: ViewMode, onViewModeChange: (ViewMode) -> Unit, modifier: Modifier = Modifier) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        IconButton(onClick = { openViewMenu(expanded) }) {
            Icon(viewOptions.first { it.mode == viewMode }.icon, contentDescription = viewModeLabel(viewMode))
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { closeViewMenu(expanded) }) {
            viewOptions.forEach { option ->
                DropdownMenuItem(
                    text = { Text(viewModeLabel(option.mode)) },
                    leadingIcon = { Icon(option.icon, contentDescription = null) },
                    trailingIcon = if (option.mode == viewMode) viewPickerActiveViewIcon else null,
                    onClick = { viewPickerMenuItem({ onViewModeChange(it.mode) }, option, expanded) },
                )
            }
        }
    }
}
