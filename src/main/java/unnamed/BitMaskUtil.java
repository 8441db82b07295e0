package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/** The code's name for several Compose runtime functions (RecomposeScopeImplKt, SnapshotStateKt). */
public final class BitMaskUtil {
    private BitMaskUtil() {
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** mutableStateOf(value) */
    public static StateRef stateOf(Object value) { return StateFactory.mutableStateOf(value); }
    public static StateRef mutableStateOf(Object value) { return StateFactory.mutableStateOf(value); }

    /** rememberUpdatedState(value) */
    public static StateRef rememberUpdated(Object value, androidx.compose.runtime.Composer composer) {
        return StateRef.of(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /**
     * The subscriptions page as AccountSettingsScreenKt calls it (the arguments in the
     * screen's order; SettingsSheetsKt.SubscriptionsPage draws the list, its switches, the add and edit dialogs and the server's feeds).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void SubscriptionsSection(java.util.List subscriptions, NullaryFunction onBack, ThreeArgLambda onAdd,
            vy1 onToggle, Callback onRemove, Callback onRefresh, FourArgLambda onUpdate, NetworkPermissionState network,
            NullaryFunction requestNetworkPermission, NullaryFunction refreshNetworkPermission, boolean hasFeedAccounts,
            NullaryFunction openFeeds, FeedsSheetState feeds, ThreeArgLambda onSubscribeFeed, Callback retryFeeds,
            NullaryFunction closeFeeds, androidx.compose.runtime.Composer composer, int changed, int changed1) {
        SettingsSheetsKt.SubscriptionsPage(subscriptions, onBack, onAdd, onToggle, onRemove, onRefresh, onUpdate, hasFeedAccounts,
                openFeeds, feeds, onSubscribeFeed, retryFeeds, closeFeeds, composer, 0, 0);
    }
}
