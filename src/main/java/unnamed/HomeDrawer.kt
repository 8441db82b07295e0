package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import org.zenvira.kashcal.ui.components.CalendarDrawer
import org.zenvira.kashcal.ui.components.DeviceCalendarVisibilityAction
import org.zenvira.kashcal.ui.components.LocalYearPageChange
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel
import org.zenvira.kashcal.ui.viewmodels.onYearPageChange

/**
 * The home scaffold's drawer, as the scaffold wraps it (UiLambda's drawer content over
 * the home state): the calendar drawer beside [content], opened from the top bar's menu button. A view or
 * settings picked closes it; a calendar's row shows or hides the calendar through the view model.
 * The drawer lists the calendars' groups the view model keeps (`calendarGroups`, as UiLambda reads them);
 * a device calendar's row shows or hides it through DeviceCalendarVisibilityAction.
 * The scaffold's content also gets the year view's page change (the year on view loads its dots).
 */
@Composable
fun HomeDrawer(
    state: HomeUiState,
    drawerState: DrawerState,
    onViewModeChange: Callback,
    onSettingsClick: NullaryFunction,
    content: @Composable () -> Unit,
) {
    val model: HomeViewModel = viewModel()
    val scope = rememberCoroutineScope()
    ModalNavigationDrawer(
        drawerContent = {
            // Back closes the open drawer (its sheet is not handed the drawer state that would), before the home's own back.
            BackHandler(drawerState.isOpen) { scope.launch { drawerState.close() } }
            CalendarDrawer(
                state.viewMode, state.calendarGroups, state.deviceCalendarsEnabled, state.enabledDeviceCalendars,
                state.hiddenDeviceCalendarIds, state.mutedDeviceCalendarIds, state.deviceRemindersEnabled,
                { mode -> scope.launch { drawerState.close() }; onViewModeChange.invoke(mode) },
                { id -> model.toggleCalendarVisibility(id) },
                { calendar -> DeviceCalendarVisibilityAction(model::toggleDeviceCalendarVisibility, calendar).toggle() },
                { scope.launch { drawerState.close() }; onSettingsClick.invoke() },
            )
        },
        drawerState = drawerState,
        content = { CompositionLocalProvider(LocalYearPageChange provides { year -> model.onYearPageChange(year) }, content = content) },
    )
}
