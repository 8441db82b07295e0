package unnamed

import java.time.LocalDate
import java.util.Locale

/**
 * The print sheet's calendar choices and the printable week.
 */

/** A calendar the print sheet lists: an app (Room) calendar or a device calendar. */
sealed interface CalendarKey

/** The sheet state's name for [CalendarKey]. */
typealias PrintKey = CalendarKey

data class RoomKey(val calendarId: Long) : CalendarKey

data class DeviceKey(val calendarId: Long) : CalendarKey

/** One calendar row of the sheet; hidden calendars are listed but not preselected. */
data class PrintRow(val key: CalendarKey, val name: String, val color: Int, val hidden: Boolean)

typealias RowItem = PrintRow

/** A titled group of rows (an account) within a section. */
data class PrintGroup(val title: String?, val rows: List<PrintRow>)

/** A section of the sheet (app calendars, device calendars), made of groups. */
data class PrintSection(val title: String, val groups: List<PrintGroup>)

typealias SectionItem = PrintSection

/** A legend entry: the calendar's name and colour. */
data class LegendEntry(@JvmField val key: CalendarKey, @JvmField val label: String, @JvmField val color: Int)

/** An all-day (strip) chip of one day; [count] is the agenda number when both pages print. */
data class AllDayChip(
    @JvmField val count: Int?,
    @JvmField val title: String,
    @JvmField val color: Int,
    @JvmField val continuesBefore: Boolean,
    @JvmField val continuesAfter: Boolean,
    @JvmField val declined: Boolean,
    @JvmField val cancelled: Boolean,
)

/** The grid's timed block: [PrintGridPart]. */
typealias GridBlock = PrintGridPart

/** One entry of the details page. */
data class AgendaItem(
    @JvmField val count: Int?,
    @JvmField val `when`: String,
    @JvmField val whenDetail: String?,
    @JvmField val title: String,
    @JvmField val calendarName: String,
    @JvmField val color: Int,
    @JvmField val secondaryMeta: String?,
    @JvmField val recurring: Boolean,
    @JvmField val cue: String?,
    @JvmField val declined: Boolean,
    @JvmField val cancelled: Boolean,
)

/** One day of the printed week: its heading, strip chips, grid blocks and agenda entries. */
data class DayColumn(
    @JvmField val date: LocalDate,
    @JvmField val label: String,
    @JvmField val weekend: Boolean,
    @JvmField val allDayChips: List<AllDayChip>,
    @JvmField val timedBlocks: List<GridBlock>,
    @JvmField val agendaItems: List<AgendaItem>,
)

/** The printable week: days, the grid's hour range and labels, which pages print, the legend. */
data class PrintData(
    @JvmField val days: List<DayColumn>,
    @JvmField val startHour: Int,
    @JvmField val endHour: Int,
    @JvmField val hourLabels: List<Pair<Int, String>>,
    @JvmField val showGrid: Boolean,
    @JvmField val showDetails: Boolean,
    @JvmField val numbered: Boolean,
    @JvmField val legend: List<LegendEntry>,
)

/** The document's texts, in the order PrintWeekViewModel passes them. */
data class PrintLabels(
    @JvmField val language: String,
    @JvmField val rtl: Boolean,
    @JvmField val documentTitle: String,
    @JvmField val headline: String,
    @JvmField val gridCaption: String,
    @JvmField val detailsHeadline: String,
    @JvmField val subtitle: String,
    @JvmField val allDayLabel: String,
    @JvmField val recurringLabel: String,
    @JvmField val declinedLabel: String,
    @JvmField val cancelledLabel: String,
    @JvmField val freeDayLabel: String,
    @JvmField val numberNote: String,
    @JvmField val footerNote: String,
    @JvmField val footerLeft: String,
    @JvmField val pageCounterFormat: String,
)

/** The patterns and texts the week's labels are formatted with. */
data class PrintFormats(
    val locale: Locale,
    val timePattern: String,
    val dayFmt: String,
    val shortDateFmt: String,
    val fullFmt: String,
    val allDayLabel: String,
    val timeRange: (String, String) -> String,
    val movedWas: (String) -> String,
)

/** What PrintWebViewHolder hands its pending print callback once its page asks to print. */
object PrintRequest

/** The print to run once the document's page has loaded (PrintWebViewHolder.pendingCallback). */
fun interface PrintResultHandler {
    fun invoke(request: PrintRequest)
}

/**
 * PrintWebViewHolder's load callback (onLoaded, a merged lambda's case 15). It has
 * no body of its own and nothing calls it: it returns Unit.
 */
class IndexedCallback(val index: Byte) : Callback {
    override fun invoke(p1: Any?): Any? = Unit
}
