/*
 * Fills a lazy list in a fixed order: a page heading, an info item, one item per calendar, then a
 * row for adding a new calendar. Items appear in the order the h0 and i0 calls are made. Each
 * calendar item receives the captured list, row, scope, callbacks and states, while the add row
 * receives addEnabledState and the same row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;

import java.util.List;

import org.zenvira.kashcal.ui.components.RevealedRow;
import androidx.compose.foundation.lazy.LazyListScope;

public final class SearchPageContent implements Callback {
    public final List calendars;
    public final RevealedRow row;
    public final CoroutineScope scope;
    public final Function2 onSelect;
    public final Resources resources;
    public final MutableState expandedState;
    public final MutableState checkedState;
    public final Long calendarId;
    public final MutableState searchState;
    public final MutableState addEnabledState;

    public SearchPageContent(List calendars, RevealedRow row, CoroutineScope scope, Function2 onSelect, Resources resources, MutableState expandedState, MutableState checkedState, Long calendarId, MutableState searchState, MutableState addEnabledState) {
        this.calendars = calendars;
        this.row = row;
        this.scope = scope;
        this.onSelect = onSelect;
        this.resources = resources;
        this.expandedState = expandedState;
        this.checkedState = checkedState;
        this.calendarId = calendarId;
        this.searchState = searchState;
        this.addEnabledState = addEnabledState;
    }

    @Override
    public final Object invoke(Object input) {
        LazyListScope lazyListScope = (LazyListScope) input;
        lazyListScope.getClass();
        ContentLambda5 pageHeading = BackgroundModifiers.o;
        // The scope is cast to ViewState, so any other LazyListScope implementation throws
        // ClassCastException.
        ViewState builder = (ViewState) lazyListScope;
        // The fixed items pass the same string twice, while the add row at the end passes two
        // different strings.
        builder.h0("page_heading", "page_heading", pageHeading);
        builder.h0("info", "info", BackgroundModifiers.q);
        ListItemLambda keyLambda = new ListItemLambda((byte) 17);
        ListItemLambda typeLambda = new ListItemLambda((byte) 18);
        List list = this.calendars;
        // The item count is read once here. The key and type lambdas are applied to the same list
        // through LambdaDispatcher variants 19 and 20.
        int size = list.size();
        LambdaDispatcher itemKeys = new LambdaDispatcher(keyLambda, list, (byte) 19);
        LambdaDispatcher itemTypes = new LambdaDispatcher(typeLambda, list, (byte) 20);
        RevealedRow revealedRow = this.row;
        // Every calendar item's content gets all captured values except addEnabledState.
        builder.i0(size, itemKeys, itemTypes, new ContentLambda5(802480018, true, new CalendarListItem(list, revealedRow, this.scope, this.onSelect, this.resources, this.expandedState, this.checkedState, this.calendarId, this.searchState)));
        // The add row shares revealedRow with the calendar items and takes its enabled state from
        // addEnabledState.
        builder.h0("new_calendar", "add_button", new ContentLambda5(878936664, true, new AddRowLambda((byte) 0, this.addEnabledState, revealedRow)));
        return Unit.INSTANCE;
    }
}
