/*
 * A two-argument composable callback with five kinds, each set by its own constructor. Each
 * constructor stores its arguments in the generic slots first through fourth, plus flags and
 * enabled. invoke casts the slots back for the kind and calls the matching composable: agenda
 * list, month widget content, calendar row, settings onboarding content, or a sheet. The slot each
 * argument lands in must match the cast in invoke, because a mismatch only shows up as a
 * ClassCastException when the callback runs.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import android.content.Context;

import org.zenvira.kashcal.SettingsActivity;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.model.LocalCalendarSummary;
import org.zenvira.kashcal.ui.components.AgendaListModel;
import org.zenvira.kashcal.ui.viewmodels.OnboardingRoute;
import org.zenvira.kashcal.widget.MonthWidget;
import org.zenvira.kashcal.widget.WidgetColorConfig;
import org.zenvira.kashcal.widget.WidgetDataRepository;
import androidx.compose.foundation.lazy.LazyListState;

public final class RouteActionLambda implements TwoArgLambda {
    public final Object first;
    /**
     * Kinds 0, 1 and 3 pass this to their composable as an ordinary parameter. Kinds 2 and 4 OR it
     * with 1 to build the change flags.
     */
    public final int flags;
    public final boolean enabled;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final byte kind;

    /**
     * ignoredFlags is not stored, and kind 0 always computes its change flags from the constant 1.
     */
    public RouteActionLambda(AgendaListModel agendaListModel, int flags, LazyListState agendaListState, boolean enabled, String text, Callback callback, int ignoredFlags) {
        this.kind = (byte) 0;
        this.first = agendaListModel;
        this.flags = flags;
        this.second = agendaListState;
        this.enabled = enabled;
        this.third = text;
        this.fourth = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                AgendaListModel agendaListModel = (AgendaListModel) this.first;
                LazyListState agendaListState = (LazyListState) this.second;
                String text = (String) this.third;
                Callback callback = (Callback) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = BitMaskUtil.updateChangedFlags(1);
                HomeScreenComponents.agendaList(agendaListModel, this.flags, agendaListState, this.enabled, text, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                KashCalDataStore kashCalDataStore = (KashCalDataStore) this.first;
                WidgetDataRepository widgetDataRepository = (WidgetDataRepository) this.second;
                WidgetColorConfig widgetColorConfig = (WidgetColorConfig) this.third;
                Context context = (Context) this.fourth;
                Composer composer = (Composer) obj;
                // Kinds 1 and 3 forward the caller's Integer unchanged as the composable's flags.
                int intValue = (Integer) obj2;
                return MonthWidget.monthContent(this.flags, kashCalDataStore, this.enabled, widgetDataRepository, widgetColorConfig, context, composer, intValue);
            }
            case 2: {
                LocalCalendarSummary localCalendarSummary = (LocalCalendarSummary) this.first;
                String text = (String) this.third;
                NullaryFunction action = (NullaryFunction) this.second;
                RowStyle rowStyle = (RowStyle) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on, so flags 6 becomes 7 before updateChangedFlags.
                int changed = BitMaskUtil.updateChangedFlags(this.flags | 1);
                LayoutResult.calendarRow(localCalendarSummary, text, this.enabled, action, rowStyle, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                SettingsActivity settingsActivity = (SettingsActivity) this.first;
                BottomSheetHandle sheetState = (BottomSheetHandle) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                OnboardingRoute onboardingRoute = (OnboardingRoute) this.fourth;
                boolean enabled = this.enabled;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SettingsActivity.onboardingContent(settingsActivity, sheetState, scope, this.flags, enabled, onboardingRoute, composer, intValue);
            }
            default: {
                SheetLayout sheetLayout = (SheetLayout) this.first;
                NullaryFunction action = (NullaryFunction) this.second;
                SheetColors sheetColors = (SheetColors) this.third;
                ContentLambda5 content = (ContentLambda5) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same as kind 2: flags 4 becomes 5 before updateChangedFlags.
                int changed = BitMaskUtil.updateChangedFlags(this.flags | 1);
                SheetComponents.sheet(this.enabled, sheetLayout, action, sheetColors, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public RouteActionLambda(int flags, KashCalDataStore kashCalDataStore, boolean enabled, WidgetDataRepository widgetDataRepository, WidgetColorConfig widgetColorConfig, Context context) {
        this.kind = (byte) 1;
        this.flags = flags;
        this.first = kashCalDataStore;
        this.enabled = enabled;
        this.second = widgetDataRepository;
        this.third = widgetColorConfig;
        this.fourth = context;
    }

    /**
     * The text goes into the third slot and the action into the second, not in argument order.
     * Case 2 reads them back from the same slots.
     */
    public RouteActionLambda(LocalCalendarSummary localCalendarSummary, String text, boolean enabled, NullaryFunction action, RowStyle rowStyle, int flags) {
        this.kind = (byte) 2;
        this.first = localCalendarSummary;
        this.third = text;
        this.enabled = enabled;
        this.second = action;
        this.fourth = rowStyle;
        this.flags = flags;
    }

    public RouteActionLambda(boolean enabled, SheetLayout sheetLayout, NullaryFunction action, SheetColors sheetColors, ContentLambda5 content, int flags) {
        this.kind = (byte) 4;
        this.enabled = enabled;
        this.first = sheetLayout;
        this.second = action;
        this.third = sheetColors;
        this.fourth = content;
        this.flags = flags;
    }

    public RouteActionLambda(SettingsActivity settingsActivity, BottomSheetHandle sheetState, CoroutineScope scope, int flags, boolean enabled, OnboardingRoute onboardingRoute) {
        this.kind = (byte) 3;
        this.first = settingsActivity;
        this.second = sheetState;
        this.third = scope;
        this.flags = flags;
        this.enabled = enabled;
        this.fourth = onboardingRoute;
    }
}
