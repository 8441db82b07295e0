/*
 * Returns a composable lambda that draws one of several pieces of content, picked by kind and
 * built around an integer value. Kinds 0 and 1, and any kind not listed, pass the value and the
 * cast lambda argument to widget content composables, while 2 shows a badge and 3 shows a year
 * heading.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import org.zenvira.kashcal.ui.components.formatBadgeCount
import org.zenvira.kashcal.util.DateTimeUtils
import org.zenvira.kashcal.widget.AgendaWidgetItemContent
import org.zenvira.kashcal.widget.AgendaWidgetScopeContent
import org.zenvira.kashcal.widget.WeekWidgetScopeContent

/** Composable content chosen by [kind], built around [value]. */
fun contentCaseLambda(value: Int, kind: Byte): @Composable (Any?) -> Unit = { p1 ->
    when (kind.toInt()) {
        // The lambda argument must be a MonthWidgetScope here, or the cast throws
        // ClassCastException.
        0 -> AgendaWidgetScopeContent(value, p1 as MonthWidgetScope)
        1 -> AgendaWidgetItemContent(value, p1 as AgendaScope)
        // When formatBadgeCount returns null, nothing is drawn for this kind.
        2 -> formatBadgeCount(value)?.let { text -> Badge { Text(text) } }
        3 -> {
            // Year header shown in search results.
            val year = value
            // Keyed on year, so the formatting runs again only when the value changes.
            val yearText = remember(year) {
                // LocalDate.of throws DateTimeException if the value is outside the supported year
                // range.
                val date = LocalDate.of(year, 1, 1)
                date.format(DateTimeUtils.localizedFormatter("y"))
            }
            // The heading semantics let accessibility services treat this text as a section
            // header.
            Text(
                text = yearText,
                style = LocalTypography.current.titleSmall,
                color = LocalContentColors.current,
                modifier = Modifier
                    .padding(start = 4.dp, top = 8.dp)
                    .semantics { heading() }
                    .testTag("search_year_header")
            )
        }
        else -> WeekWidgetScopeContent(value, p1 as MonthWidgetScope)
    }
}
