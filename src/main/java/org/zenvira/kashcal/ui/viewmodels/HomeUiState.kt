package org.zenvira.kashcal.ui.viewmodels

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.domain.changes.RecentChangeItem
import org.zenvira.kashcal.ui.components.SyncBannerState
import unnamed.AccountModel

/**
 * The state of the home screen, one immutable snapshot per change.
 *
 * [viewingMonth] is zero-based like every month the HomeViewModel helpers pass around; day codes
 * are yyyyMMdd Ints; [selectedDate] and [dayDetailDate] are epoch milliseconds, 0 meaning unset.
 */
data class HomeUiState(
    // View and date
    val viewMode: ViewMode = ViewMode.MONTH,
    val selectedDate: Long = 0L,
    val viewingYear: Int = 0,
    val viewingMonth: Int = 0,
    val weekViewPagerPosition: Int = 0,
    /** The time grid (day, 3-day, week): its last vertical scroll (px) and the minute of the day it
     *  rested at, its hour height (dp), a page it is asked to show, its all-day rows expanded. */
    val weekViewScrollPosition: Int = 0,
    val weekViewSavedScrollMinutes: Int? = null,
    val weekViewHourHeight: Float = 60f,
    val pendingWeekViewPagerPosition: Int? = null,
    val allDayRowsExpanded: Boolean = false,
    /** The day view's week strip shown above the grid. */
    val dayWeekBarExpanded: Boolean = false,
    val plannerWeekPagerPosition: Int = org.zenvira.kashcal.ui.components.weekview.WeekViewUtils.CENTER_PAGE,
    /** The planner: a page it is asked to show, and its text zoom. */
    val pendingPlannerPagerPosition: Int? = null,
    val plannerZoom: Float = 1f,
    /** The agenda: asked to go back to its top; its week bar shown above the list. */
    val pendingScrollAgendaToTop: Boolean = false,
    val agendaWeekBarExpanded: Boolean = false,
    val plannerAnchorDayCode: Int? = null,
    val pendingNavigateToToday: Boolean = false,
    val pendingNavigateToMonth: MonthKey? = null,
    val pendingAction: PendingAction? = null,
    val showWeekViewDatePicker: Boolean = false,

    // Month grid dots: "yyyy-MM" -> day of month -> dot colors
    val eventDots: ImmutableMap<String, ImmutableMap<Int, ImmutableList<Int>>> = persistentMapOf(),
    val loadedMonths: Set<Int> = emptySet(),
    val loadedYears: PersistentSet<Int> = persistentSetOf(),

    // Day caches (day sheet and day pager)
    val dayEventsCache: Map<Int, Any?> = emptyMap(),
    val loadedDayCodes: Set<Int> = emptySet(),
    val cacheRangeCenter: Int = 0,
    val pagerEvents: Any? = null,
    val dayPagerCenterDateMs: Long = 0L,
    val dayPagerDayCodes: PersistentSet<Int> = persistentSetOf(),

    // Selected-day detail
    val isDayDetailOpen: Boolean = false,
    val dayDetailDate: Long = 0L,
    val showDayDetailSheet: Boolean = false,

    // Loading, sync and banners
    val isLoading: Boolean = true,
    val isConfigured: Boolean = false,
    val isSyncing: Boolean = false,
    val showRefreshSpinner: Boolean = false,
    val showSyncBanner: Boolean = false,
    val syncBannerState: SyncBannerState = SyncBannerState.Syncing,
    val errorBarMessage: String? = null,
    val snackbarMessage: String? = null,
    /** The snackbar's action ("View") and what it does, or null for a plain message. */
    val snackbarActionLabel: String? = null,
    val snackbarAction: (() -> Unit)? = null,
    /** Number of calendars whose reminders are off, or null when the banner is not due. */
    val remindersOffBannerCount: Int? = null,
    val userInitials: String? = null,

    // Search
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    val showSearchDatePicker: Boolean = false,
    val searchDateRangeStart: Long? = null,
    /** The search page (its body, SearchContent): the results, the chosen tab and date filter, the
     *  date chip's menu open, hidden calendars' hits shown. */
    val searchState: SearchResultsState = SearchResultsState.TooShort,
    val searchTab: SearchTab = SearchTab.UPCOMING,
    val searchDateFilter: DateFilter? = null,
    val showSearchDateMenu: Boolean = false,
    val searchIncludeHidden: Boolean = false,

    // Sheets and pending confirmations
    val isInvitationInboxOpen: Boolean = false,
    val pendingDragReschedule: PendingDragReschedule? = null,
    val pendingFormSave: PendingFormSave? = null,
    val pendingDelete: PendingDelete? = null,
    val recentChanges: ImmutableList<RecentChangeItem> = persistentListOf(),
    val showRecentChanges: Boolean = false,
    /** First-run onboarding: shown at start while its gate holds, until completed or a setup choice is taken. */
    val showOnboarding: Boolean = false,

    // Calendars
    val calendars: ImmutableList<Calendar> = persistentListOf(),
    val groupedCalendars: ImmutableList<AccountModel> = persistentListOf(),
    val deviceCalendarGroups: ImmutableList<AccountModel> = persistentListOf(),
    val validatedDefaultCalendar: DefaultCalendar? = null,
    val enabledCalendarIds: ImmutableList<String> = persistentListOf(),

    // Device calendars
    val deviceCalendarsEnabled: Boolean = false,
    val deviceRemindersEnabled: Boolean = false,
    val hasDeviceCalendarPermission: Boolean = false,
    val hasAnyDeviceCalendarPermission: Boolean = false,
    val deviceCalendars: ImmutableList<Any?> = persistentListOf(),
    val enabledDeviceCalendarIds: ImmutableSet<Long> = persistentSetOf(),
    val enabledMirrorIds: ImmutableSet<Long> = persistentSetOf(),
    val hiddenDeviceCalendarIds: ImmutableSet<Long> = persistentSetOf(),
    val mutedDeviceCalendarIds: ImmutableSet<Long> = persistentSetOf(),

    // Display settings
    val weekStartDay: Int = 1,
    val showWeekNumbers: Boolean = false,
    val showEventEmojis: Boolean = true,
    val showEventDescription: String = "",
    val displayEventTimezone: Boolean = false,
    val pinnedColorOverrides: ImmutableMap<String, Int> = persistentMapOf(),
    val locale: String = "",
    val showEventsFromAllCalendars: Boolean = false,
    val alternateCalendarDays: Boolean = false,
    val alternateCalendarEvents: Boolean = false,
    val focusedCalendarEnabled: Boolean = false,
) {
    /** The first day of the week the views start on (1..7 ISO, 0 the locale's), set as [weekStartDay]. */
    val firstDayOfWeek: Int get() = weekStartDay

    // The drawer: the calendars by account and the enabled device calendars, filled as [groupedCalendars]
    // (CalendarsCollector) and [deviceCalendars] (DeviceCalendarDrawerStateCollector12), read under UiLambda's names.
    val calendarGroups: ImmutableList<AccountModel> get() = groupedCalendars
    val enabledDeviceCalendars: ImmutableList<Any?> get() = deviceCalendars
}
