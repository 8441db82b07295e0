/*
 * Fills a lazy list receiver with the settings sections. A page heading always comes first; then,
 * when hasItems is set, a section header, an optional account row, one row per list element, an
 * add header and the add buttons follow, otherwise a single empty-state item. The stored state and
 * header callback are shared by the account row and the element rows, and the two callbacks are
 * shared by the add buttons and the empty state.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class SectionsContentBuilder implements Callback {
    /**
     * Chooses the branch on its own; the items list is not inspected, so an empty list with
     * hasItems set still produces both headers and the add buttons.
     */
    public final boolean hasItems;
    /**
     * Null skips the account row while the rest of the section is still built.
     */
    public final SearchResult account;
    public final List items;
    public final MutableState state;
    public final Callback headerCallback;
    public final boolean showAdd;
    public final NullaryFunction onAdd;
    public final NullaryFunction onEmpty;

    public SectionsContentBuilder(NullaryFunction onAdd, NullaryFunction onEmpty, Callback headerCallback, SearchResult account, MutableState state, List items, boolean hasItems, boolean showAdd) {
        this.hasItems = hasItems;
        this.account = account;
        this.items = items;
        this.state = state;
        this.headerCallback = headerCallback;
        this.showAdd = showAdd;
        this.onAdd = onAdd;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        ComposableContent composableLambdaInstance = BackgroundModifiers.pageHeading;
        // The receiver must actually be a ViewState, otherwise this cast throws
        // ClassCastException; each item call takes a key, a content type and the content.
        ViewState viewState = (ViewState) lazyListScope;
        // Emitted before the branch, so the heading appears in both the filled and the empty
        // layout.
        viewState.item("page_heading", "page_heading", composableLambdaInstance);
        boolean hasItems = this.hasItems;
        ViewState connectedHeader = viewState;
        NullaryFunction onAdd = this.onAdd;
        NullaryFunction onEmpty = this.onEmpty;
        if (hasItems) {
            composableLambdaInstance = BackgroundModifiers.connectedHeader;
            // Shares the content type "section_header" with the add header below, so both headers
            // are treated as the same kind of item.
            connectedHeader.item("connected_header", "section_header", composableLambdaInstance);
            SearchResult account = this.account;
            MutableState state = this.state;
            Callback callback = this.headerCallback;
            if (account != null) {
                AccountRowContent content = new AccountRowContent(account, state, callback, (byte) 4);
                composableLambdaInstance = new ComposableContent(-955581599, true, content);
                connectedHeader.item("icloud_account", "account_row", composableLambdaInstance);
            }
            // Variants 12 and 13 supply each row's key and content type; the dispatchers below
            // pair them with the items list.
            SwitchFunction keySwitch = new SwitchFunction((byte) 12);
            SwitchFunction typeSwitch = new SwitchFunction((byte) 13);
            List items = this.items;
            int size = items.size();
            LambdaDispatcher keyLambda = new LambdaDispatcher(keySwitch, items, (byte) 1);
            LambdaDispatcher typeDispatcher = new LambdaDispatcher(typeSwitch, items, (byte) 2);
            ListItemContent itemContent = new ListItemContent(items, state, callback, (byte) 1);
            composableLambdaInstance = new ComposableContent(802480018, true, itemContent);
            // Emits size rows from the same list the dispatchers index into, so the count and the
            // lambdas stay consistent for each position.
            connectedHeader.items(size, keyLambda, typeDispatcher, composableLambdaInstance);
            composableLambdaInstance = BackgroundModifiers.addHeader;
            connectedHeader.item("add_header", "section_header", composableLambdaInstance);
            // showAdd is forwarded to the buttons; this builder only decides where they appear.
            AddButtonsContent content2 = new AddButtonsContent(this.showAdd, onAdd, onEmpty, (byte) 0);
            composableLambdaInstance = new ComposableContent(-1990335156, true, content2);
            connectedHeader.item("add_buttons", "add_button", composableLambdaInstance);
        } else {
            // The empty state receives the same two callbacks as the add buttons, so both entry
            // points lead to the same actions.
            DebugReportContent empty = new DebugReportContent(onAdd, onEmpty, (byte) 0);
            composableLambdaInstance = new ComposableContent(-989965797, true, empty);
            connectedHeader.item("empty_state", "empty_state", composableLambdaInstance);
        }
        return Unit.INSTANCE;
    }
}
