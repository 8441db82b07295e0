/*
 * Renders one page of a day-indexed events list. invoke turns the page index in its second
 * argument into a day by offsetting anchorTime, then looks that day up in the HomeUiState cache.
 * It hands the day's events, a pending flag and the stored callbacks to
 * HomeScreenComponents.dayEventsList.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

import org.zenvira.kashcal.ui.viewmodels.HomeUiState;

public final class DayEventsContent implements ColorSpec {
    public final long anchorTime;
    public final HomeUiState uiState;
    public final String timeZone;
    public final long cacheRangeStart;
    public final int eventLimit;
    public final Function2 onDayClick;
    public final Callback onEventClick;
    public final Map emojiMap;

    public DayEventsContent(long j, HomeUiState homeUiState, String str, long j2, int i, Function2 function2, Callback callback, Map map) {
        this.anchorTime = j;
        this.uiState = homeUiState;
        this.timeZone = str;
        this.cacheRangeStart = j2;
        this.eventLimit = i;
        this.onDayClick = function2;
        this.onEventClick = callback;
        this.emojiMap = map;
    }

    @Override // unnamed.ColorSpec
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Integer number = (Integer) obj2;
        Composer composer = (Composer) obj3;
        // Page number n yields the time n days from anchorTime. toDayCode then turns that time
        // into the integer key used by both getDayEventsCache and getLoadedDayCodes.
        long jO = ReceiverGuard.offsetByDays(number.intValue(), this.anchorTime);
        int iM = ReceiverGuard.toDayCode(jO);
        HomeUiState homeUiState = this.uiState;
        DayEvents dayEvents = (DayEvents) homeUiState.getDayEventsCache().get(iM);
        if (dayEvents == null) {
            // Days missing from the cache render with EmptyDayEvents.EMPTY, so dayEventsList never
            // receives null.
            dayEvents = EmptyDayEvents.EMPTY;
        }
        boolean zContains = homeUiState.getLoadedDayCodes().contains(iM);
        boolean showEventEmojis = homeUiState.getShowEventEmojis();
        // z is true only when the day code is absent from getLoadedDayCodes and
        // getCacheRangeCenter is non-zero. For example, a center of 0 gives false even for an
        // unloaded day.
        boolean z = (zContains || homeUiState.getCacheRangeCenter() == 0) ? false : true;
        HomeScreenComponents.dayEventsList(jO, dayEvents, showEventEmojis, this.timeZone, z, this.cacheRangeStart, this.eventLimit, this.onDayClick, this.onEventClick, this.emojiMap, composer, 0);
        return Unit.INSTANCE;
    }
}
