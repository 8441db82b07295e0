package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.LocalDate
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils

/*
 * Written from its caller (the home root's planner branch, unnamed/HomeScreenContent.kt, which
 * passes its composer by hand): the planner view, the week planner pager (renderWeekPlanner).
 */
object PlannerViewUi {
    /**
     * The planner over [state] (the week state of the page at [pagerPosition]), its pages counting
     * weeks from [anchorDayCode] (yyyyMMdd; none: this week's first day under [firstDayOfWeek]); it
     * opens at [pendingPagerPosition] or [pagerPosition] (0, unset: this week) and scrolls to a
     * [pendingPagerPosition] that comes later. The callbacks are renderWeekPlanner's: the page shown
     * ([onPageChanged], where the view model's planner centre follows), the pending scroll done, a new
     * event at a day's start, a day's events, a day's header, the text zoom.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(
        state: PlannerWeekState?,
        anchorDayCode: Int?,
        pagerPosition: Int,
        pendingPagerPosition: Int?,
        firstDayOfWeek: Int,
        todayDayCode: Int,
        nowMillis: Long,
        timePattern: String,
        showEventEmojis: Boolean,
        textScale: Float,
        widthDp: Int,
        forceWideLayout: Boolean,
        onPageChanged: Function1<*, *>,
        onScrollHandled: Function0<*>,
        onCreateEvent: Function1<*, *>,
        onShowDayEvents: Function1<*, *>,
        onDayHeaderClick: Function1<*, *>,
        onTextScaleChange: Function1<*, *>,
        modifier: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val anchor = anchorDayCode ?: WeekViewUtils.getWeekStart(LocalDate.now(), firstDayOfWeek)
            .let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }
        val page = if (pagerPosition > 0) pagerPosition else WeekViewUtils.CENTER_PAGE
        val content: @Composable () -> Unit = {
            renderWeekPlanner(
                state, page, pendingPagerPosition ?: page, pendingPagerPosition, todayDayCode, anchor, nowMillis,
                timePattern, showEventEmojis, textScale, widthDp, forceWideLayout, onPageChanged as (Int) -> Unit,
                onScrollHandled as () -> Unit, onCreateEvent as (Long) -> Unit, onShowDayEvents as (Long) -> Unit,
                onDayHeaderClick as (LocalDate) -> Unit, onTextScaleChange as (Float) -> Unit,
                modifier?.toModifier() ?: Modifier
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
