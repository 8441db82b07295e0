package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import org.zenvira.kashcal.ui.components.VerticalWheelPicker
import unnamed.maxPickerDate
import unnamed.minPickerDate

/*
 * The month/year wheel of the date sheet and the year overlay, and the month paging of the date
 * sheet's grid (DateTimeSheetGrid.kt, YearOverlayKt.kt), within the pickers' span of years
 * ([minPickerDate] to [maxPickerDate]).
 */

/**
 * Two wheels, the month ([month] 0 for January) and the [year]; a turn of either reports the pair
 * through [onValueChange].
 */
@Composable
fun MonthYearWheelPicker(
    year: Int,
    month: Int,
    onValueChange: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    yearRange: IntRange = LocalDate.now().let { minPickerDate(it).year..maxPickerDate(it).year },
) {
    val locale = LocalLocale.current.platformLocale
    val monthNames = remember(locale) { Month.entries.map { it.getDisplayName(TextStyle.FULL_STANDALONE, locale) } }
    val years = remember(yearRange) { yearRange.toList() }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        VerticalWheelPicker(
            items = Month.entries.indices.toList(),
            selected = month.coerceIn(0, 11),
            onSelected = { onValueChange(year, it) },
            modifier = Modifier.weight(0.6f),
        ) { Text(monthNames[it]) }
        VerticalWheelPicker(
            items = years,
            selected = year.coerceIn(yearRange.first, yearRange.last),
            onSelected = { onValueChange(it, month) },
            modifier = Modifier.weight(0.4f),
        ) { Text(it.toString()) }
    }
}

/** Whether the month [delta] months from [month] is still within the pickers' span from [today]. */
fun canShiftMonth(month: YearMonth, delta: Int, today: LocalDate): Boolean {
    val target = month.plusMonths(delta.toLong())
    return target >= YearMonth.from(minPickerDate(today)) && target <= YearMonth.from(maxPickerDate(today))
}

/**
 * A horizontal swipe (longer than 48dp) pages the month: towards the end of the line the next one
 * ([onSwipe] with 1), towards its start the previous one (-1), as far as [canPrev]/[canNext] allow.
 */
fun Modifier.monthSwipe(enabled: Boolean, canPrev: Boolean, canNext: Boolean, onSwipe: (Int) -> Unit): Modifier =
    if (!enabled) this else composed {
        val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val threshold = with(LocalDensity.current) { 48.dp.toPx() }
        pointerInput(canPrev, canNext, rtl) {
            var dragged = 0f
            detectHorizontalDragGestures(
                onDragStart = { dragged = 0f },
                onDragEnd = {
                    if (kotlin.math.abs(dragged) > threshold) {
                        // A drag to the left shows the next month (in a right-to-left layout, the previous).
                        val delta = if ((dragged < 0) != rtl) 1 else -1
                        if ((delta > 0 && canNext) || (delta < 0 && canPrev)) onSwipe(delta)
                    }
                },
            ) { change, amount ->
                change.consume()
                dragged += amount
            }
        }
    }
