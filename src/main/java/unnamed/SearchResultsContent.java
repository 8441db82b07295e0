/*
 * Fills a lazy list with search results. For the PAST filter it takes the year of each hit and,
 * when the years pass the two-year check, puts a year header before the first hit of each run of
 * equal years. Every hit then becomes one item keyed by its event's stable key, and at most one
 * footer follows. Outside hidden mode the footer covers the hidden events list; in hidden mode it
 * counts calendar names among hits flagged hidden. The year map is keyed by hit position, so the
 * header step and the item loop share one index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.zenvira.kashcal.domain.search.SearchHit;
import org.zenvira.kashcal.util.DateTimeUtils;
import androidx.compose.foundation.lazy.LazyListScope;

public final class SearchResultsContent implements Function1 {
    public final SearchTimeFilter $timeFilter;
    public final List $hits;
    public final List $hiddenEvents;
    public final ZoneId $zone;
    public final boolean $hiddenMode;
    public final LocalDate $today;
    public final List $selectedCalendars;
    public final boolean $expanded;
    public final String $query;
    public final vy1 $onHitClick;
    public final Function1 $onHitAction;
    public final Function1 $onFooterClick;

    public SearchResultsContent(SearchTimeFilter timeFilter, List list, ZoneId zoneId, boolean z, List list2, LocalDate localDate, List list3, boolean z2, String str, vy1 function2, Function1 function1, Function1 function12) {
        this.$timeFilter = timeFilter;
        this.$hits = list;
        this.$zone = zoneId;
        this.$hiddenMode = z;
        this.$hiddenEvents = list2;
        this.$today = localDate;
        this.$selectedCalendars = list3;
        this.$expanded = z2;
        this.$query = str;
        this.$onHitClick = function2;
        this.$onHitAction = function1;
        this.$onFooterClick = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkedHashMap linkedHashMap;
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        SearchTimeFilter timeFilter = this.$timeFilter;
        SearchTimeFilter past = SearchTimeFilter.PAST;
        Iterable iterable = this.$hits;
        Map map = gg1.c;
        // Only the PAST filter computes headers; for other filters map stays gg1.c for the item
        // loop below.
        if (timeFilter == past) {
            ArrayList arrayList = new ArrayList(ii0.e0(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                SearchHit hit = (SearchHit) it2.next();
                DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                long start = hit.getDisplayEvent().getStartTs();
                boolean z = hit.getDisplayEvent().isAllDay();
                ZoneId zoneId = this.$zone;
                // Each year comes from eventTsToLocalDate with the hit's start, all-day flag and
                // the captured zone, so the list holds one year per hit in hit order.
                arrayList.add(Integer.valueOf(dateTimeUtils.eventTsToLocalDate(start, z, zoneId).getYear()));
            }
            // Year headers are only shown when the results span at least two years
            if (hi0.R0(hi0.U0(arrayList)).size() >= 2) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it3 = arrayList.iterator();
                it3.getClass();
                int index = 0;
                while (it3.hasNext()) {
                    int nextIndex = index + 1;
                    // index turns negative only if it overflows past Integer.MAX_VALUE; then
                    // g20.a0 is called and null is thrown.
                    if (index < 0) {
                        g20.a0();
                        throw null;
                    }
                    Object next = it3.next();
                    xb2 indexedYear = new xb2(index, next);
                    int intValue = ((Number) indexedYear.b).intValue();
                    // Keeps the first hit and each hit whose year differs from the one before it;
                    // e.g. years [2024, 2024, 2023, 2024] keep positions 0, 2 and 3, so a year
                    // gets a second header when hits are not grouped by year.
                    if (index == 0) {
                        arrayList2.add(indexedYear);
                    } else if (((Number) arrayList.get(index - 1)).intValue() != intValue) {
                        arrayList2.add(indexedYear);
                    }
                    index = nextIndex;
                }
                // The capacity from l53.Y is raised to at least 16 before the map is created.
                int capacity = l53.Y(ii0.e0(arrayList2, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                linkedHashMap = new LinkedHashMap(capacity);
                int size = arrayList2.size();
                for (int entryIndex = 0; entryIndex < size; entryIndex++) {
                    xb2 entry = (xb2) arrayList2.get(entryIndex);
                    // Keys are hit positions and values are years, so the item loop looks headers
                    // up by position.
                    linkedHashMap.put(Integer.valueOf(((Number) entry.a).intValue()), Integer.valueOf(((Number) entry.b).intValue()));
                }
                map = linkedHashMap;
            }
        }
        Iterator it4 = iterable.iterator();
        int position = 0;
        while (it4.hasNext()) {
            int nextPosition = position + 1;
            if (position < 0) {
                g20.a0();
                throw null;
            }
            SearchHit searchHit2 = (SearchHit) it4.next();
            // A position found in the map adds a header item before the hit, keyed by ie3.j of the
            // year and "year:", with content type "search_year".
            Integer num = (Integer) map.get(Integer.valueOf(position));
            if (num != null) {
                int intValue2 = num.intValue();
                String yearKey = ie3.j(intValue2, "year:");
                YearHeaderContent yearHeader = new YearHeaderContent(intValue2, (byte) 3);
                ((LazyListBuilder) lazyListScope).h0(yearKey, "search_year", new ComposableEntry(1738720388, true, yearHeader));
            }
            String stableKey = searchHit2.getDisplayEvent().getStableKey();
            // Each hit becomes one item keyed by its event's stable key with content type
            // "search_result"; its content captures the filter, today, selected calendars,
            // expanded flag, query and both hit callbacks.
            ExportImportSettingsContent exportImportSettingsContent = new ExportImportSettingsContent(searchHit2, this.$timeFilter, this.$today, this.$selectedCalendars, this.$expanded, this.$query, this.$onHitClick, this.$onHitAction);
            ((LazyListBuilder) lazyListScope).h0(stableKey, "search_result", new ComposableEntry(-636159410, true, exportImportSettingsContent));
            position = nextPosition;
        }
        // Outside hidden mode a footer for the hidden events is added only when that list is
        // non-empty, and nothing otherwise; in hidden mode the footer instead counts calendar
        // names among hits flagged hidden.
        if (!this.$hiddenMode && (!this.$hiddenEvents.isEmpty())) {
            HiddenEventsFooter hiddenFooter = new HiddenEventsFooter(this.$hiddenEvents, this.$onFooterClick, (byte) 10);
            ((LazyListBuilder) lazyListScope).h0("hidden_footer", "search_footer", new ComposableEntry(-1280263569, true, hiddenFooter));
            return Unit.INSTANCE;
        } else if (!this.$hiddenMode) {
            return Unit.INSTANCE;
        } else {
            Iterable<SearchHit> iterable2 = this.$hits;
            ArrayList arrayList3 = new ArrayList();
            for (SearchHit searchHit : iterable2) {
                if (searchHit.isHidden()) {
                    arrayList3.add(searchHit);
                }
            }
            ArrayList arrayList4 = new ArrayList(ii0.e0(arrayList3, 10));
            Iterator it5 = arrayList3.iterator();
            while (it5.hasNext()) {
                arrayList4.add(((SearchHit) it5.next()).getDisplayEvent().getCalendarName());
            }
            // The count comes from the same hi0.R0(hi0.U0(...)) chain used for years, applied to
            // the calendar names of hidden hits.
            int size2 = hi0.R0(hi0.U0(arrayList4)).size();
            // With no hidden hits the size is zero and hidden mode adds no footer.
            if (size2 > 0) {
                int calendarCount = size2;
                Function1 function1 = this.$onFooterClick;
                HiddenCalendarsFooter calendarsFooter = new HiddenCalendarsFooter(calendarCount, function1, (byte) 1);
                ((LazyListBuilder) lazyListScope).h0("hidden_footer", "search_footer", new ComposableEntry(-1439920909, true, calendarsFooter));
            }
            return Unit.INSTANCE;
        }
    }
}
