package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.LocalDate
import org.zenvira.kashcal.ui.components.YearView

/*
 * The year view (ui/components/YearView.kt), for the home root's year branch, which passes its
 * composer by hand.
 */
object YearViewUi {
    /** [YearView] over [eventDots] ("yyyy-MM" -> day -> colours), each callback as the root holds it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(
        eventDots: Map<*, *>,
        firstDayOfWeek: Int,
        pendingNavigateToToday: Boolean,
        onTodayShown: Function0<*>,
        onMonthClick: Function2<*, *, *>,
        onDaySelect: Function1<*, *>,
        onOpenInsights: Function0<*>,
        modifier: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            YearView(
                eventDots as Map<String, Map<Int, List<Int>>>, firstDayOfWeek, pendingNavigateToToday,
                onTodayShown as () -> Unit, onMonthClick as (Int, Int) -> Unit, onDaySelect as (LocalDate) -> Unit,
                onOpenInsights as () -> Unit, modifier?.toModifier() ?: Modifier
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
