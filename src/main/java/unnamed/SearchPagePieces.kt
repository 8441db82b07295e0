package unnamed

import android.content.res.Resources
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import org.zenvira.kashcal.R
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGrid
import org.zenvira.kashcal.ui.viewmodels.DateFilter

/*
 * The search page's date menu, its day picker and the look-back period of the "no matches" line.
 */

/** The date chip's menu: this week, this month, or a custom range (picked by the caller). */
@Composable
internal fun DateFilterMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onDateFilterSelected: (DateFilter) -> Unit,
    onCustomRangeClick: () -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        dateMenuItem(R.string.search_date_this_week, R.string.cd_search_date_this_week) { onDateFilterSelected(DateFilter.ThisWeek) }
        dateMenuItem(R.string.search_date_this_month, R.string.cd_search_date_this_month) { onDateFilterSelected(DateFilter.ThisMonth) }
        dateMenuItem(R.string.search_date_custom, R.string.cd_search_date_custom, onCustomRangeClick)
    }
}

/**
 * The day picker sheet's month grid ([DateTimeSheetGrid]) showing [displayedMonth]; a tapped day
 * (its midnight in the device's zone) goes to [onDateSelected] and closes the sheet.
 */
@Composable
internal fun DayPickerContent(
    selectedMillis: Long?,
    initialMillis: Long,
    onDateSelected: (Long) -> Unit,
    weekStart: Int,
    onDismiss: () -> Unit,
    displayedMonth: MutableState<YearMonth>,
) {
    val zone = ZoneId.systemDefault()
    val date = remember(initialMillis) { Instant.ofEpochMilli(initialMillis).atZone(zone).toLocalDate() }
    var wheelMode by remember { mutableStateOf(false) }
    BoxWithConstraints {
        DateTimeSheetGrid(
            date = date,
            month = displayedMonth.value,
            range = null,
            width = maxWidth,
            firstDayOfWeek = weekStart,
            isWheelMode = wheelMode,
            onMonthSelected = { wheelMode = it },
            onDateSelected = { day ->
                onDateSelected(day.atStartOfDay(zone).toInstant().toEpochMilli())
                onDismiss()
            },
            onWheelChanged = { displayedMonth.value = it },
        )
    }
}

/** [days] of sync look-back as text: whole years, months (30 days), weeks, else days. */
internal fun formatLookbackPeriod(resources: Resources, days: Int): String = when {
    days % 365 == 0 -> resources.getQuantityString(R.plurals.time_years, days / 365, days / 365)
    days % 30 == 0 -> resources.getQuantityString(R.plurals.time_months, days / 30, days / 30)
    days % 7 == 0 -> resources.getQuantityString(R.plurals.time_weeks, days / 7, days / 7)
    else -> resources.getQuantityString(R.plurals.time_days, days, days)
}
