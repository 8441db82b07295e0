package org.zenvira.kashcal

import android.content.Intent
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.domain.reader.PendingInvitation
import org.zenvira.kashcal.ui.components.ScopeOption
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.ui.components.CalendarEvent
import org.zenvira.kashcal.ui.viewmodels.DateFilter
import org.zenvira.kashcal.ui.viewmodels.PendingAction
import org.zenvira.kashcal.ui.viewmodels.PendingDelete
import org.zenvira.kashcal.ui.viewmodels.SearchTab
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.ui.viewmodels.agendaScrollHandled
import org.zenvira.kashcal.ui.viewmodels.closeDayDetail
import org.zenvira.kashcal.ui.viewmodels.confirmDeleteDevice
import org.zenvira.kashcal.ui.viewmodels.closeSearch
import org.zenvira.kashcal.ui.viewmodels.closeSearchDatePicker
import org.zenvira.kashcal.ui.viewmodels.dropEvent
import org.zenvira.kashcal.ui.viewmodels.moveDayDetail
import org.zenvira.kashcal.ui.viewmodels.openDayDetail
import org.zenvira.kashcal.ui.viewmodels.openSearchDatePicker
import org.zenvira.kashcal.ui.viewmodels.pickSearchDay
import org.zenvira.kashcal.ui.viewmodels.plannerScrollHandled
import org.zenvira.kashcal.ui.viewmodels.selectSearchDateFilter
import org.zenvira.kashcal.ui.viewmodels.selectSearchTab
import org.zenvira.kashcal.ui.viewmodels.setSearchIncludeHidden
import org.zenvira.kashcal.ui.viewmodels.setPlannerZoom
import org.zenvira.kashcal.ui.viewmodels.setWeekViewHourHeight
import org.zenvira.kashcal.ui.viewmodels.setWeekViewScroll
import org.zenvira.kashcal.ui.viewmodels.setWeekViewScrollMinutes
import org.zenvira.kashcal.ui.viewmodels.showPlannerPage
import org.zenvira.kashcal.ui.viewmodels.showSearchDateMenu
import org.zenvira.kashcal.ui.viewmodels.showTimeGridPage
import org.zenvira.kashcal.ui.viewmodels.todayShown
import org.zenvira.kashcal.ui.viewmodels.toggleAgendaWeekBar
import org.zenvira.kashcal.ui.viewmodels.toggleAllDayRows
import org.zenvira.kashcal.ui.viewmodels.toggleDayWeekBar
import org.zenvira.kashcal.ui.viewmodels.weekViewNavigationConsumed
import unnamed.BinaryFunction
import unnamed.Callback
import unnamed.NullaryFunction
import unnamed.RecentChangeQuickViewLambda
import unnamed.ThreeArgLambda

/**
 * The home screen's actions as its root lambda (HomeScreenContent3) takes them: each a hand-on to
 * the view model or the activity. An app event opens its quick view; a device event opens its
 * day's sheet, which lists it (the device quick view takes the device row, which these callers do
 * not hold).
 */
internal class HomeActions(activity: MainActivity) {
    private val vm = activity.homeViewModel

    private fun dayOf(code: Int) = LocalDate.of(code / 10000, code % 10000 / 100, code % 100)

    val date = Callback { vm.navigateToDate(it as LocalDate) }
    val remindersNotNow = NullaryFunction { vm._uiState.value = vm._uiState.value.copy(remindersOffBannerCount = null); Unit }
    val remindersTurnOn = NullaryFunction { activity.turnOnNotifications() }
    /** An app event's quick view (part views' EventQuickViewSheet), at the occurrence tapped. */
    val openRoomEvent = BinaryFunction { event, start -> activity.sheets.run { quickViewEvent.value = event as CalendarEvent; quickViewOccurrenceTs.value = start as Long?; showQuickViewSheet.value = true } }
    /** A device event's quick view; a row of another kind opens its day's sheet. */
    val openDeviceEvent = Callback {
        if (it is DisplayEvent.Device) activity.sheets.run { deviceQuickViewEvent.value = it; showDeviceQuickViewSheet.value = true }
        else vm.openDayDetail((it as DisplayEvent).startTs)
    }
    val closeDay = NullaryFunction { vm.closeDayDetail() }
    /** Pull to refresh: the spinner shows until SyncStatusCollector sees the sync of every account end. */
    val refresh = NullaryFunction { vm._uiState.update { it.copy(showRefreshSpinner = true) }; vm.syncScheduler.syncAllAccounts() }
    val searchQuery = BinaryFunction { query, _ -> vm.setSearchQuery(query as String) }
    val searchOpen = NullaryFunction { vm.activateSearch() }
    val searchClose = NullaryFunction { vm.closeSearch() }
    val searchClear = NullaryFunction { vm.setSearchQuery("") }
    val viewMode = Callback { vm.setViewMode(it as ViewMode) }
    val settings = NullaryFunction { activity.startActivity(Intent(activity, SettingsActivity::class.java)) }
    val today = NullaryFunction { vm.goToToday() }
    val todayShown = NullaryFunction { vm.todayShown() }
    val dayOffset = Callback { vm.moveDayDetail(it as Int) }
    val openDay = Callback { vm.openDayDetail(it as Long) }

    /**
     * The floating button: quick add while the "Quick event add" setting is on (its "More options" opens the
     * form), else the new-event form, queued as the widget's "+" is (at the top of the next hour).
     */
    val newEvent = NullaryFunction {
        activity.lifecycleScope.launch {
            val quickAdd = vm.dataStore.quickAddEnabled.first()
            vm._uiState.update { it.copy(pendingAction = if (quickAdd) PendingAction.OpenQuickAdd else PendingAction.CreateEvent()) }
        }
        Unit
    }

    /**
     * The day sheet's "+ New event": the sheet closes and the new-event form opens on that day
     * (its start, epoch millis), at the top of the next hour as [newEvent]'s, as the root's createAt does for a time slot.
     */
    val newEventOnDay = Callback { dayMs ->
        val zone = vm.zoneSource.zone.value
        val hour = (LocalTime.now(zone).hour + 1).coerceAtMost(23)
        val start = Instant.ofEpochMilli(dayMs as Long).atZone(zone).toLocalDate().atTime(hour, 0).atZone(zone).toInstant().toEpochMilli()
        vm.closeDayDetail()
        vm._uiState.update { it.copy(pendingAction = PendingAction.CreateEvent(start)) }
    }
    val monthDay = Callback { date ->
        vm.navigateToDate(date as LocalDate)
        vm.openDayDetail(vm.uiState.value.selectedDate)
    }

    /** A pinch in the time grid: the view of that many days, on [date]. */
    val pinchViewSwitch = BinaryFunction { days, date ->
        vm.setViewMode(
            when (days as Int) {
                1 -> ViewMode.DAY
                3 -> ViewMode.THREE_DAYS
                else -> ViewMode.WEEK
            }
        )
        vm.navigateToDate(date as LocalDate)
    }

    /** A planner day header (a date: its day view) or a settled time-grid page (its index). */
    val anchor = Callback { value ->
        when (value) {
            is LocalDate -> {
                vm.setViewMode(ViewMode.DAY)
                vm.navigateToDate(value)
            }
            is Int -> vm.showTimeGridPage(value)
        }
    }
    val viewingMonth = BinaryFunction { year, month -> vm.setViewingMonth(year as Int, month as Int) }
    val plannerPage = Callback { vm.showPlannerPage(it as Int) }
    val plannerScrollHandled = NullaryFunction { vm.plannerScrollHandled() }
    val plannerZoom = Callback { vm.setPlannerZoom(it as Float) }
    val agendaScrollHandled = NullaryFunction { vm.agendaScrollHandled() }
    val allDayToggle = NullaryFunction { vm.toggleAllDayRows() }
    val weekLabel = NullaryFunction { vm.toggleDayWeekBar() }
    val agendaWeekBar = NullaryFunction { vm.toggleAgendaWeekBar() }
    val weekNavigationConsumed = NullaryFunction { vm.weekViewNavigationConsumed() }
    val hourHeight = Callback { vm.setWeekViewHourHeight(it as Float) }
    val scrollPosition = Callback { vm.setWeekViewScroll(it as Int) }
    val scrollMinutes = Callback { vm.setWeekViewScrollMinutes(it as Int) }
    val weekStripDay = Callback { vm.navigateToDate(dayOf(it as Int)) }
    val drop = ThreeArgLambda<Any?, Any?, Any?> { event, date, minutes -> vm.dropEvent(event as DisplayEvent, date as LocalDate, minutes as Int) }

    // The search page (the top bar's SearchTopRow, the body's SearchContent): the query typed, the chips, date menu and
    // hidden hits; a hit opens as [openRoomEvent] does.
    val searchQueryChange = Callback { vm.setSearchQuery(it as String) }
    val searchTab = Callback { vm.selectSearchTab(it as SearchTab) }
    val searchDateMenuOpen = NullaryFunction { vm.showSearchDateMenu(true) }
    val searchDateMenuDismiss = NullaryFunction { vm.showSearchDateMenu(false) }
    val searchDateFilter = Callback { vm.selectSearchDateFilter(it as DateFilter) }
    val searchCustomRange = NullaryFunction { vm.openSearchDatePicker() }
    val searchIncludeHidden = Callback { vm.setSearchIncludeHidden(it as Boolean) }
    /** The search's day picker (the scaffold's): a day picked, the picker closed. */
    val searchDay = Callback { vm.pickSearchDay(it as Long) }
    val searchDatePickerClose = NullaryFunction { vm.closeSearchDatePicker() }

    // The scaffold's sheets and pickers (HomeScreenContent2's positions).
    /** The Inbox's reply: the invitation and the partstat picked. */
    val inboxReply = BinaryFunction { invitation, partstat -> vm.replyRsvp((invitation as PendingInvitation).event.id, partstat as String) }
    val inboxOpen = NullaryFunction { vm._uiState.update { it.copy(isInvitationInboxOpen = true) } }
    val inboxClose = NullaryFunction { vm._uiState.update { it.copy(isInvitationInboxOpen = false) } }

    /** The scope picked for a held drop of a repeating event: the move at the dropped time, in that scope. */
    val dragScope = Callback { option ->
        val pending = vm.uiState.value.pendingDragReschedule ?: return@Callback Unit
        vm._uiState.update { it.copy(pendingDragReschedule = null) }
        val event = pending.displayEvent
        val start = pending.targetDate.atStartOfDay().plusMinutes(pending.targetStartMinutes.toLong()).atZone(vm.zoneSource.zone.value).toInstant().toEpochMilli()
        vm.moveEvent(event, start, start + (event.endTs - event.startTs), (option as ScopeOption).scope)
    }
    val dragScopeDismiss = NullaryFunction { vm._uiState.update { it.copy(pendingDragReschedule = null) } }
    /** The scope picked for a held form save of a repeating event: the save in that scope. */
    val formScope = Callback { option -> vm.uiState.value.pendingFormSave?.let { activity.saveEventForm(it, (option as ScopeOption).scope) }; Unit }
    val formScopeDismiss = NullaryFunction { vm.setPendingFormSave(null) }
    /** The scope picked for a held delete of a repeating event: the delete in that scope. */
    val deleteScope = Callback { option ->
        (vm.uiState.value.pendingDelete as? PendingDelete.Room)?.let { pending ->
            activity.lifecycleScope.launch { activity.deleteAppEvent(pending.event.id, pending.occurrenceTs, (option as ScopeOption).scope) }
        }
        (vm.uiState.value.pendingDelete as? PendingDelete.Device)?.let { pending ->
            activity.lifecycleScope.launch { vm.confirmDeleteDevice((option as ScopeOption).scope, pending) }
        }
        vm._uiState.update { it.copy(pendingDelete = null) }
    }
    val deleteScopeDismiss = NullaryFunction { vm._uiState.update { it.copy(pendingDelete = null) } }

    /** A date picked in the jump-to-date picker: the views go there. */
    val datePicked = Callback { millis ->
        vm._uiState.update { it.copy(showWeekViewDatePicker = false) }
        vm.navigateToDate(Instant.ofEpochMilli(millis as Long).atZone(vm.zoneSource.zone.value).toLocalDate())
    }
    val datePickerDismiss = NullaryFunction { vm._uiState.update { it.copy(showWeekViewDatePicker = false) } }
    val insights = NullaryFunction { vm.setViewMode(ViewMode.INSIGHTS) }

    // The recent changes sheet (open while HomeUiState.showRecentChanges): a change's row opens its quick view
    // through RecentChangeQuickViewLambda (which closes the sheet); a dismiss closes it.
    val recentChangeOpen = Callback { item ->
        activity.lifecycleScope.launch {
            activity.sheets.run {
                RecentChangeQuickViewLambda(activity, item as RecentChangeItem, { quickViewEvent.value = it }, { quickViewOccurrenceTs.value = it }, { showQuickViewSheet.value = it })
            }
        }
        Unit
    }
    val recentChangesClose = NullaryFunction { vm.closeRecentChanges() }
    // Its Clear all and Undo (the ids Clear all took).
    @Suppress("UNCHECKED_CAST")
    val recentChangesClear = Callback { ids -> vm.dismissRecentChanges(ids as List<Long>) }
    @Suppress("UNCHECKED_CAST")
    val recentChangesRestore = Callback { ids -> vm.restoreRecentChanges(ids as List<Long>) }

    // First-run onboarding: a setup choice hides it and opens the settings at that setup
    // (SettingsActivity.EXTRA_ONBOARDING_ROUTE); "Use offline" completes it.
    val onboardingRoute = Callback { route ->
        vm.hideOnboarding()
        activity.startActivity(Intent(activity, SettingsActivity::class.java)
            .putExtra(SettingsActivity.EXTRA_ONBOARDING_ROUTE, (route as org.zenvira.kashcal.ui.viewmodels.OnboardingRoute).name))
    }
    val onboardingOffline = NullaryFunction { vm.completeOnboarding() }
}

/** No-ops for the root's positions whose screens are not in yet (the scaffold's sheets and pickers, search, year view, event form). */
internal object waiting {
    val action = NullaryFunction { Unit }
    val callback = Callback { Unit }
    val pair = BinaryFunction { _, _ -> Unit }
}
