package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.LocalDate
import unnamed.toModifier

/*
 * The week bars in the compiled form the home root calls them in (unnamed/HomeScreenContent.kt:
 * its composer, `$changed` and `$default`), each callback as the root holds it.
 */

/** [AgendaWeekBar]; bit 4 of `$default`: no modifier, bit 5: the default padding. */
@Suppress("UNCHECKED_CAST")
fun AgendaWeekBar(
    weekDates: List<*>,
    selectedDay: Int?,
    todayDay: Int,
    onDaySelected: Function1<*, *>,
    modifier: Any?,
    horizontalPadding: Float,
    composer: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val dates = weekDates as List<LocalDate>
    val onDay = onDaySelected as (Int) -> Unit
    val barModifier = if (`$default` and 16 != 0 || modifier == null) Modifier else modifier.toModifier()
    val content: @Composable () -> Unit = {
        if (`$default` and 32 != 0) AgendaWeekBar(dates, selectedDay, todayDay, onDay, barModifier)
        else AgendaWeekBar(dates, selectedDay, todayDay, onDay, barModifier, androidx.compose.ui.unit.Dp(horizontalPadding))
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** [DayViewWeekStrip]; bit 6 of `$default`: no modifier. */
@Suppress("UNCHECKED_CAST")
fun DayViewWeekStrip(
    selectedDate: LocalDate,
    firstDayOfWeek: Int,
    todayDay: Int,
    amLabel: String,
    pmLabel: String,
    onDaySelected: Function1<*, *>,
    modifier: Any?,
    composer: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val content: @Composable () -> Unit = {
        DayViewWeekStrip(
            selectedDate, firstDayOfWeek, todayDay, amLabel, pmLabel, onDaySelected as (Int) -> Unit,
            if (`$default` and 64 != 0 || modifier == null) Modifier else modifier.toModifier()
        )
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
