/*
 * Builds the home screen body each time the composer calls this three-argument function with
 * padding, composer and change flags, and returns the shared unit value. It lays out a padded
 * column with an animated sync banner and an optional reminders-off banner. Below them sits a
 * pull-to-refresh box whose inner column shows one body: a loading spinner, search results,
 * insights, year, planner, a month layout, agenda or the time grid. The constructor fields carry
 * screen state, pager and list states and callbacks. The method only reads these fields, and it
 * wraps callbacks in remembered action objects that are rebuilt only when their inputs report a
 * change. Each startNode is closed by end(true) and each startGroup by end(false), and both arms
 * of every conditional open a group so the counts stay balanced on every pass.
 */
package unnamed

import android.content.res.Configuration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.zenvira.kashcal.R
import org.zenvira.kashcal.domain.planner.PlannerWeekState
import org.zenvira.kashcal.ui.components.AgendaListModel
import org.zenvira.kashcal.ui.components.AgendaWeekBar
import org.zenvira.kashcal.ui.components.DayViewWeekStrip
import org.zenvira.kashcal.ui.components.RemindersOffBanner
import org.zenvira.kashcal.ui.components.buildAgendaListModel
import org.zenvira.kashcal.ui.components.showsRemindersOffBanner
import org.zenvira.kashcal.ui.components.weekview.WeekViewContent
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import org.zenvira.kashcal.ui.screens.insights.InsightsViewModel
import org.zenvira.kashcal.ui.viewmodels.AgendaUiState
import org.zenvira.kashcal.ui.viewmodels.HomeUiState
import org.zenvira.kashcal.ui.viewmodels.ViewMode
import org.zenvira.kashcal.ui.viewmodels.WeekEventsUiState

/**
 * Content slot of the home screen: sync and reminder banners, pull-to-refresh
 * and the body for the current view mode.
 */
class HomeScreenContent(
    val uiState: HomeUiState,
    val onRemindersBannerTap: NullaryFunction,
    val onRemindersBannerDismiss: NullaryFunction,
    val isRefreshEnabled: Boolean,
    val onRefresh: NullaryFunction,
    val displayKey: String,
    val onSearchQueryChange: BinaryFunction,
    val onSearchResultClick: UnaryFunction,
    val onSearchTabSelect: UnaryFunction,
    val onSearchStateChange: NullaryFunction,
    val onSearchDateSelect: NullaryFunction,
    val onSearchTabChange: UnaryFunction,
    val onSearchDateFilterChange: NullaryFunction,
    val onSearchIncludeHiddenChange: UnaryFunction,
    val onSearchClose: NullaryFunction,
    val onInsightsClick: UnaryFunction,
    val insightsTarget: InsightsNavigationTarget?,
    val onYearPageChange: NullaryFunction,
    val onYearMonthClick: UnaryFunction,
    val onYearDaySelect: UnaryFunction,
    val plannerWeekState: PlannerWeekState,
    val todayDayCode: Int,
    val anchorTimeMillis: Long,
    val configuration: Configuration,
    val useCompactLayout: Boolean,
    val onPlannerEventClick: UnaryFunction,
    val onPlannerDayClick: NullaryFunction,
    val onAgendaDayClick: UnaryFunction,
    val onPlannerWeekClick: UnaryFunction,
    val plannerPagerState: MutableStateHolder,
    val agendaPagerState: MutableStateHolder,
    val plannerAnchorMillis: Long?,
    val onPlannerAnchorChange: UnaryFunction,
    val onPlannerDayLongClick: UnaryFunction,
    val pagerState: PagerController,
    val zoneId: ZoneId,
    val isTwoPane: Boolean,
    val agendaListState: ListScrollState,
    val onAgendaScrollToTopHandled: NullaryFunction,
    val agendaSelectedDayState: MutableStateHolder,
    val agendaUiState: AgendaUiState,
    val onAgendaDaySelected: TaskScope,
    val onDayNavigate: BinaryFunction,
    val onWeekStripDayClick: UnaryFunction,
    val weekEventsUiState: WeekEventsUiState,
    val onWeekEventClick: UnaryFunction,
    val onWeekSwipe: NullaryFunction,
    val onAllDayToggle: NullaryFunction,
    val onTimedEventTap: UnaryFunction,
    val onAllDayEventClick: UnaryFunction,
    val onTimeSlotClick: UnaryFunction,
    val onCreateEvent: UnaryFunction,
    val onWeekScrolled: NullaryFunction,
    val weekViewBanner: TernaryFunction,
    val onWeekDayPageChange: BinaryFunction,
    val agendaEventsFlow: ValueState,
    val agendaScrollIndex: MutableStateHolder,
    val agendaScrollOffsetState: MutableStateHolder,
    val agendaExpandedState: SnapshotValue,
    val initialMonthPage: Int,
    val initialMonthOffset: Int,
    val monthEventDots: EventDotMap,
    val onMonthDayClick: UnaryFunction,
    val weekPagerState: PagerStateHolder,
    val onMonthDayLongClick: UnaryFunction,
    val onMonthWeekSelect: UnaryFunction,
    val calendarColors: Map<*, *>,
    val onMonthCellTap: UnaryFunction
) : TernaryFunction {
    // The arguments arrive untyped and are cast to their expected types at once, so an argument of
    // the wrong type fails here with ClassCastException. The method returns UnitValue.instance on
    // both the rendering path and the skip path.
    override fun invoke(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val padding = paddingArg as InnerPadding
        val composerApi = composerArg as ComposerApi
        // changed is a var because the padding check below may add bits to it before the skip
        // decision reads it.
        var changed = changedArg as Int
        val center = LayoutConstants.center
        val top = LayoutConstants.top
        // When the bits under mask 6 are zero, the caller has not said whether padding changed, so
        // the composer is asked. It ORs in 4 when padding differs from the stored value and 2 when
        // it is equal. Example: changed 0 with unchanged padding becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composerApi as ComposerRuntime).changed(padding)) 4 else 2)
        }
        // hasChanges is false only when the value under mask 0x13 is exactly 18, meaning bits 2
        // and 16 are set and bit 1 is clear. Example: changed 18 gives false. Changed 4 masks to
        // 0, which is not 18, so it gives true.
        val hasChanges = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val composer = composerApi as ComposerRuntime
        // shouldRun decides the whole method. True renders the tree below; false goes straight to
        // composer.skipToGroupEnd at the bottom without reading any field.
        val shouldRun = composer.shouldRun(forceFlag, hasChanges)
        val unit = UnitValue.instance
        if (shouldRun) {
            // fillSize is the base modifier for the root column, the refresh box, the inner
            // column, the loading box and most bodies, so each of them fills the space it is
            // given.
            val fillSize = SizeModifiers.fillMaxSize
            val paddedModifier = PaddingModifiers.padding(fillSize, padding)
            val topArrangement = Arrangements.top
            val startAlignment = LayoutConstants.start
            // For the root column node, the measure policy, local map, key hash and materialized
            // modifier are computed before startNode. A new node is then created when inserting,
            // or the existing one is reused, and the setters apply those four values. The same
            // sequence repeats for every layout node below.
            val columnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
            composer.startNode()
            val inserting = composer.inserting
            val nodeFactory = UiNodes.nodeFactory
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = LayoutConstants.setMeasurePolicy
            ComposeNodeSetter.set(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = LayoutConstants.setLocalMap
            ComposeNodeSetter.set(composer, setLocalMap, localMap)
            val setKeyHash = LayoutConstants.setCompositeKeyHash
            ComposeNodeSetter.set(composer, setKeyHash, keyHash)
            // reconcile is called only for this root node. The nested nodes set their key hash
            // through CompositeKeyHelper.setKeyHash instead.
            ComposeNodeSetter.reconcile(composer)
            val setModifier = LayoutConstants.setModifier
            ComposeNodeSetter.set(composer, setModifier, columnModifier)
            val state = uiState
            val showSyncBanner = state.showSyncBanner
            // The sync banner content is a remembered composable lambda built from the current
            // state. Visibility.animated receives showSyncBanner and this content, rather than the
            // banner being added or removed by an if.
            val syncBanner = ComposableLambdas.remember<Any>(1724939854, SyncBannerLambda(state, 11.toByte()), composer)
            val columnScope = ColumnScopeImpl.instance
            Visibility.animated(columnScope, showSyncBanner, null, null, null, null, syncBanner, composer, 1572870, 30)
            // The reminders-off banner appears only when showsRemindersOffBanner(state) is true,
            // and a null remindersOffBannerCount is passed as 0. Both arms open a group with a
            // different key, so the single end(false) after them always has a group to close.
            if (showsRemindersOffBanner(state)) {
                composer.startGroup(-1270165450)
                val remindersOffBannerCount = state.remindersOffBannerCount
                val bannerCount: Int = remindersOffBannerCount ?: 0
                ComposableCalls.RemindersOffBanner(bannerCount, onRemindersBannerTap, onRemindersBannerDismiss, null, composer, 0, 8)
            } else {
                composer.startGroup(-1301321876)
            }
            composer.end(false)
            // The refresh state is saveable, with no inputs and RefreshState.saver. Its
            // initializer factory is itself remembered the first time its slot is empty, so the
            // same factory instance is passed on later passes.
            val noInputs = arrayOfNulls<Any>(0)
            var refreshFactory = composer.rememberedValue()
            // empty is the composer's marker for a slot with nothing stored yet. Every remembered
            // value in this method is computed when its slot holds this marker, or when its change
            // check is true.
            val empty = ComposerConstants.empty
            if (refreshFactory === empty) {
                refreshFactory = RefreshStateFactory(19.toByte())
                composer.updateRememberedValue(refreshFactory)
            }
            val refreshStateInit = refreshFactory as NullaryFunction
            val refreshState = SaveableState.rememberSaveable(noInputs, RefreshState.saver, refreshStateInit, composer, 384) as RefreshState
            // Pull-to-refresh is enabled only when state.isConfigured and isRefreshEnabled are
            // both true. Example: isConfigured true with isRefreshEnabled false disables the
            // gesture, while the spinner flag still follows showRefreshSpinner.
            val refreshEnabled = state.isConfigured && isRefreshEnabled
            val showRefreshSpinner = state.showRefreshSpinner
            val threshold = RefreshDefaults.threshold
            // The refresh modifier wraps the fill-size box. The indicator itself is drawn later,
            // after the inner column closes, so it comes after the body inside the same box.
            val refreshModifier = fillSize.then(
                RefreshModifierElement(showRefreshSpinner, onRefresh, refreshEnabled, refreshState, threshold)
            )
            // This box is aligned top-start and sized by refreshModifier. It stays open until the
            // second-to-last end(true) of the method.
            val boxPolicy = BoxLayout.measurePolicy(LayoutConstants.topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = ModifierMaterializer.materialize(composer, refreshModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, boxPolicy)
            ComposeNodeSetter.set(composer, setLocalMap, boxLocalMap)
            CompositeKeyHelper.setKeyHash(boxKeyHash, composer, setKeyHash, composer)
            ComposeNodeSetter.set(composer, setModifier, boxModifier)
            // The inner column holds the single body chosen by the branches below, and it is
            // closed by the end(true) right after that chain.
            val innerColumnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerModifier = ModifierMaterializer.materialize(composer, fillSize)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, innerColumnPolicy)
            ComposeNodeSetter.set(composer, setLocalMap, innerLocalMap)
            CompositeKeyHelper.setKeyHash(innerKeyHash, composer, setKeyHash, composer)
            ComposeNodeSetter.set(composer, setModifier, innerModifier)
            // Loading takes priority over every other body, including search and the view mode.
            // While state.isLoading is true, only a centered circular progress indicator is shown.
            val loading = state.isLoading
            val modifierRoot = ModifierRoot.instance
            if (loading) {
                composer.startGroup(-1011489007)
                val loadingPolicy = BoxLayout.measurePolicy(center, false)
                val loadingKeyHash = composer.compoundKeyHash.hashCode()
                val loadingLocalMap = composer.currentCompositionLocalMap
                val loadingModifier = ModifierMaterializer.materialize(composer, fillSize)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodeSetter.set(composer, setMeasurePolicy, loadingPolicy)
                ComposeNodeSetter.set(composer, setLocalMap, loadingLocalMap)
                CompositeKeyHelper.setKeyHash(loadingKeyHash, composer, setKeyHash, composer)
                ComposeNodeSetter.set(composer, setModifier, loadingModifier)
                ProgressIndicator.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                composer.end(true)
                composer.end(false)
            } else {
                // Search results replace the view only when search is active and the query is
                // non-empty. An active search with an empty query falls through to the current
                // view mode.
                val searchActive = state.isSearchActive
                if (searchActive && state.searchQuery.length > 0) {
                    composer.startGroup(-1011147945)
                    SearchContent.show(
                        state.searchQuery, state.searchState, state.searchTab, state.searchDateFilter,
                        state.showSearchDateMenu, state.searchIncludeHidden, state.showEventEmojis, displayKey,
                        onSearchQueryChange, onSearchResultClick, onSearchTabSelect, onSearchStateChange,
                        onSearchDateSelect, onSearchTabChange, onSearchDateFilterChange,
                        onSearchIncludeHiddenChange, onSearchClose, composer, 0
                    )
                    composer.end(false)
                } else {
                    // Insights mode registers a back handler and obtains InsightsViewModel from
                    // the current ViewModelStoreOwner. It then starts the load effect and the
                    // optional target effect, and renders the insights screen with that model.
                    val viewMode = state.viewMode
                    if (viewMode == ViewMode.INSIGHTS) {
                        composer.startGroup(-1009798422)
                        // The back action is rebuilt whenever onInsightsClick or the state object
                        // changes, so it always holds the current state.
                        val backChanged = composer.changed(onInsightsClick) or composer.changed(state)
                        var backAction = composer.rememberedValue()
                        if (backChanged || backAction === empty) {
                            backAction = InsightsBackAction(onInsightsClick, state, 0.toByte())
                            composer.updateRememberedValue(backAction)
                        }
                        BackHandling.handleBack(false, backAction as NullaryFunction, composer, 0, 1)
                        val owner = ViewModelOwners.current(composer)
                        if (owner == null) {
                            // Insights needs a ViewModelStoreOwner; without one this throws
                            // IllegalStateException.
                            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        // The factory and the creation extras both come from the same owner, so
                        // the model is tied to whichever owner the composition provides at this
                        // point.
                        val factory = ViewModelFactories.remember(ComposeHelpers.factoryOf(owner), composer)
                        val extras = ComposeHelpers.extrasOf(owner)
                        val model = ViewModels.obtain(
                            ClassRefs.kotlinClass(InsightsViewModel::class.java), owner, factory, extras, composer
                        ) as InsightsViewModel
                        // The load effect is recreated when the model instance changes, and it is
                        // launched with the constant unit value as its key.
                        val modelChanged = composer.changedInstance(model)
                        var loadEffect = composer.rememberedValue()
                        if (modelChanged || loadEffect === empty) {
                            loadEffect = InsightsLoadEffect(model, null)
                            composer.updateRememberedValue(loadEffect)
                        }
                        Effects.launched(composer, loadEffect as BinaryFunction, unit)
                        // A non-null insightsTarget adds a second effect, rebuilt when the target
                        // or the model instance changes. A null target opens an empty group
                        // instead, so the end(false) after it stays balanced.
                        val target = insightsTarget
                        if (target != null) {
                            composer.startGroup(-1009447657)
                            val targetChanged = composer.changed(target) or composer.changedInstance(model)
                            var targetEffect = composer.rememberedValue()
                            if (targetChanged || targetEffect === empty) {
                                targetEffect = InsightsTargetEffect(target, model, null)
                                composer.updateRememberedValue(targetEffect)
                            }
                            Effects.launched(composer, targetEffect as BinaryFunction, unit)
                        } else {
                            composer.startGroup(-1043530576)
                        }
                        composer.end(false)
                        InsightsScreenUi.render(null, model, composer, 0)
                        composer.end(false)
                    } else {
                        // In year mode, both callbacks are wrapped in remembered actions.
                        // YearMonthClickAction holds onInsightsClick as well as onYearMonthClick,
                        // so a change to either one rebuilds it. The open-insights action depends
                        // on onInsightsClick alone.
                        if (state.viewMode == ViewMode.YEAR) {
                            composer.startGroup(-1008777778)
                            val eventDots = state.eventDots
                            val firstDayOfWeek = state.firstDayOfWeek
                            val pendingNavigateToToday = state.pendingNavigateToToday
                            val monthClickChanged = composer.changed(onYearMonthClick) or composer.changed(onInsightsClick)
                            var monthAction = composer.rememberedValue()
                            if (monthClickChanged || monthAction === empty) {
                                monthAction = YearMonthClickAction(onYearMonthClick, onInsightsClick, 0.toByte())
                                composer.updateRememberedValue(monthAction)
                            }
                            val monthClick = monthAction as BinaryFunction
                            val insightsChanged = composer.changed(onInsightsClick)
                            var openInsights = composer.rememberedValue()
                            if (insightsChanged || openInsights === empty) {
                                openInsights = InsightsOpenAction(onInsightsClick, 8.toByte())
                                composer.updateRememberedValue(openInsights)
                            }
                            val onOpenInsights = openInsights as NullaryFunction
                            YearViewUi.render(
                                eventDots, firstDayOfWeek, pendingNavigateToToday, onYearPageChange, monthClick,
                                onYearDaySelect, onOpenInsights, null, composer, 0
                            )
                            composer.end(false)
                        } else {
                            // Any mode that is neither AGENDA nor a time-grid mode lands here.
                            // This branch splits into PLANNER, MONTH_FULL and a final arm that
                            // serves every remaining mode with the month pager and a day-events
                            // panel.
                            if (state.viewMode != ViewMode.AGENDA && !state.viewMode.isTimeGrid) {
                                if (state.viewMode == ViewMode.PLANNER) {
                                    composer.startGroup(-993396229)
                                    // Planner mode reads its anchor day, pager positions, zoom and
                                    // emoji flag from state. Its week data comes from
                                    // plannerWeekState, and the screen width comes from the
                                    // Configuration field.
                                    val plannerAnchorDayCode = state.plannerAnchorDayCode
                                    val plannerWeekPagerPosition = state.plannerWeekPagerPosition
                                    val pendingPlannerPagerPosition = state.pendingPlannerPagerPosition
                                    val firstDayOfWeek = state.firstDayOfWeek
                                    val showEventEmojis = state.showEventEmojis
                                    val plannerZoom = state.plannerZoom
                                    val screenWidthDp = configuration.screenWidthDp
                                    // The anchor handler holds plannerAnchorMillis, the callback
                                    // and both pager states, so a change to any of the four
                                    // rebuilds it. The time-grid branch builds the same action
                                    // type from the state object instead of the millis value.
                                    val pagersChanged = composer.changed(plannerPagerState) or composer.changed(agendaPagerState)
                                    val anchorMillis = plannerAnchorMillis
                                    val anchorChanged = pagersChanged or composer.changed(anchorMillis) or
                                        composer.changed(onPlannerAnchorChange)
                                    var anchorAction = composer.rememberedValue()
                                    if (anchorChanged || anchorAction === empty) {
                                        anchorAction = AnchorChangeAction(
                                            anchorMillis, onPlannerAnchorChange, plannerPagerState, agendaPagerState, 8.toByte()
                                        )
                                        composer.updateRememberedValue(anchorAction)
                                    }
                                    val anchorHandler = anchorAction as UnaryFunction
                                    PlannerViewUi.render(
                                        plannerWeekState, plannerAnchorDayCode, plannerWeekPagerPosition,
                                        pendingPlannerPagerPosition, firstDayOfWeek, todayDayCode, anchorTimeMillis,
                                        displayKey, showEventEmojis, plannerZoom, screenWidthDp, useCompactLayout,
                                        onPlannerEventClick, onPlannerDayClick, onAgendaDayClick, onPlannerWeekClick,
                                        anchorHandler, onPlannerDayLongClick, fillSize, composer, 0
                                    )
                                    composer.end(false)
                                } else {
                                    if (state.viewMode == ViewMode.MONTH_FULL) {
                                        composer.startGroup(-991506314)
                                        // MONTH_FULL shows only the shared horizontal pager,
                                        // filling the area. Each page is drawn by
                                        // MonthFullPageContent from the initial page and offset,
                                        // the state, the event dots and the click callbacks.
                                        PagerUi.horizontal(
                                            pagerState, fillSize, null, null, 0, top, null, true, null, null, null, null,
                                            ComposableLambdas.remember(
                                                782816047,
                                                MonthFullPageContent(
                                                    initialMonthPage, initialMonthOffset, state, monthEventDots,
                                                    onYearMonthClick, onPlannerWeekClick, anchorTimeMillis, todayDayCode,
                                                    onMonthDayClick
                                                ),
                                                composer
                                            ),
                                            composer, 102236208, 24576, 16060
                                        )
                                        composer.end(false)
                                    } else {
                                        composer.startGroup(-989630349)
                                        // overlayState starts true and is remembered with no key,
                                        // so it is created only once. It is handed to
                                        // MonthNavigateEffect, which is launched with
                                        // pendingNavigateToMonth as its key and rebuilt whenever
                                        // the state object changes.
                                        var overlayState = composer.rememberedValue()
                                        if (overlayState === empty) {
                                            overlayState = StateFactory.mutableOf(true)
                                            composer.updateRememberedValue(overlayState)
                                        }
                                        val hideDuringNavigation = overlayState as MutableStateHolder
                                        val pendingNavigateToMonth = state.pendingNavigateToMonth
                                        val stateChanged = composer.changed(state)
                                        var navigateEffect = composer.rememberedValue()
                                        if (stateChanged || navigateEffect === empty) {
                                            navigateEffect = MonthNavigateEffect(state, hideDuringNavigation, null)
                                            composer.updateRememberedValue(navigateEffect)
                                        }
                                        Effects.launched(composer, navigateEffect as BinaryFunction, pendingNavigateToMonth)
                                        // The month content is fully transparent while the overlay
                                        // flag is true and a month navigation is pending. Example:
                                        // a true flag with a non-null pendingNavigateToMonth gives
                                        // alpha 0.0, while a false flag or a null pending value
                                        // gives 1.0. The nodes stay in the tree; only their alpha
                                        // changes.
                                        val hidden = if ((hideDuringNavigation.value as Boolean) &&
                                            state.pendingNavigateToMonth != null) 1 else 0
                                        // monthContent is built once here and passed to
                                        // MonthPagerPage in both the two-pane and the single-pane
                                        // layout.
                                        val monthContent = ComposableLambdas.remember<Any>(
                                            -801138507,
                                            MonthPageContent(state, onYearMonthClick, useCompactLayout, weekPagerState),
                                            composer
                                        )
                                        val alpha: Float
                                        if (hidden != 0) {
                                            alpha = 0.0f
                                        } else {
                                            alpha = 1.0f
                                        }
                                        val zoneChanged = composer.changed(zoneId)
                                        // This is the start of today in epoch millis. It is
                                        // computed on the first pass and again whenever zoneId
                                        // reports a change, but the computation itself uses
                                        // LocalDate.now() and ZoneId.systemDefault().
                                        var todayStart = composer.rememberedValue()
                                        if (zoneChanged || todayStart === empty) {
                                            todayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()
                                                .toEpochMilli()
                                            composer.updateRememberedValue(todayStart)
                                        }
                                        val todayMillis = (todayStart as Number).toLong()
                                        // Day pager page: today sits at 55266, other days are offset by their distance in days.
                                        val initialPage: Int
                                        // A selectedDate of 0 means the page for today is used.
                                        // Otherwise both instants become local dates and their
                                        // calendar-day difference is added, so the time of day
                                        // inside selectedDate does not move the page. Example: a
                                        // date two days after today gives 55268, and the day
                                        // before gives 55265.
                                        if (state.selectedDate != 0L) {
                                            val selectedDate = state.selectedDate
                                            val todayDate = Instant.ofEpochMilli(todayMillis)
                                                .atZone(ZoneId.systemDefault()).toLocalDate()
                                            val selectedLocalDate = Instant.ofEpochMilli(selectedDate)
                                                .atZone(ZoneId.systemDefault()).toLocalDate()
                                            initialPage = ChronoUnit.DAYS.between(todayDate, selectedLocalDate).toInt() + 55266
                                        } else {
                                            initialPage = 55266
                                        }
                                        // The page-count provider is remembered once with no key.
                                        // It is passed to PagerStates.remember along with
                                        // initialPage to create the day pager that the pane and
                                        // sheet contents both receive.
                                        var pageCount = composer.rememberedValue()
                                        if (pageCount === empty) {
                                            pageCount = PageCountProvider(17.toByte())
                                            composer.updateRememberedValue(pageCount)
                                        }
                                        val dayPager = PagerStates.remember(initialPage, 384, 2, composer, pageCount as NullaryFunction)
                                        // In the two-pane layout, a row faded by alpha holds the
                                        // month pager at weight 0.45 and a full-height surface at
                                        // weight 0.55. The pager therefore gets 45 percent of the
                                        // row width and the day-events pane gets 55 percent.
                                        if (isTwoPane) {
                                            composer.startGroup(-986381487)
                                            val rowModifier = DrawModifiers.alpha(fillSize, alpha)
                                            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, top, composer, 0)
                                            val rowKeyHash = composer.compoundKeyHash.hashCode()
                                            val rowLocalMap = composer.currentCompositionLocalMap
                                            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                                            composer.startNode()
                                            if (composer.inserting) {
                                                composer.createNode(nodeFactory)
                                            } else {
                                                composer.useNode()
                                            }
                                            ComposeNodeSetter.set(composer, setMeasurePolicy, rowPolicy)
                                            ComposeNodeSetter.set(composer, setLocalMap, rowLocalMap)
                                            CompositeKeyHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                                            ComposeNodeSetter.set(composer, setModifier, rowMaterialized)
                                            val pagerWeight = 0.45f
                                            // This weight check, and the Float.MAX_VALUE clamp in
                                            // the element below, follow the general weight rule: a
                                            // weight must be positive, and larger values are
                                            // capped. The constants used here satisfy both.
                                            if (!(0.45f > 0.0)) {
                                                Checks.illegalArgument("invalid weight; must be greater than zero")
                                            }
                                            PagerUi.horizontal(
                                                pagerState,
                                                WeightElement(if (0.45f > Float.MAX_VALUE) Float.MAX_VALUE else pagerWeight, true),
                                                null, null, 0, top, null, true, null, null, null, null,
                                                ComposableLambdas.remember(
                                                    -1436718349,
                                                    MonthPagerPage(initialMonthPage, initialMonthOffset, monthContent, 0.toByte()),
                                                    composer
                                                ),
                                                composer, 102236160, 24576, 16060
                                            )
                                            val paneWeight = 0.55f
                                            if (!(0.55f > 0.0)) {
                                                Checks.illegalArgument("invalid weight; must be greater than zero")
                                            }
                                            val paneModifier = WeightElement(
                                                if (0.55f > Float.MAX_VALUE) Float.MAX_VALUE else paneWeight, true
                                            ).then(SizeModifiers.fillMaxHeight)
                                            // The pane colour is read from the palette composition
                                            // local on each pass, so the pane follows the current
                                            // palette's surfaceColor.
                                            val paneColor = (composer.consume(PaletteLocals.localPalette) as Palette).surfaceColor
                                            SurfaceUi.render(
                                                paneModifier, CornerShapes.rounded(24.0f, 0.0f, 0.0f, 24.0f), paneColor,
                                                0L, 0.0f, 0.0f, null,
                                                ComposableLambdas.remember(
                                                    970222221,
                                                    DayEventsPaneContent(
                                                        state, dayPager, todayMillis, pagerState, initialMonthPage,
                                                        initialMonthOffset, displayKey, anchorTimeMillis, todayDayCode,
                                                        onDayNavigate, onSearchResultClick, onYearMonthClick,
                                                        onMonthDayLongClick, onMonthWeekSelect, calendarColors,
                                                        onMonthCellTap
                                                    ),
                                                    composer
                                                ),
                                                composer, 12582912, 120
                                            )
                                            // end(true) closes the row node and end(false) closes
                                            // the two-pane group.
                                            composer.end(true)
                                            composer.end(false)
                                        } else {
                                            // In the single-pane layout, a column faded by alpha
                                            // holds the month pager at full width. Below it is a
                                            // surface that takes the remaining height and holds
                                            // the day-events sheet.
                                            composer.startGroup(-983049266)
                                            val stackModifier = DrawModifiers.alpha(fillSize, alpha)
                                            val stackPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
                                            val stackKeyHash = composer.compoundKeyHash.hashCode()
                                            val stackLocalMap = composer.currentCompositionLocalMap
                                            val stackMaterialized = ModifierMaterializer.materialize(composer, stackModifier)
                                            composer.startNode()
                                            if (composer.inserting) {
                                                composer.createNode(nodeFactory)
                                            } else {
                                                composer.useNode()
                                            }
                                            ComposeNodeSetter.set(composer, setMeasurePolicy, stackPolicy)
                                            ComposeNodeSetter.set(composer, setLocalMap, stackLocalMap)
                                            CompositeKeyHelper.setKeyHash(stackKeyHash, composer, setKeyHash, composer)
                                            ComposeNodeSetter.set(composer, setModifier, stackMaterialized)
                                            PagerUi.horizontal(
                                                pagerState, SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), null, null, 0, top,
                                                null, true, null, null, null, null,
                                                ComposableLambdas.remember(
                                                    -1404932402,
                                                    MonthPagerPage(initialMonthPage, initialMonthOffset, monthContent, 1.toByte()),
                                                    composer
                                                ),
                                                composer, 102236208, 24576, 16060
                                            )
                                            // fillRemaining is applied through the columnScope
                                            // instance with fill set to true, so the sheet
                                            // stretches to whatever height the pager leaves.
                                            val sheetModifier = columnScope.fillRemaining(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), true)
                                            val sheetColor = (composer.consume(PaletteLocals.localPalette) as Palette).surfaceColor
                                            val sheetShape = CornerShapes.rounded(24.0f, 24.0f, 0.0f, 0.0f)
                                            // The sheet content takes the same arguments as the
                                            // two-pane content, minus calendarColors and
                                            // onMonthCellTap.
                                            val sheetContent = DayEventsSheetContent(
                                                state, dayPager, todayMillis, pagerState, initialMonthPage,
                                                initialMonthOffset, displayKey, anchorTimeMillis, todayDayCode,
                                                onDayNavigate, onSearchResultClick, onYearMonthClick,
                                                onMonthDayLongClick, onMonthWeekSelect
                                            )
                                            SurfaceUi.render(
                                                sheetModifier, sheetShape, sheetColor, 0L, 0.0f, 0.0f, null,
                                                ComposableLambdas.remember(-1566830232, sheetContent, composer), composer,
                                                12582912, 120
                                            )
                                            composer.end(true)
                                            composer.end(false)
                                        }
                                        // This closes the group opened at the start of this month
                                        // branch, after either layout has finished.
                                        composer.end(false)
                                    }
                                }
                            } else {
                                // Agenda and time-grid modes share one full-size column. The
                                // scroll-to-top effect is set up here, before the mode split, so
                                // it is launched in both modes.
                                composer.startGroup(-1007284229)
                                val listColumnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
                                val listKeyHash = composer.compoundKeyHash.hashCode()
                                val listLocalMap = composer.currentCompositionLocalMap
                                val listModifier = ModifierMaterializer.materialize(composer, fillSize)
                                composer.startNode()
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory)
                                } else {
                                    composer.useNode()
                                }
                                ComposeNodeSetter.set(composer, setMeasurePolicy, listColumnPolicy)
                                ComposeNodeSetter.set(composer, setLocalMap, listLocalMap)
                                CompositeKeyHelper.setKeyHash(listKeyHash, composer, setKeyHash, composer)
                                ComposeNodeSetter.set(composer, setModifier, listModifier)
                                // The effect is launched with pendingScrollAgendaToTop as its key.
                                // It is rebuilt when the state object, agendaListState or
                                // onAgendaScrollToTopHandled changes, and it holds all three.
                                val pendingScrollAgendaToTop = state.pendingScrollAgendaToTop
                                val stateChanged = composer.changed(state)
                                val listState = agendaListState
                                val listChanged = stateChanged or composer.changed(listState)
                                val scrollHandled = onAgendaScrollToTopHandled
                                val effectChanged = listChanged or composer.changed(scrollHandled)
                                var scrollEffect = composer.rememberedValue()
                                if (effectChanged || scrollEffect === empty) {
                                    scrollEffect = AgendaScrollToTopEffect(state, listState, scrollHandled, null)
                                    composer.updateRememberedValue(scrollEffect)
                                }
                                Effects.launched(composer, scrollEffect as BinaryFunction, pendingScrollAgendaToTop)
                                val currentMode = state.viewMode
                                when {
                                    currentMode == ViewMode.AGENDA -> {
                                        composer.startGroup(-249002226)
                                        // weekStartDay is set to todayDayCode on every path,
                                        // whether or not the week bar is expanded. It is then used
                                        // both as a key for the list model and as an argument to
                                        // the list.
                                        val agendaWeekBarExpanded = state.agendaWeekBarExpanded
                                        val agendaState = agendaUiState
                                        val weekStartDay: Int
                                        if (agendaWeekBarExpanded) {
                                            composer.startGroup(-248648857)
                                            // The expanded week bar reads its days from
                                            // agendaEventsFlow.value. The selected index comes
                                            // from agendaSelectedDayState and may be null.
                                            val weekDays = agendaEventsFlow.value as List<*>
                                            val selectedState = agendaSelectedDayState
                                            val selectedIndex = selectedState.value as Int?
                                            val selectionChanged = composer.changed(selectedState) or
                                                composer.changed(agendaState) or composer.changed(todayDayCode)
                                            val scope = onAgendaDaySelected
                                            val actionChanged = selectionChanged or composer.changedInstance(scope) or
                                                composer.changed(listState)
                                            var selectAction = composer.rememberedValue()
                                            if (!actionChanged && selectAction !== empty) {
                                                weekStartDay = todayDayCode
                                            } else {
                                                weekStartDay = todayDayCode
                                                selectAction = AgendaWeekDaySelectAction(
                                                    agendaState, weekStartDay, scope, selectedState, agendaScrollIndex,
                                                    agendaScrollOffsetState, agendaExpandedState, listState
                                                )
                                                composer.updateRememberedValue(selectAction)
                                            }
                                            AgendaWeekBar(
                                                weekDays, selectedIndex, weekStartDay, selectAction as UnaryFunction,
                                                SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 0.0f, composer, 24576, 32
                                            )
                                        } else {
                                            // For a collapsed week bar, an empty group is opened
                                            // so the end(false) after the if closes a group either
                                            // way.
                                            weekStartDay = todayDayCode
                                            composer.startGroup(-285606468)
                                        }
                                        composer.end(false)
                                        // While agenda events load, a centered progress indicator
                                        // is shown. Its semantics modifier carries the
                                        // cd_loading_events string, and the description action is
                                        // rebuilt only when that string changes.
                                        if (agendaState.isLoading) {
                                            composer.startGroup(-246525574)
                                            val loadingLabel = ComposeHelpers.loadString(composer, R.string.cd_loading_events)
                                            val labelChanged = composer.changed(loadingLabel)
                                            var descriptionAction = composer.rememberedValue()
                                            if (labelChanged || descriptionAction === empty) {
                                                descriptionAction = LoadingDescription(loadingLabel, 4.toByte())
                                                composer.updateRememberedValue(descriptionAction)
                                            }
                                            val describedModifier = SemanticsModifiers.semantics(
                                                fillSize, false, descriptionAction as UnaryFunction
                                            )
                                            val spinnerPolicy = BoxLayout.measurePolicy(center, false)
                                            val spinnerKeyHash = composer.compoundKeyHash.hashCode()
                                            val spinnerLocalMap = composer.currentCompositionLocalMap
                                            val spinnerModifier = ModifierMaterializer.materialize(composer, describedModifier)
                                            composer.startNode()
                                            if (composer.inserting) {
                                                composer.createNode(nodeFactory)
                                            } else {
                                                composer.useNode()
                                            }
                                            ComposeNodeSetter.set(composer, setMeasurePolicy, spinnerPolicy)
                                            ComposeNodeSetter.set(composer, setLocalMap, spinnerLocalMap)
                                            CompositeKeyHelper.setKeyHash(spinnerKeyHash, composer, setKeyHash, composer)
                                            ComposeNodeSetter.set(composer, setModifier, spinnerModifier)
                                            ProgressIndicator.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                                            composer.end(true)
                                            composer.end(false)
                                        } else {
                                            composer.startGroup(-245369863)
                                            // The list model is rebuilt from agendaState.events
                                            // and weekStartDay only when either reports a change,
                                            // so a recomposition without new events reuses the
                                            // stored model.
                                            val modelChanged = composer.changed(agendaState.events) or
                                                composer.changed(weekStartDay)
                                            var listModel = composer.rememberedValue()
                                            if (modelChanged || listModel === empty) {
                                                listModel = buildAgendaListModel(agendaState.events, weekStartDay)
                                                composer.updateRememberedValue(listModel)
                                            }
                                            val model = listModel as AgendaListModel
                                            val showEventEmojis = state.showEventEmojis
                                            // Event clicks go through an action that holds
                                            // onDayNavigate and onSearchResultClick, and it is
                                            // rebuilt when either one changes.
                                            val clickChanged = composer.changed(onDayNavigate) or
                                                composer.changed(onSearchResultClick)
                                            var eventClick = composer.rememberedValue()
                                            if (clickChanged || eventClick === empty) {
                                                eventClick = AgendaEventClickAction(onDayNavigate, onSearchResultClick, 6.toByte())
                                                composer.updateRememberedValue(eventClick)
                                            }
                                            AgendaListUi.render(
                                                model, weekStartDay, listState, showEventEmojis, displayKey,
                                                eventClick as UnaryFunction, composer, 0
                                            )
                                            composer.end(false)
                                        }
                                        composer.end(false)
                                    }
                                    // Time-grid modes show an optional day-view week strip on top,
                                    // then WeekViewContent. The week view takes its event data
                                    // from weekEventsUiState and its layout values from state.
                                    currentMode.isTimeGrid -> {
                                        val defaultVisibleDays = 3
                                        composer.startGroup(-243723794)
                                        val weekLabel = ComposeHelpers.loadString(composer, R.string.label_week)
                                        // The strip appears only in DAY mode, with
                                        // dayWeekBarExpanded set, and only when
                                        // WeekViewUtils.isSettledDayPage accepts the current pager
                                        // position. Its date comes from pageToDate on that
                                        // position, and it is rebuilt when the position or zoneId
                                        // changes.
                                        if (state.viewMode == ViewMode.DAY && state.dayWeekBarExpanded &&
                                            WeekViewUtils.isSettledDayPage(state.weekViewPagerPosition)
                                        ) {
                                            composer.startGroup(-242686224)
                                            val pageChanged = composer.changed(state.weekViewPagerPosition) or
                                                composer.changed(zoneId)
                                            var pageDate = composer.rememberedValue()
                                            if (pageChanged || pageDate === empty) {
                                                pageDate = WeekViewUtils.pageToDate(state.weekViewPagerPosition)
                                                composer.updateRememberedValue(pageDate)
                                            }
                                            val date = pageDate as LocalDate
                                            val firstDayOfWeek = state.firstDayOfWeek
                                            val stripClickChanged = composer.changed(onWeekStripDayClick)
                                            var stripAction = composer.rememberedValue()
                                            if (stripClickChanged || stripAction === empty) {
                                                stripAction = WeekStripDayAction(onWeekStripDayClick, 10.toByte())
                                                composer.updateRememberedValue(stripAction)
                                            }
                                            DayViewWeekStrip(
                                                date, firstDayOfWeek, todayDayCode, displayKey, weekLabel,
                                                stripAction as UnaryFunction, null, composer, 0, 64
                                            )
                                        } else {
                                            // This is the same empty-group pattern, with the same
                                            // key, as the collapsed agenda week bar.
                                            composer.startGroup(-285606468)
                                        }
                                        composer.end(false)
                                        val weekState = weekEventsUiState
                                        val timedEvents = weekState.timedEvents
                                        val allDayEvents = weekState.allDayEvents
                                        val weekLoading = weekState.isLoading
                                        val error = weekState.error
                                        val weekViewScrollPosition = state.weekViewScrollPosition
                                        val weekViewSavedScrollMinutes = state.weekViewSavedScrollMinutes
                                        val weekViewHourHeight = state.weekViewHourHeight
                                        val showEventEmojis = state.showEventEmojis
                                        // dayCount falls back to defaultVisibleDays when the mode
                                        // reports null for visibleDays. Example: null gives 3,
                                        // while a mode that reports 7 passes 7.
                                        val visibleDays = state.viewMode.visibleDays
                                        val dayCount = visibleDays ?: defaultVisibleDays
                                        val firstDayOfWeek = state.firstDayOfWeek
                                        val allDayRowsExpanded = state.allDayRowsExpanded
                                        val pendingWeekViewPagerPosition = state.pendingWeekViewPagerPosition
                                        // The timed-event tap action holds onTimedEventTap,
                                        // onDayNavigate and onSearchResultClick, and it is rebuilt
                                        // when any of them changes. The day-header action wraps
                                        // onAgendaDayClick in the same way.
                                        val tapChanged = composer.changed(onTimedEventTap) or composer.changed(onDayNavigate) or
                                            composer.changed(onSearchResultClick)
                                        var tapAction = composer.rememberedValue()
                                        if (tapChanged || tapAction === empty) {
                                            tapAction = TimedEventTapAction(onTimedEventTap, onDayNavigate, onSearchResultClick, 22.toByte())
                                            composer.updateRememberedValue(tapAction)
                                        }
                                        val eventTap = tapAction as UnaryFunction
                                        val dayClickChanged = composer.changed(onAgendaDayClick)
                                        var headerAction = composer.rememberedValue()
                                        if (dayClickChanged || headerAction === empty) {
                                            headerAction = DayHeaderClickAction(onAgendaDayClick, 1.toByte())
                                            composer.updateRememberedValue(headerAction)
                                        }
                                        val headerClick = headerAction as TernaryFunction
                                        // This anchor handler is rebuilt when either pager state,
                                        // the state object or onPlannerAnchorChange changes.
                                        val anchorChanged = composer.changed(plannerPagerState) or composer.changed(state) or
                                            composer.changed(agendaPagerState) or composer.changed(onPlannerAnchorChange)
                                        var anchorAction = composer.rememberedValue()
                                        if (anchorChanged || anchorAction === empty) {
                                            anchorAction = AnchorChangeAction(
                                                state, onPlannerAnchorChange, plannerPagerState, agendaPagerState, 7.toByte()
                                            )
                                            composer.updateRememberedValue(anchorAction)
                                        }
                                        val anchorHandler = anchorAction as UnaryFunction
                                        // WeekViewContent receives most callbacks directly, plus
                                        // the three remembered wrappers, so a new direct callback
                                        // reaches it without rebuilding any action.
                                        WeekViewContent(
                                            timedEvents, allDayEvents, weekLoading, error, weekViewScrollPosition,
                                            weekViewSavedScrollMinutes, weekViewHourHeight, onWeekEventClick,
                                            showEventEmojis, displayKey, dayCount, firstDayOfWeek, weekLabel,
                                            allDayRowsExpanded, onWeekSwipe, onAllDayToggle, eventTap, headerClick,
                                            onAllDayEventClick, onTimeSlotClick, onCreateEvent,
                                            pendingWeekViewPagerPosition, onWeekScrolled, weekViewBanner, anchorHandler,
                                            null, onWeekDayPageChange, fillSize, composer, 0, 0, 12582912, 33554432
                                        )
                                        composer.end(false)
                                    }
                                    else -> {
                                        composer.startGroup(-235731622)
                                        composer.end(false)
                                    }
                                }
                                // end(true) closes the shared agenda and time-grid column, and
                                // end(false) closes its group.
                                composer.end(true)
                                composer.end(false)
                            }
                        }
                    }
                }
            }
            // This closes the inner column. From here the refresh box is the open node, so the
            // indicator below becomes its next child after the body.
            composer.end(true)
            // The refresh indicator is drawn only when state.isConfigured is true. It is aligned
            // top-center in the box and uses the same refreshState and showRefreshSpinner as the
            // refresh modifier.
            if (state.isConfigured) {
                composer.startGroup(2069219146)
                val refreshDefaults = RefreshDefaults.instance
                val showSpinner = state.showRefreshSpinner
                val topCenter = LayoutConstants.topCenter
                refreshDefaults.indicator(
                    refreshState, showSpinner, BoxScopeImpl.instance.align(modifierRoot, topCenter), 0L, 0L, 0.0f,
                    composer, 0
                )
            } else {
                composer.startGroup(2005333478)
            }
            composer.end(false)
            // These two end(true) calls close the refresh box and then the root column, in the
            // reverse of the order they were opened.
            composer.end(true)
            composer.end(true)
            return unit
        }
        // Skip path: no field is read and nothing is emitted here. The composer moves to the end
        // of the current group and the unit value is returned.
        composer.skipToGroupEnd()
        return unit
    }
}
