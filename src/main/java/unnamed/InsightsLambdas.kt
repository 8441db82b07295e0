@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import org.zenvira.kashcal.domain.insights.AnalysisPeriod
import org.zenvira.kashcal.domain.insights.CalendarHours
import org.zenvira.kashcal.domain.insights.DayHours
import org.zenvira.kashcal.domain.insights.Insight
import org.zenvira.kashcal.domain.insights.InsightsRepository
import org.zenvira.kashcal.domain.insights.PeriodStats
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel

/*
 * The R8 lambda classes of the Insights view, each a table chosen by the selector byte that the view
 * passes. The restart blocks call the view's own composables again; the content lambdas and
 * callbacks are the smallest bodies their calls allow.
 */

/** Runs a composable body with the composer the runtime handed a Java content lambda. */
internal fun runComposable(composer: Any?, content: @Composable () -> Unit) =
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer as androidx.compose.runtime.Composer, 0)

private fun restart(flags: Int) = RecomposeFlags.updateChangedFlags(flags or 1)

/** Restarts of showCalendarTotals (0, 2) and showCalendarBars (1). */
class TotalsRecomposeBlock(private val list: List<*>, private val flags: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 1) InsightsContentKt.showCalendarBars(list, composer as Composer, restart(flags))
        else InsightsContentKt.showCalendarTotals(list, composer as Composer, restart(flags))
        return Unit
    }
}

/** Restarts of showDailyChart (from each of its three returns). */
class DailyChartRecomposeBlock(private val list: List<*>, private val period: AnalysisPeriod, private val flags: Int,
    @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InsightsContentKt.showDailyChart(list, period, composer as Composer, restart(flags))
        return Unit
    }
}

/** Restarts of showDaySegments (from each of its two returns). */
class DaySegmentsRecomposeBlock(private val day: DayHours, private val vertical: Boolean, private val color: Long,
    private val flags: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InsightsContentKt.showDaySegments(day, vertical, color, composer as Composer, restart(flags))
        return Unit
    }
}

/** Restarts of showDailyBreakdown (0) and showWeeklyBreakdown (1). */
class BreakdownRecomposeBlock(private val list: List<*>, private val max: Long, private val description: String,
    private val flags: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 1) InsightsContentKt.showWeeklyBreakdown(list, max, description, composer as Composer, restart(flags))
        else InsightsContentKt.showDailyBreakdown(list, max, description, composer as Composer, restart(flags))
        return Unit
    }
}

/**
 * Restarts of the view's two-argument composables: the empty state (16), the insight card (23),
 * InsightsContent (25), the period summary (26) and the period selector (27).
 */
class UpdateCallback(private val first: Any?, private val second: Any?, private val flags: Int, private val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind.toInt()) {
            16 -> InsightsContentKt.showEmptyState(c, restart(flags))
            23 -> InsightsContentKt.showInsightCard(first as Insight, c, restart(flags))
            25 -> InsightsContentKt.InsightsContent(first as Modifier?, second as InsightsViewModel, c, restart(flags))
            26 -> InsightsContentKt.showPeriodSummary(first as PeriodStats, second as String?, c, restart(flags))
            else -> InsightsContentKt.showPeriodSelector(first as AnalysisPeriod, second as Function1<Any?, Any?>, c, restart(flags))
        }
        return Unit
    }
}

/** The calendar bar's description item: a calendar's name and its hours. */
class SegmentLabelCallback(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence =
        (item as CalendarHours).let { "${it.name} ${InsightsRepository.formatMinutesShort(it.minutes)}" }
}

/** A chart's semantics: its description. */
class StringCaptureCallback(private val description: String, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).contentDescription = description
        return Unit
    }
}

/** The calendar bar's drawing: each calendar's share of [total] minutes in its colour, in list order. */
class BreakdownBarCallback(private val list: List<*>, private val total: Float, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        var x = 0f
        for (item in list) {
            val calendar = item as CalendarHours
            val width = draw.size.width * calendar.minutes / total
            draw.drawRect(Color(calendar.color), Offset(x, 0f), Size(width, draw.size.height))
            x += width
        }
        return Unit
    }
}

/** The calendar bar's legend (FlowRow content): a dot in each calendar's colour, its name and hours. */
class CalendarBarsContent(private val list: List<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            for (item in list) {
                val calendar = item as CalendarHours
                if (calendar.minutes <= 0) continue
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Box(androidx.compose.ui.Modifier.size(8.dp).background(Color(calendar.color), CircleShape))
                    Text("${calendar.name} ${InsightsRepository.formatMinutesShort(calendar.minutes)}",
                        style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        return Unit
    }
}

/** The period selector's buttons (SingleChoiceSegmentedButtonRow content): one per (period, label) pair. */
class PeriodSelectorContent(private val options: List<*>, private val period: AnalysisPeriod,
    private val onSelect: Function1<Any?, Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as SingleChoiceSegmentedButtonRowScope
        runComposable(composer) {
            options.forEachIndexed { index, option ->
                val (value, label) = option as Pair<*, *>
                row.SegmentedButton(
                    selected = value == period,
                    onClick = { onSelect(value) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                ) { Text(label as String) }
            }
        }
        return Unit
    }
}

/** `viewModel::onPeriodChange` (24) as the view remembers it. */
class BoundMethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val kind: Byte) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 24) (boundReceiver as InsightsViewModel).onPeriodChange(value as AnalysisPeriod)
        return Unit
    }
}

/** Kotlin's asReversed() walk as the code writes it: a list iterator from the end, read backwards. */
class ReversedIterable(private val list: List<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = ReversedIterator(list.listIterator(list.size))
}

class ReversedIterator(@JvmField val delegate: ListIterator<Any?>) : Iterator<Any?> {
    override fun hasNext(): Boolean = delegate.hasPrevious()
    override fun next(): Any? = delegate.previous()
}

/** foundation-layout's Arrangement.spacedBy(space) in its compiled form (see ClipShapeSpec). */
class BarTrack(space: Float, rtlMirror: Boolean, alignment: Any?) : ClipShapeSpec(space, rtlMirror, alignment)
