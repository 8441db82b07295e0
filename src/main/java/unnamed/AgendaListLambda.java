/*
 * Builds the lazy-list content of an agenda from its model. For each day group, in the order the
 * model returns them, it adds one keyed header item and then one item per agenda entry in that
 * group. The start hour and the title, subtitle and footer texts go to each header builder. The
 * start hour, show-all flag, empty text and action callback go to each group's item builder. The
 * list scope passed in is cast to ViewState to add items, so a scope of any other type fails with
 * a ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

import org.zenvira.kashcal.ui.components.AgendaDayGroup;
import org.zenvira.kashcal.ui.components.AgendaDisplayItem;
import org.zenvira.kashcal.ui.components.AgendaListModel;
import androidx.compose.foundation.lazy.LazyListScope;

public final class AgendaListLambda implements Callback {
    public final AgendaListModel model;
    public final int startHour;
    public final String title;
    public final String subtitle;
    public final String footer;
    public final boolean showAll;
    public final String emptyText;
    public final Callback action;

    public AgendaListLambda(AgendaListModel agendaListModel, int i, String str, String str2, String str3, boolean z, String str4, Callback callback) {
        this.model = agendaListModel;
        this.startHour = i;
        this.title = str;
        this.subtitle = str2;
        this.footer = str3;
        this.showAll = z;
        this.emptyText = str4;
        this.action = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        for (AgendaDayGroup agendaDayGroup : this.model.getGroups()) {
            int dayCode = agendaDayGroup.getDayCode();
            // The key is "header_" joined with the day code, so header keys stay distinct only
            // while day codes differ between groups.
            String key = HashingHelper.withPrefix(dayCode, "header_");
            final int i = this.startHour;
            AgendaHeaderContent headerContent = new AgendaHeaderContent(dayCode, i, this.title, this.subtitle, this.footer);
            ContentLambda5 pureComposableLambda = new ContentLambda5(947247755, true, headerContent);
            // Both the header and the item calls go through this cast scope. The header is added
            // before its items, so it sits directly above them.
            ViewState viewState = (ViewState) lazyListScope;
            viewState.item(key, "header", pureComposableLambda);
            List<AgendaDisplayItem> items = agendaDayGroup.getItems();
            final boolean z = this.showAll;
            final String str = this.emptyText;
            final Callback callback = this.action;
            // The count is the list size, so an empty group still gets its header but no entries.
            // Both dispatchers and the content builder capture the same list instance.
            viewState.items(items.size(), new LambdaDispatcher(new DispatchFunction((byte) 23), items, (byte) 16), new LambdaDispatcher(new DispatchFunction((byte) 24), items, (byte) 17), new ContentLambda5(802480018, true, new AgendaItemsContent(items, i, z, str, callback)));
        }
        return Unit.INSTANCE;
    }
}
