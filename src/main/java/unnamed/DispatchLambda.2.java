package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.inputmethod.InputConnection;

import java.util.List;
import java.util.Set;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.calendarbackup.EventCoordinatorOfflineCalendarSource;
import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;
import org.zenvira.kashcal.domain.availability.FreeBlockFinder;
import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.domain.insights.InsightOccurrence;
import org.zenvira.kashcal.domain.planner.PlannerWeekState;
import org.zenvira.kashcal.domain.share.ShareCardStyle;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.components.kash.KashWaveEntranceKt;
import org.zenvira.kashcal.ui.components.kash.KashWaveFrame;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import org.zenvira.kashcal.ui.components.pickers.PaletteModeState;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel;
import org.zenvira.kashcal.ui.viewmodels.ShareCardViewModel;

/** Single-argument callback; {@code kind} selects the operation applied to {@code target}. */
public final class DispatchLambda implements Callback {
    /**
     * Selects the branch in invoke: values 0 to 28 each have a case, and any other value renders a
     * recent-change item.
     */
    public final byte kind;
    public final Object target;

    public DispatchLambda(Object owner, Object extra, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    public DispatchLambda(Object host, byte kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final Object invoke(Object arg) {
        // These locals are shared defaults. The ratio stays 1 in case 20, zero is returned when a
        // drag is refused in case 16, and zero is the page delta in case 25. The loops in cases 2
        // and 10 start at 0, and 0 is the offset in case 23.
        byte kind = this.kind;
        float one = 1.0f;
        ParagraphWrapper next = null;
        float consumed = 0.0f;
        boolean fallback = true;
        var unit = UnitValue.INSTANCE;
        int index = 0;
        Object target = this.target;
        switch (kind) {
        case 0: {
            final EventCoordinatorOfflineCalendarSource calendarSource = (EventCoordinatorOfflineCalendarSource) target;
            final Calendar calendar = (Calendar) arg;
            // getClass throws NullPointerException on a null calendar before any resources are
            // read.
            calendar.getClass();
            final Resources resources = calendarSource.appContext.getResources();
            resources.getClass();
            return CalendarLabels.describe(calendar, resources);
        }
        case 1:
            return EventFormSheetKt.wrapVisibilityToggle((EventFormState) target, (Boolean) arg);
        case 2: {
            final ApplyObserverList observerList = (ApplyObserverList) target;
            final ObserverArg event = (ObserverArg) arg;
            final Object[] objects = observerList.items;
            final int size = observerList.size;
            while (index < size) {
                final ViewportSource viewportSource = (ViewportSource) objects[index];
                viewportSource.refresh();
                ++index;
            }
            return unit;
        }
        case 3: {
            final LoadHelper loadHelper = (LoadHelper) target;
            final LoadRequest request = (LoadRequest) arg;
            final RequestOption option = request.option;
            final int flags = request.flags;
            final int mode = request.mode;
            final Object key = request.key;
            // Same request with its first field cleared
            return loadHelper.load(new LoadRequest(null, option, flags, mode, key)).value;
        }
        case 4:
            return FreeBlockFinder.findFreeBlock((FreeBlockFinder) target, (InsightOccurrence) arg);

        case 5: {
            final Resumable resumable = (ResumableTask) target;
            // The flag is static, so only the first successful compareAndSet across all instances
            // resumes. Every later call just returns unit.
            if (OnceGuard.flag.compareAndSet(false, true)) {
                resumable.resume(unit);
            }
            return unit;
        }
        case 6: {
            final ViewAction action = (ViewAction) target;
            final DrawUtils drawUtils = (DrawUtils) arg;
            final Frame frame = drawUtils.scope().frame();
            final Callback2 callback = action.callback;
            // The frame is computed even when no callback is set. A null callback makes this a
            // no-op apart from that.
            if (callback != null) {
                callback.invoke(frame, (ShareOptions) drawUtils.scope().options);
            }
            return unit;
        }
        case 7: {
            final ShareHandler handler = (ShareHandler) target;
            final Item item = (Item) arg;
            // The handler always receives the item first. The optional callback gets the same item
            // afterwards.
            handler.accept(item);
            final Callback fn = handler.callback;
            if (fn != null) {
                fn.invoke(item);
            }
            return unit;
        }
        case 8:
            return HomeViewModel.selectLong((HomeViewModel) target, (Long) arg);

        case 9:
            return InlineColorPaletteKt.updateWheelPendingArgb((PaletteModeState) target, (NamedColor) arg);

        case 10: {
            final UpdateHolder updateHolder = (UpdateHolder) target;
            final InputHolder inputHolder = (InputHolder) arg;
            final InputConnection connection = inputHolder.connection;
            // The connection is closed before the reference is dropped. A repeated call then finds
            // null and does not close it again.
            if (connection != null) {
                connection.closeConnection();
                inputHolder.connection = null;
            }
            final ApplyObserverList observerList2 = updateHolder.observers;
            final Object[] objects2 = observerList2.items;
            final int size2 = observerList2.size;
            // This is a linear search for the first matching observer. The index ends as -1 when
            // nothing matches, so nothing is removed.
            while (true) {
                if (index < size2) {
                    if (BlendModeMapper.matches((ObserverEntry) objects2[index], inputHolder)) {
                        break;
                    }
                    ++index;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index >= 0) {
                observerList2.removeAt(index);
            }
            // onEmpty fires whenever the list is empty after this call, even if it was already
            // empty and nothing was removed.
            if (observerList2.size == 0) {
                updateHolder.onEmpty.invoke();
            }
            return unit;
        }
        case 11:
            return KashCalDataStore.mergeSets((Set) target, (Set) arg);

        case 12:
            return KashWaveEntranceKt.applyArmRotation((KashWaveFrame) target, (Target) arg);

        case 13: {
            final ScopeOwner scopeOwner = (ScopeOwner) target;
            final ScopeReceiver receiver = (ScopeReceiver) arg;
            return new DisposeCallback(scopeOwner, (byte) 9);
        }
        case 14: {
            final ScopeHolder scopeHolder = (ScopeHolder) target;
            final ScopeReceiver receiver = (ScopeReceiver) arg;
            return new DisposeCallback(scopeHolder, (byte) 11);
        }
        case 15:
            ((Integer) arg).getClass();
            return target;

        case 16: {
            final AgendaListState agendaListState = (AgendaListState) target;
            // The incoming value is negated. A negative delta needs forward room and a positive
            // one needs backward room. Otherwise nothing is consumed and zero is returned.
            float delta = -(Float) arg;
            if ((!(delta < 0.0f) || agendaListState.canScrollForward()) && (!(delta > 0.0f) || agendaListState.canScrollBackward())) {
                // A pending scroll within ±0.5 counts as settled. A larger leftover is only
                // reported, and the drag still proceeds.
                final boolean settled = Math.abs(agendaListState.pendingScroll) <= 0.5f;
                if (!settled) {
                    Diagnostics.report("entered drag with non-zero pending scroll");
                }
                agendaListState.isDragging = true;
                agendaListState.pendingScroll += delta;
                final float pendingScroll = agendaListState.pendingScroll;
                // The layout shifts only once more than half a pixel has accumulated, by the
                // rounded amount, e.g. 2.7 shifts by 3.
                if (Math.abs(pendingScroll) > 0.5f) {
                    final float scrolled = pendingScroll;
                    final int round = Math.round(scrolled);
                    final ParagraphWrapper layoutSegment = ((ParagraphWrapper) agendaListState.itemsState.getValue()).shiftBy(round, !agendaListState.reverseLayout);
                    final boolean found = layoutSegment != null;
                    // With a pending target, both the layout and the target must shift. If the
                    // target cannot, next stays null and the fallback path runs.
                    if (found && agendaListState.pendingTarget != null) {
                        final ParagraphWrapper pendingTarget = agendaListState.pendingTarget;
                        final ParagraphWrapper layoutSegment2 = pendingTarget.shiftBy(round, true);
                        if (layoutSegment2 != null) {
                            agendaListState.pendingTarget = layoutSegment2;
                            next = layoutSegment;
                        }
                    } else {
                        next = layoutSegment;
                    }
                    if (next != null) {
                        agendaListState.commit(next, agendaListState.reverseLayout, true);
                        agendaListState.scrolledFlag.setValue(unit);
                        // applyDelta receives only the part actually applied: the accumulated
                        // amount minus what is still pending.
                        agendaListState.applyDelta(scrolled - agendaListState.pendingScroll, next);
                    } else {
                        final ComposeNodeConstructors fallbackJob = agendaListState.fallbackJob;
                        if (fallbackJob != null) {
                            fallbackJob.cancel();
                        }
                        agendaListState.applyDelta(scrolled - agendaListState.pendingScroll, agendaListState.fallbackTarget());
                    }
                }
                // Any leftover beyond half a pixel is taken out of the reported delta and the
                // pending scroll is reset to zero.
                if (!(Math.abs(agendaListState.pendingScroll) <= 0.5f)) {
                    delta -= agendaListState.pendingScroll;
                    agendaListState.pendingScroll = 0.0f;
                }
                consumed = delta;
            }
            // The result is negated back into the caller's sign convention.
            return -consumed;
        }
        case 17: {
            final PendingGate pg = (PendingGate) target;
            // A null gate accepts every argument.
            if (pg != null) {
                return pg.test(arg);
            }
            return fallback;
        }
        case 18:
            return MainActivity.shareCardResult((ShareCardViewModel) target, (ShareCardStyle) arg);

        case 19:
            return ((IntMapper) target).apply((Integer) arg);

        case 20: {
            final AnimatableValue animatable = (AnimatableValue) target;
            final Target t = (Target) arg;
            final float floatValue = ((Number) animatable.current()).floatValue();
            final float widthOf = SheetScaleHelper.widthOf(t, floatValue);
            final float heightOf = SheetScaleHelper.heightOf(t, floatValue);
            // A zero height keeps the ratio at 1 and avoids dividing by zero, e.g. width 200 and
            // height 100 give 2.0.
            if (heightOf != 0.0f) {
                one = widthOf / heightOf;
            }
            final Renderer renderer = (Renderer) t;
            renderer.setScale(one);
            renderer.apply(SheetScaleHelper.defaultStyle);
            return unit;
        }
        case 21: {
            final Dialog dialog = (KashDialog) target;
            final ScopeReceiver receiver = (ScopeReceiver) arg;
            dialog.show();
            return new DisposeCallback(dialog, (byte) 12);
        }
        case 22: {
            final LockHandle lock = (LockHandle) target;
            final Throwable cause = (Throwable) arg;
            // The lock is released whatever the cause, including a null cause.
            lock.unlock(null);
            return unit;
        }
        case 23: {
            final ContentSink contentSink = (ContentSink) target;
            final PixelDensity density = (PixelDensity) arg;
            final LayoutState state = contentSink.state;
            final float measure = state.offset.measure();
            // NaN means the offset is not measured yet. A panel that is not Open then sits at
            // minus the leading width in pixels, and an open one at 0.
            if (!Float.isNaN(measure)) {
                index = EventUtils.roundToInt(measure);
            } else if ((PanelValue) state.anchor.getValue() != PanelValue.Open) {
                index = -density.toPx(Defaults.LEADING);
            }
            // x goes in the high 32 bits and y is 0. A negative x such as -48 keeps its sign in
            // the high word.
            return new PackedOffset((long) index << 32);
        }
        case 24:
            ((GrowableArray) target).add((Entry) arg);
            return Boolean.TRUE;

        case 25: {
            final PagerLoop pagerLoop = (PagerLoop) target;
            final float floatValue2 = (Float) arg;
            final PageTracker tracker = pagerLoop.state;
            // A zero page size gives a page delta of 0 instead of dividing by zero, e.g. 720 over
            // a 360 page gives 2.
            final int pageDelta = EventUtils.roundToInt(tracker.pageSize() != 0 ? floatValue2 / tracker.pageSize() : consumed);
            final int page = tracker.toPage(tracker.layoutInfo.offset.get() + pageDelta);
            tracker.targetPage.set(page);
            return unit;
        }
        case 26: {
            final PlannerWeekState planner = (PlannerWeekState) target;
            final Integer dayCode = (Integer) arg;
            dayCode.intValue();
            final List list = (List) planner.getEventsByDayCode().get(dayCode);
            // A day code with no entry yields the empty list, never null.
            final List events = list == null ? ConverterRegistry.emptyList : list;
            return new DayEvents(events, (byte) 0);
        }
        case 27: {
            final Descriptor descriptor = (Descriptor) target;
            final int intValue = (Integer) arg;
            // Builds "name: serialName" for the element at this index.
            return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).serialName();
        }
        case 28: {
            final FloatSupplier supplier = (FloatSupplier) target;
            final SemanticsPropertyReceiver selection = (SemanticsPropertyReceiver) arg;
            // The supplier is read twice. The animation runs only when the value is positive, with
            // bounds from 0 to 1.
            if (supplier.invoke() > 0.0f) {
                Animations.animateTo(selection, new TargetAnimation(supplier.invoke(), new Bounds(0.0f, 1.0f), 0));
            }
            return unit;
        }
        default:
            return RecentChangesSheetKt.renderRecentChangeItem((RecentChangeItem) target, (SemanticsPropertyReceiver) arg);
        }
    }
}
