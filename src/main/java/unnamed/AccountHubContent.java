/*
 * Composes the account hub screen. Each call either skips, when Compose's change flags allow it,
 * or builds four remembered handlers and passes them to AccountHubScreen with the stored
 * callbacks, flags and theme. The constructor only copies its seventeen arguments into fields, and
 * invoke reads those fields on every recomposition. Three handlers each wrap one MutableState
 * field. The fourth combines the switch callback, the UI state and a value provider. Each handler
 * is rebuilt only when an object it wraps changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;

public final class AccountHubContent implements Function2 {
    public final MutableState stateFlow;
    public final Callback onSwitch;
    public final ValueProvider isPrimaryDevice;
    public final MutableState syncFlow;
    public final ThemeProvider theme;
    public final HomeUiState uiState;
    public final int accountIndex;
    public final Callback onAccountSelected;
    public final NullaryFunction onAddAccount;
    public final MutableState accountsState;
    public final NullaryFunction onSync;
    public final NullaryFunction onSettings;
    public final NullaryFunction onLogout;
    public final NullaryFunction onDelete;
    public final boolean isLoading;
    public final Callback onRefresh;
    public final NullaryFunction onDismiss;

    /**
     * Several fields keep an argument under another name: onSync holds onNavigateToHome, onDismiss
     * holds onSyncNow, isLoading holds isVisible and stateFlow holds showState. invoke passes
     * fields by position, so the field, not its name, decides which screen slot receives a value.
     */
    public AccountHubContent(HomeUiState hubUiState, int selectedAccountIndex, Callback onSwitchAccount, NullaryFunction onNavigateToAddAccount, MutableState showAccounts, NullaryFunction onNavigateToHome, NullaryFunction onNavigateToSettings, NullaryFunction onSignOut, NullaryFunction onDeleteAccount, MutableState showState, boolean isVisible, Callback callback, MutableState showSync, NullaryFunction onSyncNow, Callback callback2, ValueProvider validateSubscriptions, ThemeProvider theme) {
        this.uiState = hubUiState;
        this.accountIndex = selectedAccountIndex;
        this.onAccountSelected = onSwitchAccount;
        this.onAddAccount = onNavigateToAddAccount;
        this.accountsState = showAccounts;
        this.onSync = onNavigateToHome;
        this.onSettings = onNavigateToSettings;
        this.onLogout = onSignOut;
        this.onDelete = onDeleteAccount;
        this.stateFlow = showState;
        this.isLoading = isVisible;
        this.onRefresh = callback;
        this.syncFlow = showSync;
        this.onDismiss = onSyncNow;
        this.onSwitch = callback2;
        this.isPrimaryDevice = validateSubscriptions;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // zR is false only when the low two flag bits equal 2. Together with bit 0, it lets
        // shouldExecute decide whether the body runs or the group is skipped in the else branch.
        boolean zR = (iIntValue & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(iIntValue & 1, zR)) {
            HomeUiState uiState = this.uiState;
            String userInitials = uiState.getUserInitials();
            MutableState mutableState = this.accountsState;
            boolean zF = composerImpl.changed(mutableState);
            Object objO = composerImpl.rememberedValue();
            Object composerEmptySlot = ComposerEmpty.EMPTY;
            // The handler is rebuilt when the wrapped state changed, or when the slot is still
            // empty on first composition. Otherwise the stored instance is reused, so the screen
            // gets the same lambda across recompositions.
            if (zF || objO == composerEmptySlot) {
                objO = new ClickLambda(mutableState, (byte) 27);
                composerImpl.updateRememberedValue(objO);
            }
            NullaryFunction nullaryFunction = (NullaryFunction) objO;
            MutableState mutableState2 = this.stateFlow;
            boolean zF2 = composerImpl.changed(mutableState2);
            Object objO2 = composerImpl.rememberedValue();
            if (zF2 || objO2 == composerEmptySlot) {
                // The three handlers differ only in the state they wrap and the byte passed with
                // it.
                objO2 = new ClickLambda(mutableState2, (byte) 28);
                composerImpl.updateRememberedValue(objO2);
            }
            NullaryFunction nullaryFunction2 = (NullaryFunction) objO2;
            MutableState mutableState3 = this.syncFlow;
            boolean zF3 = composerImpl.changed(mutableState3);
            Object objO3 = composerImpl.rememberedValue();
            if (zF3 || objO3 == composerEmptySlot) {
                objO3 = new ClickLambda(mutableState3, (byte) 29);
                composerImpl.updateRememberedValue(objO3);
            }
            NullaryFunction nullaryFunction3 = (NullaryFunction) objO3;
            Callback callback = this.onSwitch;
            // The bitwise | makes changed() run for all three inputs. Each call consumes a
            // composer slot, so short-circuiting would shift the slots read on the next
            // recomposition.
            boolean zF4 = composerImpl.changed(callback) | composerImpl.changed(uiState);
            ValueProvider validateSubscriptions = this.isPrimaryDevice;
            zF4 = zF4 | composerImpl.changed(validateSubscriptions);
            Object objO4 = composerImpl.rememberedValue();
            if (zF4 || objO4 == composerEmptySlot) {
                objO4 = new DispatchLambda2(callback, uiState, validateSubscriptions, (byte) 19);
                composerImpl.updateRememberedValue(objO4);
            }
            NullaryFunction nullaryFunction4 = (NullaryFunction) objO4;
            ContentHolder contentHolder = new ContentHolder(this.theme, (byte) 1);
            // Remembered under a fixed key, so the theme content keeps one lambda identity while
            // ContentHolder supplies the theme.
            ContentLambda5 contentLambdaW = ComposableLambda.rememberLambda(2142819227, contentHolder, composerImpl);
            int i2 = this.accountIndex;
            Callback callback2 = this.onAccountSelected;
            NullaryFunction nullaryFunction5 = this.onAddAccount;
            NullaryFunction nullaryFunction6 = this.onSync;
            NullaryFunction nullaryFunction7 = this.onSettings;
            NullaryFunction nullaryFunction8 = this.onLogout;
            NullaryFunction nullaryFunction9 = this.onDelete;
            boolean reportError = this.isLoading;
            Callback callback3 = this.onRefresh;
            NullaryFunction nullaryFunction10 = this.onDismiss;
            // Positions are fixed by AccountHubScreen: onSync goes sixth, the stateFlow handler
            // tenth and onDismiss fifteenth. Two slots are null, and the three trailing ints are
            // flag words for the composer.
            AccountHubScreenKt.AccountHubScreen(i2, userInitials, callback2, nullaryFunction5, nullaryFunction, nullaryFunction6, nullaryFunction7, nullaryFunction8, nullaryFunction9, nullaryFunction2, null, reportError, callback3, nullaryFunction3, nullaryFunction10, nullaryFunction4, null, contentLambdaW, composerImpl, 0, 12582912, 66560);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
