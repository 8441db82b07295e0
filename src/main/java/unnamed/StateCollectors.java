package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** The code's name for collectAsState (SnapshotStateKt); the State is handed out as a StateRef. */
public final class StateCollectors {
    private StateCollectors() {
    }

    /** collectAsState() of a StateFlow */
    public static StateRef collect(Object stateFlow, androidx.compose.runtime.Composer composer) {
        return StateRef.of(SnapshotStateKt.collectAsState((StateFlow) stateFlow, EmptyCoroutineContext.INSTANCE,
                composer, 0, 0));
    }

    /** collectAsState(initial) of a Flow; changed carries the flow's and the initial value's bits */
    public static StateRef collectWithInitial(Object flow, Object initial, androidx.compose.runtime.Composer composer,
            int changed) {
        return StateRef.of(SnapshotStateKt.collectAsState((Flow) flow, initial, EmptyCoroutineContext.INSTANCE,
                composer, changed, 0));
    }

    /**
     * The device calendars page as AccountSettingsScreenKt calls it
     * (SettingsSheetsKt.DeviceCalendarsPage draws it).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void DeviceCalendarsSection(boolean enabled, boolean readGranted, java.util.List calendars,
            java.util.Set enabledIds, NullaryFunction onBack, Callback onToggleAll, vy1 onToggle,
            NullaryFunction requestPermission, NullaryFunction refresh, androidx.compose.runtime.Composer composer,
            int changed) {
        SettingsSheetsKt.DeviceCalendarsPage(enabled, readGranted, calendars, enabledIds, onBack, onToggleAll, onToggle,
                requestPermission, refresh, composer, 0);
    }
}
