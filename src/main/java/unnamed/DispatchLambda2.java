/*
 * Packs up to three captured objects and a kind byte so one NullaryFunction class can stand in for
 * many different zero-argument lambdas. The constructors differ in which argument lands in first,
 * second or third, and two of them fix kind at 17 or 20. invoke() switches on kind and casts the
 * fields back to the types that branch expects. Most branches call a UI helper or run a short
 * series of callbacks and return the shared unit value, while a few return a built object, a
 * Boolean or null. A caller must pair each kind with fields of the matching types, or a cast in
 * invoke() throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.TitleSuggestion;
import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.AboutSheetKt;
import org.zenvira.kashcal.ui.components.ErrorSnackbarKt;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeChipKt;
import org.zenvira.kashcal.ui.components.attendees.AttendeeUiModel;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;
import org.zenvira.kashcal.ui.components.weekview.DayColumnKt;
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils;
import org.zenvira.kashcal.ui.viewmodels.HomeUiState;
import org.zenvira.kashcal.ui.viewmodels.ViewMode;
import org.zenvira.kashcal.util.IcsExporter;

public final class DispatchLambda2 implements NullaryFunction {
    // selects which captured lambda body invoke() runs
    public final byte kind;
    /**
     * These three fields hold a different type for each kind, and nothing checks them until
     * invoke() casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The callback goes to first, and the parameters arrive third then second, which is not the
     * field order.
     */
    public DispatchLambda2(Callback callback, Object third, Object second, byte kind) {
        this.kind = kind;
        this.third = third;
        this.first = callback;
        this.second = second;
    }

    public DispatchLambda2(Object first, Object third, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The first parameter is stored in second and the second in first, the reverse of the
     * parameter order.
     */
    public DispatchLambda2(MutableState mutableState, MutableState mutableState2, Object third, byte kind) {
        this.kind = kind;
        this.second = mutableState;
        this.first = mutableState2;
        this.third = third;
    }

    // the boolean only tells this overload apart
    public DispatchLambda2(byte kind, Object first, Object second, Object third, boolean overload) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // the marker argument is not stored
    public DispatchLambda2(ComposerImpl composer, Tracker tracker, ContinuationTarget continuationTarget, RecomposeMarker marker) {
        // Kind 17 is the branch that swaps this tracker and target into the composer for one call
        // and then restores them.
        this.kind = 17;
        this.first = composer;
        this.third = tracker;
        this.second = continuationTarget;
    }

    /**
     * The field placement matches the casts in case 20: the event in third, the two-argument
     * function in second, the callback in first.
     */
    public DispatchLambda2(DisplayEvent displayEvent, vy1 function2, Callback callback) {
        this.kind = 20;
        this.third = displayEvent;
        this.second = function2;
        this.first = callback;
    }

    @Override
    public final Object invoke() {
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        // Returned by each branch that has no result of its own.
        var unit = vr5.a;
        switch (this.kind) {
            case 0:
                return AboutSheetKt.updateLinkFailure((Callback) first, (String) third, (MutableState) second);
            case 1:
                String str = (String) third;
                Callback callback = (Callback) first;
                // Non-empty text is cleared by sending an empty string to the callback, and only
                // text that is already empty runs the function in second. For example, "abc" calls
                // the callback and does not run second.
                if (str.length() > 0) {
                    callback.invoke("");
                    return unit;
                }
                ((NullaryFunction) second).invoke();
                return unit;
            case 2:
                SearchResult searchResult = (SearchResult) third;
                Callback callback2 = (Callback) first;
                ((MutableState) second).setValue(searchResult.value);
                callback2.invoke(searchResult.value);
                return unit;
            case 3:
                Callback callback3 = (Callback) first;
                Selection selection = (Selection) third;
                NullaryFunction nullaryFunction2 = (NullaryFunction) second;
                // The selection is delivered before the closing function runs; cases 11 and 16
                // keep the same deliver-then-invoke order.
                callback3.invoke(selection);
                nullaryFunction2.invoke();
                return unit;
            case 4:
                return AttendeeChipKt.onChipClick((AttendeeUiModel) first, (Context) second, (String) third);
            case 5:
                kx animatable = (kx) first;
                lx measurable = (lx) third;
                CacheVersion cacheVersion = (CacheVersion) second;
                animatable.a();
                AtomicInteger atomicInteger = (SharedCounter) measurable.h;
                int expectedVersion = cacheVersion.element;
                // The loop retries until no other thread has changed the counter between get and
                // compareAndSet. A version mismatch writes the same value back, leaving the
                // counter unchanged. For example, with expected version 2 and current 0x10000005,
                // bits 27..30 are 2, so the new value is 0x10000004.
                while (true) {
                    int current = atomicInteger.get();
                    // decrements only while bits 27..30 still hold the expected version
                    if (atomicInteger.compareAndSet(current, ((current >>> 27) & 15) == expectedVersion ? current - 1 : current)) {
                        return unit;
                    }
                }
            case 6:
                Scrollable scrollable = (Scrollable) first;
                nv0 coroutineScope = (nv0) third;
                MutableState mutableState = (MutableState) second;
                Expandable expandable = (Expandable) scrollable;
                // Only an expanded item does any work: a new PointerHandler is passed to sy.E with
                // the scope, and the state is set to false as soon as that call returns.
                if (expandable.isExpanded()) {
                    sy.E(coroutineScope, null, null, new PointerHandler(expandable, null), 3);
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
                return unit;
            case 7:
                BringIntoViewNode bringIntoViewNode = (BringIntoViewNode) first;
                // A null from computeBounds makes invoke() return null instead of a translated
                // rectangle.
                Rect2 bounds = BringIntoViewNode.computeBounds(bringIntoViewNode, (ni3) third, (j3) second);
                if (bounds == null) {
                    return null;
                }
                gt0 requester = bringIntoViewNode.requester;
                // When this check matches requester.A against -1, only a warning is logged, and
                // the translation still goes ahead.
                if (yf2.a(requester.A, -1L)) {
                    Logger22.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // flipping both sign bits negates the packed offset
                return bounds.translate(requester.h1(bounds, requester.e1(), 0L) ^ 0x8000000080000000L);
            case 8:
                id0 focusOwner = (id0) first;
                m32 measureResult = (m32) third;
                ba placeable = (ba) second;
                // The placeable's stored position and the list from measureResult go to
                // measureContent, and its result is returned unchanged.
                ContentDrawer contentDrawer = focusOwner.b;
                List placements = measureResult.a();
                return contentDrawer.measureContent(placeable.h.position, placements);
            case 9:
                gt0 requesterNode = (gt0) first;
                ResultRef resultRef = (ResultRef) third;
                ScopeContext2 scopeContext2 = (ScopeContext2) second;
                g50 requestQueue = requesterNode.y;
                // Works through the queue from its tail, newest request first. A request is
                // removed and resumed with unit only when its bounds are null or the f1 check
                // passes. The first request that fails stops the loop and stays queued.
                while (true) {
                    ApplyObserverList applyObserverList = requestQueue.a;
                    int size = applyObserverList.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        RuntimeChecks.fail("MutableVector is empty.");
                        return null;
                    }
                    Rect2 rect2 = (Rect2) ((RequestInfo) applyObserverList.content[size - 1]).bounds.invoke();
                    boolean done;
                    if (rect2 == null) {
                        done = true;
                    } else {
                        done = gt0.f1(requesterNode, rect2, 0L, 0L, 3);
                    }
                    if (!done) {
                        break;
                    }
                    ApplyObserverList applyObserverList2 = requestQueue.a;
                    ((RequestInfo) applyObserverList2.removeAt(applyObserverList2.size - 1)).continuation.resumeWith(unit);
                }
                // When requesterNode.z is set, the bounds from x get one more f1 check, and z is
                // cleared only if that check passes.
                if (requesterNode.z) {
                    Rect2 rect22 = (Rect2) requesterNode.x.invoke();
                    if (rect22 != null && gt0.f1(requesterNode, rect22, 0L, 0L, 3)) {
                        requesterNode.z = false;
                    }
                }
                // The result goes into resultRef rather than being returned; invoke() itself
                // returns unit here.
                resultRef.value = requesterNode.d1(scopeContext2, 0L);
                return unit;
            case 10:
                return DayColumnKt.onDayColumnClick((NullaryFunction) first, (ThreeArgLambda) third, (LocalDate) second);
            case 11:
                Callback callback4 = (Callback) first;
                OptionItem optionItem = (OptionItem) third;
                NullaryFunction nullaryFunction3 = (NullaryFunction) second;
                callback4.invoke(optionItem.value);
                nullaryFunction3.invoke();
                return unit;
            case 12:
                return ErrorSnackbarKt.handleSnackbarAction((Callback) first, (ErrorPresentation.Snackbar) third, (SnackbarHandle) second);
            case 13:
                return ErrorSnackbarKt.handleSnackbarCallback((Callback) first, (ErrorPresentation.Snackbar) third, (NullaryFunction) second);
            case 14:
                return EventFormSheetKt.applyTitleSuggestion((TitleSuggestion) first, (MutableState) second, (MutableState) third);
            case 15:
                return EventQuickViewSheetKt.handleQuickViewAction((Event) first, (NullaryFunction) third, (MutableState) second);
            case 16:
                Callback callback5 = (Callback) first;
                IntHolder intHolder = (IntHolder) third;
                NullaryFunction nullaryFunction4 = (NullaryFunction) second;
                callback5.invoke((int) intHolder.value);
                nullaryFunction4.invoke();
                return unit;
            case 17:
                ComposerImpl composer = (ComposerImpl) first;
                Tracker tracker = (Tracker) third;
                ContinuationTarget continuationTarget = (ContinuationTarget) second;
                // Saves the tracker, G, o, v and inProgress, swaps in the captured tracker and
                // target, and calls F. Every saved value is restored whether F returns or throws.
                ScopeState scopeState = composer.M;
                Tracker previousTracker = scopeState.tracker;
                try {
                    scopeState.tracker = tracker;
                    ContinuationTarget previousTarget = composer.G;
                    int[] previousSlots = composer.o;
                    ce3 savedState = composer.v;
                    // o and v are nulled, so F runs without the outer slot array and saved state.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = continuationTarget;
                        boolean wasInProgress = scopeState.inProgress;
                        scopeState.inProgress = false;
                        try {
                            composer.F(null, null);
                        } catch (Throwable th) {
                            scopeState.inProgress = wasInProgress;
                            throw th;
                        }
                        scopeState.inProgress = wasInProgress;
                        composer.G = previousTarget;
                        composer.o = previousSlots;
                        composer.v = savedState;
                        scopeState.tracker = previousTracker;
                        return unit;
                    } catch (Throwable th2) {
                        composer.G = previousTarget;
                        composer.o = previousSlots;
                        composer.v = savedState;
                        throw th2;
                    }
                } catch (Throwable th3) {
                    scopeState.tracker = previousTracker;
                    throw th3;
                }
            case 18:
                nv0 coroutineScope2 = (nv0) first;
                NullaryFunction nullaryFunction5 = (NullaryFunction) third;
                ContentSink contentSink = (ContentSink) second;
                // The ContentCollector is handed to sy.E with the scope before the function in
                // third is invoked.
                sy.E(coroutineScope2, null, null, new ContentCollector(contentSink, null), 3);
                nullaryFunction5.invoke();
                return unit;
            case 19:
                Callback callback6 = (Callback) first;
                HomeUiState homeUiState = (HomeUiState) third;
                ValueProvider valueProvider = (ValueProvider) second;
                // Picks the date to report for the current view mode from one snapshot of the UI
                // state, then gives it to the callback.
                ViewMode viewMode = homeUiState.getViewMode();
                int weekViewPagerPosition = homeUiState.getWeekViewPagerPosition();
                int firstDayOfWeek = homeUiState.getFirstDayOfWeek();
                Integer plannerAnchorDayCode = homeUiState.getPlannerAnchorDayCode();
                int plannerWeekPagerPosition = homeUiState.getPlannerWeekPagerPosition();
                long selectedDate = homeUiState.getSelectedDate();
                int viewingYear = homeUiState.getViewingYear();
                int viewingMonth = homeUiState.getViewingMonth();
                // This starting value from the provider's list survives only in AGENDA, which
                // falls back to today when it is null. The other modes overwrite it.
                LocalDate targetDate = (LocalDate) hi0.u0((List) valueProvider.getValue());
                LocalDate now = LocalDate.now();
                ZoneId systemDefault = ZoneId.systemDefault();
                switch (viewMode) {
                    case WEEK:
                        // Week and planner pages are turned into a start date using the first day
                        // of the week, relative to today.
                        targetDate = WeekViewUtils.INSTANCE.weekPageToStartDate(weekViewPagerPosition, firstDayOfWeek, now);
                        break;
                    case PLANNER:
                        targetDate = WeekDateCalculator.plannerPageToStartDate(plannerAnchorDayCode, plannerWeekPagerPosition, firstDayOfWeek, now);
                        break;
                    case DAY:
                    case THREE_DAYS:
                        // pager position 1073741823 is today
                        targetDate = now.plusDays(weekViewPagerPosition - 1073741823);
                        break;
                    case MONTH:
                    case MONTH_FULL:
                        // viewingMonth is zero-based, so 0 becomes month 1 before the first day of
                        // that month is built.
                        int month = viewingMonth + 1;
                        targetDate = LocalDate.of(viewingYear, month, 1);
                        // A selectedDate of 0 counts as no selection. Any other value is read as
                        // epoch milliseconds and converted to a local date in the system default
                        // zone.
                        Long selected = selectedDate != 0L ? Long.valueOf(selectedDate) : null;
                        LocalDate selectedDay = null;
                        if (selected != null) {
                            selectedDay = Instant.ofEpochMilli(selected.longValue()).atZone(systemDefault).toLocalDate();
                        }
                        // the selected day wins when it lies in the viewed month
                        if (selectedDay != null && selectedDay.getYear() == viewingYear && selectedDay.getMonthValue() == month) {
                            targetDate = selectedDay;
                        }
                        break;
                    case AGENDA:
                        if (targetDate == null) {
                            targetDate = now;
                        }
                        break;
                    case YEAR:
                    case INSIGHTS:
                        targetDate = now;
                        break;
                    default:
                        dw1.u();
                        return null;
                }
                callback6.invoke(targetDate);
                return unit;
            case 20:
                DisplayEvent displayEvent = (DisplayEvent) third;
                vy1 function2 = (vy1) second;
                Callback callback7 = (Callback) first;
                // Room events go to the two-argument function with the event and its occurrence
                // start timestamp, and Device events go whole to the callback. Any other subtype
                // reaches dw1.u() and returns null.
                if (displayEvent instanceof DisplayEvent.Room) {
                    DisplayEvent.Room room = (DisplayEvent.Room) displayEvent;
                    function2.invoke(room.getEvent(), Long.valueOf(room.getOccurrence().getStartTs()));
                    return unit;
                } else if (displayEvent instanceof DisplayEvent.Device) {
                    callback7.invoke(displayEvent);
                    return unit;
                } else {
                    dw1.u();
                    return null;
                }
            case 21:
                return IcsExporter.exportEvent((IcsExporter) first, (Event) third, (List) second);
            case 22:
                // All three inputs are read when invoke() runs, not when the lambda is built, so
                // later state changes are picked up.
                return new PagerState2((ColorSpec) ((MutableState) second).getValue(), (Callback) ((MutableState) first).getValue(), ((Number) ((NullaryFunction) third).invoke()).intValue());
            case 23:
                e51 derivedState = (e51) first;
                AgendaListState agendaListState = (AgendaListState) third;
                Scope scope = (Scope) second;
                // The derived builder is read once, so the same instance goes into both
                // ViewHolderInfo and ComposedNode.
                LazyListBuilder lazyListBuilder = (LazyListBuilder) derivedState.getValue();
                ViewHolderInfo viewHolderInfo = new ViewHolderInfo((tf2) ((Holder) agendaListState.rangeSource.holder).getValue(), lazyListBuilder);
                return new ComposedNode(agendaListState, lazyListBuilder, scope, viewHolderInfo);
            case 24:
                vy1 function22 = (vy1) first;
                x84 objectRef = (x84) third;
                ElementKey elementKey = (ElementKey) second;
                ElementNode elementNode = (ElementNode) objectRef.element;
                AnimationDurationScale animationDurationScale = elementNode.trackers;
                // The node's tracker map is created on first use, and a TrackedElement is created
                // per key only when absent. Repeated calls with one key therefore share one
                // element.
                if (animationDurationScale == null) {
                    long[] emptyLongs = ArrayUtils2.EMPTY;
                    animationDurationScale = new AnimationDurationScale();
                    elementNode.trackers = animationDurationScale;
                }
                Object found = animationDurationScale.get(elementKey);
                if (found == null) {
                    found = new TrackedElement(elementNode);
                    animationDurationScale.put(elementKey, found);
                }
                TrackedElement trackedElement = (TrackedElement) found;
                // attached is reset to false before the function receives the element and key.
                trackedElement.attached = false;
                function22.invoke(trackedElement, elementKey);
                return unit;
            case 25:
                // The arguments are passed second, first, third, which differs from the field
                // order.
                return MainActivity.applyStates((MutableState) second, (MutableState) first, (MutableState) third);
            case 26:
                iv4 sheetState = (iv4) first;
                nv0 coroutineScope3 = (nv0) third;
                iv4 sheetState2 = (iv4) second;
                // Returns TRUE on both paths. Only when the Expanded check on sheetState.d.d
                // passes is a ScrollAction for the second sheet state passed to sy.E.
                if (!((Boolean) sheetState.d.d.invoke(jv4.Expanded)).booleanValue()) {
                    return Boolean.TRUE;
                }
                sy.E(coroutineScope3, null, null, new ScrollAction(sheetState2, null), 3);
                return Boolean.TRUE;
            case 27:
                Callback callback8 = (Callback) first;
                ni3 node = (ni3) third;
                t84 booleanRef = (t84) second;
                // Uses the static renderer ni3.c0 and lets the callback configure it. It then
                // re-measures and compares input, active flag and bounds with the copies cached on
                // the node.
                Renderer renderer = ni3.c0;
                callback8.invoke(renderer);
                boolean sameInput = hh2.g(node.O, renderer.measureInput);
                boolean activeChanged = node.R != renderer.active;
                LayoutResult layoutResult = renderer.measureInput.measure(renderer.constraints, renderer.layoutDirection, renderer.density);
                renderer.layoutResult = layoutResult;
                boolean sameBounds = hh2.g(node.Q, layoutResult != null ? layoutResult.bounds() : null);
                // The ref records whether the bounds changed, so the caller can read that after
                // invoke() returns.
                booleanRef.element = !sameBounds;
                // The cached fields are refreshed only when something differed. A null layout
                // result or null bounds stores Rect2.ZERO in both Q and P.
                if (!sameInput || activeChanged || !sameBounds) {
                    node.O = renderer.measureInput;
                    node.R = renderer.active;
                    LayoutResult layoutResult2 = renderer.layoutResult;
                    Rect2 lastBounds;
                    if (layoutResult2 == null || (lastBounds = layoutResult2.bounds()) == null) {
                        lastBounds = Rect2.ZERO;
                    }
                    node.Q = lastBounds;
                    Rect2 roundedBounds = Rect2.ZERO;
                    LayoutResult layoutResult3 = renderer.layoutResult;
                    if (layoutResult3 != null) {
                        Rect2 resultBounds = layoutResult3.bounds();
                        if (resultBounds != null) {
                            uf2 rounded = ModifierMaterializer.roundBounds(resultBounds);
                            roundedBounds = new Rect2(rounded.a, rounded.b, rounded.c, rounded.d);
                        }
                    }
                    node.P = roundedBounds;
                    // No invalidation happens on the first call, because S becomes true only at
                    // the end. After that, invalidation needs a change of active flag, or an
                    // active node whose input changed.
                    if (node.S && (activeChanged || (node.R && !sameInput))) {
                        node.z.invalidate();
                    }
                }
                node.S = true;
                return unit;
            case 28:
                jz1 keyHolder = (jz1) first;
                oy4 flowLayout = (oy4) third;
                GroupingPolicy groupingPolicy = (GroupingPolicy) second;
                // With a keyHolder, flowLayout.a gets its position relative to t before entries
                // are collected from t.
                if (keyHolder != null) {
                    flowLayout.a(flowLayout.c(keyHolder) - flowLayout.t);
                }
                List entries = ListUtil.collectEntries(flowLayout, null, flowLayout.t, null);
                go0 last = (go0) hi0.B0(entries);
                Integer lastKey;
                if (last != null) {
                    lastKey = last.b;
                } else {
                    lastKey = null;
                }
                List grouped = groupingPolicy.entriesFor(lastKey);
                // The grouped list is rebuilt only when a last key exists and grouping returned
                // entries; head's index a is then paired with lastKey in a new go0.
                if (lastKey != null && !grouped.isEmpty()) {
                    go0 head = (go0) hi0.s0(grouped);
                    List rest = hi0.p0(grouped, 1);
                    int headIndex = head.a;
                    grouped = hi0.G0(rest, ListFactory.listOf(new go0(headIndex, null, lastKey)));
                }
                // The snapshot is taken after entriesFor has run, and it is returned next to the
                // combined list.
                return new GroupResult(hi0.G0(grouped, entries), groupingPolicy.snapshot());
            default:
                // Every kind outside 0 to 28, including negative byte values, lands in this
                // branch.
                return RecurrencePickerKt.onRecurrenceSelected((RecurrenceOption) third, (Callback) first, (MutableState) second);
        }
    }
}
