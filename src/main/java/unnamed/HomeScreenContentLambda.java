/*
 * Content slot for the home screen that captures the UI state, selected tab index, loading flag,
 * mutable states, callbacks, insets and a toast sink. On invocation it places a full-size surface
 * whose content is an AccountHubContent lambda built from all of them. No layout decision is made
 * here; every captured value is passed through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zenvira.kashcal.ui.viewmodels.HomeUiState;

public final class HomeScreenContentLambda implements ContentSlot {
    public final MutableState events;
    public final MutableState calendars;
    public final HomeUiState state;
    public final MutableState accounts;
    public final boolean isLoading;
    public final ActionFunction onOpen;
    public final ActionFunction onSettings;
    public final ActionFunction onHelp;
    public final ActionFunction onSync;
    public final ActionFunction onCreate;
    public final ActionFunction onDismiss;
    public final Function1 onSearch;
    public final Function1 onAction;
    public final int tabIndex;
    public final Function1 onBack;
    /**
     * Holds the ToastSink given as the constructor's last argument and is passed on as the last
     * AccountHubContent argument.
     */
    public final ToastSink scrollState;
    public final ComposeState insets;


    public HomeScreenContentLambda(HomeUiState state, int tabIndex, Function1 onAction, ActionFunction onOpen, MutableState accounts, ActionFunction onSettings, ActionFunction onHelp, ActionFunction onSync, ActionFunction onCreate, MutableState events, boolean isLoading, Function1 onSearch, MutableState calendars, ActionFunction onDismiss, Function1 onBack, ComposeState insets, ToastSink toastSink) {
        this.state = state;
        this.tabIndex = tabIndex;
        this.onAction = onAction;
        this.onOpen = onOpen;
        this.accounts = accounts;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.onSync = onSync;
        this.onCreate = onCreate;
        this.events = events;
        this.isLoading = isLoading;
        this.onSearch = onSearch;
        this.calendars = calendars;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.insets = insets;
        this.scrollState = toastSink;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        WhatsNewScope scope = (WhatsNewScope) arg0;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flags argument and the scope are only null-checked, since getClass throws
        // NullPointerException on null.
        scope.getClass();
        // A new AccountHubContent is built on each invoke and wrapped by rememberLambda under a
        // fixed key before it goes to the surface.
        SurfaceComposables.surface(ModifierFactory.fillMaxSize, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambda.rememberLambda(2072031900, new AccountHubContent(this.state, tabIndex, onAction, onOpen, accounts, onSettings, onHelp, onSync, onCreate, this.events, isLoading, onSearch, calendars, onDismiss, onBack, insets, scrollState), composer), composer, 12582918, 126);
        return Unit.INSTANCE;
    }
}
