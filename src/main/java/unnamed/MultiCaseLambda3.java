/*
 * Packs twenty-one separate callbacks into one Callback: the final byte caseIndex picks which
 * branch invoke runs, and first, second and third hold the values that branch captured, cast back
 * to the types it expects. The branches collect map entries for a key, set sheet and list-item
 * semantics, clip drawn content, look up list items, register composition keys, track pointer
 * slop, add time to a virtual timer, and handle account-settings permission and subscription
 * results. They also clean up a channel after a failure, run text-field key actions with undo and
 * redo, and fill text context menus. The branches share no state. Several branches write into
 * holder objects they were given, so callers read those results after invoke returns.
 */
package unnamed;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.zenvira.kashcal.domain.changes.RecentChangeItem;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.ui.components.RecentChangesSheetKt;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.TagUiItem;

public final class MultiCaseLambda3 implements Callback {
    /**
     * Chooses the branch of invoke. Values 0 to 19 each have their own case. Any other value,
     * including negatives, falls to the default branch that builds a selection context menu.
     */
    public final byte caseIndex;
    /**
     * The meaning and cast type of first, second and third depend entirely on caseIndex. A caller
     * must pass them in the order the target branch reads them, or invoke fails with a
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor. It does no checking, so the caller must pair caseIndex with objects of
     * the types its branch casts to.
     */
    public MultiCaseLambda3(Object first, Object second, Object third, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a case-7 instance, storing the page scope, timeout config and action in the three
     * slots the timer branch reads.
     */
    public MultiCaseLambda3(CalendarPageScope scope, TimeoutConfig config, TimerOption option, SuspendAction action) {
        this.caseIndex = 7;
        this.first = scope;
        this.second = config;
        this.third = action;
    }

    /**
     * Runs the branch chosen by caseIndex with argument as the call's input. Side-effect branches
     * return the shared unit value and value-producing branches return their value. result stays
     * null when a lookup misses or when a failure helper returns instead of throwing.
     */
    @Override
    public final Object invoke(Object argument) {
        byte caseIndex = this.caseIndex;
        Object result = null;
        // disabled is never set to true. It serves only as the false arm of the autofill
        // conditionals in case 17 and the default branch.
        boolean disabled = false;
        var unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            // Adds to collected every ItemEntry stored under argument, but only when argument is
            // also in keys. A stored value is either one entry or a PackedItemSet of entries. The
            // list in collected.element is created on the first add, so it stays null if nothing
            // matched, and later calls append to the same list.
            case 0:
                {
                    Set keys = (Set) first;
                    KeyedHolder holder = (KeyedHolder) second;
                    ElementRef collected = (ElementRef) third;
                    // Checking keys first means entries stored under keys outside that set are
                    // ignored even when the holder has them.
                    if (keys.contains(argument)) {
                        Object found = holder.entries.get(argument);
                        if (found != null) {
                            if (found instanceof PackedItemSet) {
                                PackedItemSet itemSet = (PackedItemSet) found;
                                Object[] elements = itemSet.elements;
                                long[] metadata = itemSet.metadata;
                                // The scan covers metadata words 0 through length minus 2. With
                                // fewer than two words lastGroup is negative and nothing is
                                // collected. For length 3, lastGroup is 1, so words 0 and 1 are
                                // read.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    // walk the packed metadata words, one byte per slot
                                    while (true) {
                                        long word = metadata[group];
                                        // For each byte the masked value keeps the top bit only
                                        // when that byte's bit 7 is set and its bit 0 is clear.
                                        // When the whole masked word equals the constant, the
                                        // per-slot loop is skipped for that word.
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // slotCount is 8 for every word before the last and 7
                                            // for the last. With lastGroup 1 at group 0, the
                                            // difference -1 complements to 0, which shifts to 0
                                            // and gives 8. At group 1 the difference 0 complements
                                            // to -1, which shifts to 1 and gives 7.
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                // a slot byte below 0x80 marks an occupied entry
                                                if ((0xffL & word) < 128L) {
                                                    // Slot s of word g maps to element index g times 8
                                                    // plus s. For example, group 1 slot 6 reads
                                                    // elements[14].
                                                    ItemEntry entry = (ItemEntry) elements[(group << 3) + slot];
                                                    Object element = collected.element;
                                                    // Creating the list only on the first hit and
                                                    // storing it in collected lets the caller and later
                                                    // calls see the same list.
                                                    if (element == null) {
                                                        element = new ArrayList<>();
                                                        collected.element = element;
                                                    }
                                                    ((List) element).add(entry);
                                                }
                                                // Shifting brings the next slot's byte into the low
                                                // eight bits, so the same 0xff test checks it.
                                                word >>= 8;
                                            }
                                            // A count below 8 only occurs on the last word, so the
                                            // walk ends right after that word is scanned.
                                            if (slotCount != 8) {
                                                return unit;
                                            }
                                        }
                                        // This exit is reached on the last word when the masked
                                        // test skipped it, and it also ends the walk.
                                        if (group == lastGroup) {
                                            return unit;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                // Any value that is not a PackedItemSet is treated as a single
                                // entry and appended through the same lazily created list.
                                ItemEntry entry = (ItemEntry) found;
                                Object element = collected.element;
                                if (element == null) {
                                    element = new ArrayList<>();
                                    collected.element = element;
                                }
                                ((List) element).add(entry);
                            }
                        }
                    }
                    return unit;
                }
            // Sets semantics for a sheet. The tag label is always applied. A sheetAction property
            // is added only when the sheet's current value is Open, and its action captures the
            // sink and the coroutine scope.
            case 1:
                {
                    String tag = (String) first;
                    ContentSink sink = (ContentSink) second;
                    CoroutineScope scope = (CoroutineScope) third;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;
                    SheetHelper.applyLabel(tag, receiver);
                    if ((SheetValue) sink.sheetState.currentValue.getValue() == SheetValue.Open) {
                        SheetActionLambda action = new SheetActionLambda(sink, scope);
                        receiver.set(PropertyKeys.sheetAction, new ContentBlock(null, action));
                    }
                    return unit;
                }
            // Draws content clipped to a horizontal band around the painted item, widened by a
            // 4-unit gap on each side and clamped to the drawing area. When the item width is zero
            // or negative, content is drawn with no clip.
            case 2:
                {
                    DrawPainter painter = (DrawPainter) first;
                    ColorItem padding = (ColorItem) second;
                    IntCombiner alignment = (IntCombiner) third;
                    SpanScope scope = (SpanScope) argument;
                    // The painter's size is packed into one long: the upper 32 bits hold the width
                    // as float bits and the lower 32 bits hold the height.
                    long packedSize = ((SizeValue) painter.get()).packedValue;
                    float width = Float.intBitsToFloat((int) (packedSize >> 32));
                    if (width > 0.0F) {
                        DensityScope density = (DensityScope) scope;
                        float gap = density.toPx(4.0F);
                        DrawingContext drawing = density.drawing;
                        float startPx = density.toPx(padding.startPadding(density.getLayoutDirection()));
                        float endPx = density.toPx(padding.endPadding(density.getLayoutDirection()));
                        // The alignment places the rounded item width inside the width left after
                        // removing start and end padding, and adding startPx moves that offset
                        // back into full drawing coordinates. Example at density 1: drawing width
                        // 200, padding 16 on each side, item width 40. If align returns 0, aligned
                        // is 16, left is 12 and right is 60.
                        float aligned = alignment.align(MathUtils.roundToInt(width),
                                MathUtils.roundToInt(Float.intBitsToFloat((int) (drawing.size() >> 32)) - startPx - endPx), density.getLayoutDirection())
                                + startPx;
                        float halfWidth = width / 2.0F;
                        float center = aligned + halfWidth;
                        // center minus halfWidth is aligned again. So left is aligned minus the
                        // gap, floored at 0, and right is aligned plus the width plus the gap,
                        // capped at the drawing width.
                        float rawLeft = center - halfWidth - gap;
                        float left = rawLeft < 0.0F ? 0.0F : rawLeft;
                        float rawRight = center + halfWidth + gap;
                        float drawingWidth = Float.intBitsToFloat((int) (drawing.size() >> 32));
                        float right = rawRight > drawingWidth ? drawingWidth : rawRight;
                        float height = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                        // The clip runs vertically from minus half the height to plus half, so it
                        // is centred on y zero of the canvas rather than starting at the item's
                        // top.
                        float top = -height / 2.0F;
                        float bottom = height / 2.0F;
                        ProtoMessageSchema context = drawing.context;
                        // The size is saved before the canvas save. The finally block then
                        // restores it even if drawContent throws, so the clip does not outlive
                        // this call's drawing.
                        long savedSize = context.size();
                        context.canvas().save();
                        try {
                            ((ProtoMessageSchema) ((CounterHolder) context.transform).target).canvas().clipRect(left, top, right, bottom, 0);
                            density.drawContent();
                        } finally {
                            SealedUdpepoll.restoreSize(context, savedSize);
                        }
                    } else {
                        ((DensityScope) scope).drawContent();
                    }
                    return unit;
                }
            // Maps a list index to item content. Indexes below the size of leading belong to those
            // items and yield null here. Higher indexes select events at index minus the leading
            // size. Example: with 2 leading items, index 5 reads events[3]. Past the end,
            // getOrNull gives null and so does invoke.
            case 3:
                {
                    List leading = (List) first;
                    List events = (List) second;
                    ContentLambda5 content = (ContentLambda5) third;
                    int index = (Integer) argument;
                    if (index >= leading.size()) {
                        DisplayEvent event = (DisplayEvent) ListUtils.getOrNull(index - leading.size(), events);
                        if (event != null) {
                            EventItemLambda item = new EventItemLambda(content, event, (byte) 8);
                            // The event content is wrapped in a ContentLambda5 with the fixed
                            // integer key and the true flag shown. Every event gets the same key.
                            result = new ContentLambda5(1934144420, true, item);
                        }
                    }
                    return result;
                }
            // Delegates the semantics for one recent change to RecentChangesSheetKt, passing the
            // captured string, callback and change item with the receiver. It returns whatever
            // that function returns.
            case 4:
                return RecentChangesSheetKt.changeItemSemantics((String) first, (Callback) second, (RecentChangeItem) third, (SemanticsPropertyReceiver) argument);
            // Registers the key held in second for this composition entry. A key not yet active is
            // removed from releasedEntries, mapped to entry, and answered with a DisposeLambda
            // that captures the holder, key and entry. A key that is already active goes to the
            // failure helper, and if that helper returns, invoke returns null.
            case 5:
                {
                    ComposeEntryHolder holder = (ComposeEntryHolder) first;
                    KeyedEntry entry = (KeyedEntry) third;
                    ScopeReceiver scope = (ScopeReceiver) argument;
                    AnimationDurationScale activeKeys = holder.activeKeys;
                    if (!activeKeys.contains(second)) {
                        // Removing the key from releasedEntries before putting it in activeKeys
                        // keeps a reused key from staying listed as released.
                        holder.releasedEntries.remove(second);
                        activeKeys.put(second, entry);
                        result = new DisposeLambda(holder, second, entry, (byte) 4);
                    } else {
                        ComposeRuntimeError30.fail("Key ", second, " was used multiple times ");
                    }
                    return result;
                }
            // Consumes a pointer change once its position is past the slop distance from the down
            // event, and records that in moved. This branch only ever sets moved to true, so the
            // flag stays true for the holder's lifetime unless something else resets it.
            case 6:
                {
                    PointerSlopTracker tracker = (PointerSlopTracker) first;
                    PointerDown down = (PointerDown) second;
                    BooleanHolder moved = (BooleanHolder) third;
                    PointerChange change = (PointerChange) argument;
                    if (tracker.isPastSlop(change.position, down)) {
                        change.consume();
                        moved.element = true;
                    }
                    return unit;
                }
            // Adds the configured duration to a started timer, then launches a tick coroutine. The
            // addition happens only while the scheduler's current time is below config.duration.
            // Otherwise the launch happens without touching the start time.
            case 7:
                {
                    CalendarPageScope pageScope = (CalendarPageScope) first;
                    TimeoutConfig config = (TimeoutConfig) second;
                    SuspendAction action = (SuspendAction) third;
                    VirtualTimeScheduler scheduler = (VirtualTimeScheduler) pageScope;
                    if (DurationUtils.compare(scheduler.currentTime(), config.duration) < 0) {
                        long duration = config.duration;
                        AtomicReference startTime = scheduler.startTime;
                        // Lock-free update: read the start, add the duration in milliseconds, and
                        // swap the sum in with compareAndSet. Example: a start of 1000 with a 500
                        // ms duration stores 1500.
                        retry: while (true) {
                            Object current = startTime.get();
                            Long start = (Long) current;
                            // A null start reaches the startTimer message and a duration that is
                            // not positive reaches the negative-duration message. If either
                            // failure helper returns, invoke returns null and nothing is launched.
                            if (start != null) {
                                if (duration > 0L) {
                                    long startValue = start;
                                    Long updated = DurationUtils.toMillis(duration) + startValue;
                                    // retry the swap while the start time is unchanged
                                    do {
                                        if (startTime.compareAndSet(current, updated)) {
                                            break retry;
                                        }
                                    } while (startTime.get() == current);
                                    continue;
                                }
                                ComposeMeasureLayoutFactory.illegalArgument("Cannot call addTime with a negative duration");
                                return result;
                            }
                            ComposeMeasureLayoutFactory.illegalState("Start the timer with startTimer before calling addTime");
                            return result;
                        }
                    }
                    // The tick coroutine wrapping action is launched on the scheduler. It is
                    // reached both after a successful add and when no add was needed.
                    CoroutineLauncher.launch(scheduler, null, null, new TimerTickLambda(action, null), 3);
                    result = unit;
                    return result;
                }
            // Forwards a delete request. argument is the subscription id as a Long, and it is
            // passed with the captured name and URL.
            case 8:
                {
                    AccountSettingsViewModel model = (AccountSettingsViewModel) first;
                    String subscriptionName = (String) second;
                    String subscriptionUrl = (String) third;
                    model.onDeleteSubscription((Long) argument, subscriptionName, subscriptionUrl);
                    return unit;
                }
            // Maps a permission result to one of three states. Granted wins; otherwise a true
            // rationale answer gives the rationale state and false gives denied.
            // shouldShowRationale is invoked even when the permission was granted.
            case 9:
                {
                    AccountSettingsViewModel model = (AccountSettingsViewModel) first;
                    NullaryFunction shouldShowRationale = (NullaryFunction) second;
                    MutableValue requested = (MutableValue) third;
                    // Unboxing argument to boolean means a null result throws NullPointerException
                    // before any state is updated.
                    boolean granted = (Boolean) argument;
                    ((Boolean) requested.getValue()).booleanValue();
                    boolean rationale = (Boolean) shouldShowRationale.invoke();
                    model.updateLocalNetworkPermissionState(granted ? LocalNetworkGranted.INSTANCE : rationale ? LocalNetworkRationale.INSTANCE : LocalNetworkDenied.INSTANCE);
                    return unit;
                }
            // Handles a multi-permission result. The model refreshes its calendar permission
            // first. Calendar access counts as granted only when the map holds Boolean.TRUE under
            // the calendar read permission, so a missing key reads as not granted.
            case 10:
                {
                    AccountSettingsViewModel model = (AccountSettingsViewModel) first;
                    NullaryFunction shouldShowRationale = (NullaryFunction) second;
                    NullaryFunction openedSettings = (NullaryFunction) third;
                    Map map = (Map) argument;
                    model.refreshCalendarPermission();
                    boolean granted = Equality.areEqual(map.get("android.permission.READ_CALENDAR"), Boolean.TRUE);
                    boolean rationale = (Boolean) shouldShowRationale.invoke();
                    // Granted selects the enable constant. Otherwise, when no rationale should be
                    // shown, it selects the settings constant, else the none constant. The branch
                    // then follows the ordinal: 0 turns device calendars on, 1 marks calendars
                    // pending settings only if openedSettings returns true, 2 does nothing, and
                    // any other ordinal reaches the no-match helper.
                    int ordinal = (granted ? CalendarPermissionAction.ENABLE : !rationale ? CalendarPermissionAction.OPEN_SETTINGS : CalendarPermissionAction.NONE).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Assertions.noWhenBranchMatched();
                                return result;
                            }
                        } else if ((Boolean) openedSettings.invoke()) {
                            model.markDeviceCalendarsPendingSettings();
                        }
                    } else {
                        model.onToggleDeviceCalendars(true);
                    }
                    result = unit;
                    return result;
                }
            // Calls request with three arguments: the value returned by the model's notification
            // toggle for the new state, a permission action wrapping launcher, and the channel
            // name calendar_updates. The toggle runs before request does, as part of building its
            // arguments.
            case 11:
                {
                    ThreeArgLambda request = (ThreeArgLambda) first;
                    AccountSettingsViewModel model = (AccountSettingsViewModel) second;
                    PermissionLauncher launcher = (PermissionLauncher) third;
                    request.invoke(model.onChangeNotificationsToggle((Boolean) argument), new PermissionRequestAction(launcher, (byte) 3), "calendar_updates");
                    return unit;
                }
            // Cleans up after a failure. The handler sees the error first, then the channel is
            // closed with it. After that, each element still obtainable from tryReceive is handed
            // to onUndelivered together with the same error.
            case 12:
                {
                    ErrorHandler handler = (ErrorHandler) first;
                    ChannelHolder holder = (ChannelHolder) second;
                    ComposeState onUndelivered = (ComposeState) third;
                    Throwable error = (Throwable) argument;
                    handler.invoke(error);
                    ChannelBuffer channel = holder.channel;
                    channel.close(error, false);
                    while (true) {
                        // The loop exits only on a null from getOrNull, so every element returned
                        // before that point is reported exactly once.
                        Object element = ChannelResults.getOrNull(channel.tryReceive());
                        if (element == null) {
                            return unit;
                        }
                        onUndelivered.invoke(element, error);
                    }
                }
            // Applies a picked colour to a tag. onPick receives the tag's name and the colour
            // before mode is reset to NONE, so onPick still sees the old mode.
            case 13:
                {
                    BiCallback onPick = (BiCallback) first;
                    TagUiItem item = (TagUiItem) second;
                    MutableValue mode = (MutableValue) third;
                    Integer color = (Integer) argument;
                    onPick.invoke(item.getName(), color);
                    mode.setValue(SelectionMode.NONE);
                    return unit;
                }
            // Maps selection snapshots across calls, using previousMatched as memory. Suppose the
            // last call found previous equal to its input, and the new input has a TextStyleSpec
            // item over the same start and end as previous. Then that input is rebuilt with style,
            // or with a default TextStyleSpec when style is null. Every other input passes through
            // unchanged.
            case 14:
                {
                    BooleanHolder previousMatched = (BooleanHolder) first;
                    SelectionSnapshot previous = (SelectionSnapshot) second;
                    TextStyleSpec style = (TextStyleSpec) third;
                    SelectionSnapshot current = (SelectionSnapshot) argument;
                    SelectionSnapshot mapped;
                    if (previousMatched.element) {
                        Object item = current.item;
                        int end = current.end;
                        int start = current.start;
                        if (item instanceof TextStyleSpec && start == previous.start && end == previous.end) {
                            mapped = new SelectionSnapshot(style == null
                                    ? new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65535) : style, start, end);
                        } else {
                            mapped = current;
                        }
                    } else {
                        mapped = current;
                    }
                    // The flag is updated after mapping, so a match found in this call affects
                    // only the next call, never this one.
                    previousMatched.element = previous.equals(current);
                    return mapped;
                }
            // Applies a batch of edit commands. The buffer produces the new value, the session in
            // sessionRef is updated with it if one exists, and then onValueChange receives the
            // value. The session is read before apply runs.
            case 15:
                {
                    EditBuffer buffer = (EditBuffer) first;
                    Callback onValueChange = (Callback) second;
                    ElementRef sessionRef = (ElementRef) third;
                    List commands = (List) argument;
                    LayoutCallback session = (LayoutCallback) sessionRef.element;
                    TextValue value = buffer.apply(commands);
                    if (session != null) {
                        session.update(null, value);
                    }
                    onValueChange.invoke(value);
                    return unit;
                }
            // Performs one text-field key action, chosen by the action's ordinal, on controller.
            // ops supplies clipboard, edit, IME and undo support. handled is written only for
            // ordinals 44 and 45. Each branch that breaks returns unit, while an unknown ordinal
            // reaches the no-match helper and returns null.
            case 16:
                {
                    EditorAction action = (EditorAction) first;
                    TextFieldOps ops = (TextFieldOps) second;
                    BooleanHolder handled = (BooleanHolder) third;
                    TextFieldController controller = (TextFieldController) argument;
                    switch (action.ordinal()) {
                        // Ordinals 0 and 1 move one step left or right, but with a selection they
                        // instead collapse it to the edge in that direction. Example: a selection
                        // from 3 to 7 in left-to-right text collapses to 3 for 0 and to 7 for 1.
                        // In right-to-left text the edges swap.
                        case 0:
                            // Horizontal moves here clear cachedX first, while the line and page
                            // moves at 10, 11, 13 and 14 leave it as it is.
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                if (SelectionRanges.isCollapsed(controller.selection)) {
                                    controller.moveLeft();
                                    break;
                                }
                                boolean ltr = controller.isLtr();
                                long selection = controller.selection;
                                if (ltr) {
                                    int min = SelectionRanges.min(selection);
                                    controller.setSelection(min, min);
                                    break;
                                }
                                int max = SelectionRanges.max(selection);
                                controller.setSelection(max, max);
                            }
                            break;
                        case 1:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                if (SelectionRanges.isCollapsed(controller.selection)) {
                                    controller.moveRight();
                                    break;
                                }
                                boolean ltr = controller.isLtr();
                                long selection = controller.selection;
                                if (ltr) {
                                    int max = SelectionRanges.max(selection);
                                    controller.setSelection(max, max);
                                    break;
                                }
                                int min = SelectionRanges.min(selection);
                                controller.setSelection(min, min);
                            }
                            break;
                        // Ordinals 2 and 3 jump to the next or previous offset the controller
                        // reports, with the choice flipped for right-to-left text. A null offset
                        // leaves the selection unchanged, and empty text skips the move. text and
                        // currentText are the same string.
                        case 2:
                            {
                                DragState dragState = controller.dragState;
                                dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                String text = content.text;
                                String currentText = content.text;
                                if (text.length() > 0) {
                                    if (controller.isLtr()) {
                                        dragState.cachedX = null;
                                        if (currentText.length() > 0) {
                                            Number offset = controller.nextOffset();
                                            if (offset != null) {
                                                int position = offset.intValue();
                                                controller.setSelection(position, position);
                                            }
                                        }
                                        break;
                                    }
                                    dragState.cachedX = null;
                                    if (currentText.length() > 0) {
                                        Number offset = controller.previousOffset();
                                        if (offset != null) {
                                            int position = offset.intValue();
                                            controller.setSelection(position, position);
                                        }
                                    }
                                }
                                break;
                            }
                        case 3:
                            {
                                DragState dragState = controller.dragState;
                                dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                String text = content.text;
                                String currentText = content.text;
                                if (text.length() > 0) {
                                    if (controller.isLtr()) {
                                        dragState.cachedX = null;
                                        if (currentText.length() > 0) {
                                            Number offset = controller.previousOffset();
                                            if (offset != null) {
                                                int position = offset.intValue();
                                                controller.setSelection(position, position);
                                            }
                                        }
                                        break;
                                    }
                                    dragState.cachedX = null;
                                    if (currentText.length() > 0) {
                                        Number offset = controller.nextOffset();
                                        if (offset != null) {
                                            int position = offset.intValue();
                                            controller.setSelection(position, position);
                                        }
                                    }
                                }
                                break;
                            }
                        // Ordinals 4 to 7 delegate paragraph and line-edge moves. 8 and 9 pick
                        // line start or line end by text direction, so in left-to-right text 8
                        // goes to line start.
                        case 4:
                            controller.moveToNextParagraph();
                            break;
                        case 5:
                            controller.moveToPreviousParagraph();
                            break;
                        case 6:
                            controller.moveToLineStart();
                            break;
                        case 7:
                            controller.moveToLineEnd();
                            break;
                        case 8:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                if (controller.isLtr()) {
                                    controller.moveToLineStart();
                                    break;
                                }
                                controller.moveToLineEnd();
                            }
                            break;
                        case 9:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                if (controller.isLtr()) {
                                    controller.moveToLineEnd();
                                    break;
                                }
                                controller.moveToLineStart();
                            }
                            break;
                        // Ordinals 10, 11, 13 and 14 move one line or one page, using -1 and +1.
                        // Without a line or page layout nothing moves. Ordinals 12 and 48 are
                        // accepted and do nothing.
                        case 10:
                            if (controller.content.text.length() > 0) {
                                LineLayout layout = controller.lineLayout;
                                if (layout != null) {
                                    int offset = controller.lineOffset(layout, -1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            break;
                        case 11:
                            if (controller.content.text.length() > 0) {
                                LineLayout layout = controller.lineLayout;
                                if (layout != null) {
                                    int offset = controller.lineOffset(layout, 1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            break;
                        case 12:
                        case 48:
                            break;
                        case 13:
                            if (controller.content.text.length() > 0) {
                                PageLayout layout = controller.pageLayout;
                                if (layout != null) {
                                    int offset = controller.pageOffset(layout, -1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            break;
                        case 14:
                            if (controller.content.text.length() > 0) {
                                PageLayout layout = controller.pageLayout;
                                if (layout != null) {
                                    int offset = controller.pageOffset(layout, 1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            break;
                        // 15 and 16 collapse the selection to offset 0 or to the text length. 26
                        // selects from 0 to the length, so five characters give the range 0 to 5.
                        case 15:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                controller.setSelection(0, 0);
                            }
                            break;
                        case 16:
                            {
                                controller.dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                if (content.text.length() > 0) {
                                    int length = content.text.length();
                                    controller.setSelection(length, length);
                                }
                                break;
                            }
                        // 17 to 19 go to the clipboard operations: copy is called with false, then
                        // paste and cut with no arguments.
                        case 17:
                            {
                                ops.clipboardOps.copy(false);
                                break;
                            }
                        case 18:
                            ops.clipboardOps.paste();
                            break;
                        case 19:
                            ops.clipboardOps.cut();
                            break;
                        // 20 to 25 ask the controller for edit commands with SearchDirection 1
                        // through 6, and apply them only when a list comes back.
                        case 20:
                            {
                                List commands = controller.editCommands(new SearchDirection((byte) 1));
                                if (commands != null) {
                                    ops.applyCommands(commands);
                                }
                                break;
                            }
                        case 21:
                            {
                                List commands = controller.editCommands(new SearchDirection((byte) 2));
                                if (commands != null) {
                                    ops.applyCommands(commands);
                                }
                                break;
                            }
                        case 22:
                            {
                                List commands = controller.editCommands(new SearchDirection((byte) 3));
                                if (commands != null) {
                                    ops.applyCommands(commands);
                                }
                                break;
                            }
                        case 23:
                            {
                                List commands = controller.editCommands(new SearchDirection((byte) 4));
                                if (commands != null) {
                                    ops.applyCommands(commands);
                                }
                                break;
                            }
                        case 24:
                            {
                                List commands = controller.editCommands(new SearchDirection((byte) 5));
                                if (commands != null) {
                                    ops.applyCommands(commands);
                                }
                                break;
                            }
                        case 25:
                            {
                                List commands = controller.editCommands(new SearchDirection((byte) 6));
                                if (commands != null) {
                                    ops.applyCommands(commands);
                                }
                                break;
                            }
                        case 26:
                            {
                                controller.dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                if (content.text.length() > 0) {
                                    controller.setSelection(0, content.text.length());
                                }
                                break;
                            }
                        // From 27 to 42 each move is followed by selectMovement. Unlike 0 and 1,
                        // ordinals 27 and 28 call moveLeft and moveRight directly, without
                        // collapsing an existing selection. Ordinals 35 and 36 choose offsets the
                        // way 3 and 2 do.
                        case 27:
                            controller.moveLeft();
                            controller.selectMovement();
                            break;
                        case 28:
                            controller.moveRight();
                            controller.selectMovement();
                            break;
                        case 29:
                            if (controller.content.text.length() > 0) {
                                LineLayout layout = controller.lineLayout;
                                if (layout != null) {
                                    int offset = controller.lineOffset(layout, -1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            controller.selectMovement();
                            break;
                        case 30:
                            if (controller.content.text.length() > 0) {
                                LineLayout layout = controller.lineLayout;
                                if (layout != null) {
                                    int offset = controller.lineOffset(layout, 1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            controller.selectMovement();
                            break;
                        case 31:
                            if (controller.content.text.length() > 0) {
                                PageLayout layout = controller.pageLayout;
                                if (layout != null) {
                                    int offset = controller.pageOffset(layout, -1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            controller.selectMovement();
                            break;
                        case 32:
                            if (controller.content.text.length() > 0) {
                                PageLayout layout = controller.pageLayout;
                                if (layout != null) {
                                    int offset = controller.pageOffset(layout, 1);
                                    controller.setSelection(offset, offset);
                                }
                            }
                            controller.selectMovement();
                            break;
                        case 33:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                controller.setSelection(0, 0);
                            }
                            controller.selectMovement();
                            break;
                        case 34:
                            {
                                controller.dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                if (content.text.length() > 0) {
                                    int length = content.text.length();
                                    controller.setSelection(length, length);
                                }
                                controller.selectMovement();
                                break;
                            }
                        case 35:
                            {
                                DragState dragState = controller.dragState;
                                dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                String text = content.text;
                                String currentText = content.text;
                                if (text.length() > 0) {
                                    if (controller.isLtr()) {
                                        dragState.cachedX = null;
                                        if (currentText.length() > 0) {
                                            Number offset = controller.previousOffset();
                                            if (offset != null) {
                                                int position = offset.intValue();
                                                controller.setSelection(position, position);
                                            }
                                        }
                                    } else {
                                        dragState.cachedX = null;
                                        if (currentText.length() > 0) {
                                            Number offset = controller.nextOffset();
                                            if (offset != null) {
                                                int position = offset.intValue();
                                                controller.setSelection(position, position);
                                            }
                                        }
                                    }
                                }
                                controller.selectMovement();
                                break;
                            }
                        case 36:
                            {
                                DragState dragState = controller.dragState;
                                dragState.cachedX = null;
                                AnnotatedString content = controller.content;
                                String text = content.text;
                                String currentText = content.text;
                                if (text.length() > 0) {
                                    if (controller.isLtr()) {
                                        dragState.cachedX = null;
                                        if (currentText.length() > 0) {
                                            Number offset = controller.nextOffset();
                                            if (offset != null) {
                                                int position = offset.intValue();
                                                controller.setSelection(position, position);
                                            }
                                        }
                                    } else {
                                        dragState.cachedX = null;
                                        if (currentText.length() > 0) {
                                            Number offset = controller.previousOffset();
                                            if (offset != null) {
                                                int position = offset.intValue();
                                                controller.setSelection(position, position);
                                            }
                                        }
                                    }
                                }
                                controller.selectMovement();
                                break;
                            }
                        // 37 to 42 perform the same moves as 4 to 9, each followed by
                        // selectMovement.
                        case 37:
                            controller.moveToNextParagraph();
                            controller.selectMovement();
                            break;
                        case 38:
                            controller.moveToPreviousParagraph();
                            controller.selectMovement();
                            break;
                        case 39:
                            controller.moveToLineStart();
                            controller.selectMovement();
                            break;
                        case 40:
                            controller.moveToLineEnd();
                            controller.selectMovement();
                            break;
                        case 41:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                if (controller.isLtr()) {
                                    controller.moveToLineStart();
                                } else {
                                    controller.moveToLineEnd();
                                }
                            }
                            controller.selectMovement();
                            break;
                        case 42:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                if (controller.isLtr()) {
                                    controller.moveToLineEnd();
                                } else {
                                    controller.moveToLineStart();
                                }
                            }
                            controller.selectMovement();
                            break;
                        // 43 collapses the selection to the low 32 bits of the packed selection
                        // value. A selection packed with 9 there puts the cursor at 9.
                        case 43:
                            controller.dragState.cachedX = null;
                            if (controller.content.text.length() > 0) {
                                long selection = controller.selection;
                                int zero = SelectionRanges.ZERO;
                                int end = (int) (selection & 0xffffffffL);
                                controller.setSelection(end, end);
                            }
                            break;
                        // 44 and 45 insert a newline or a tab as a single command in multi-line
                        // fields. In a single-line field, 44 performs the configured IME action
                        // and stores its result in handled, while 45 sets handled to false.
                        case 44:
                            {
                                if (!ops.singleLine) {
                                    ops.applyCommands(ListFactory.listOf(new SplitOptions("\n", 1)));
                                    break;
                                }
                                KeyboardActionRunner runner = ops.fieldState.keyboardActions;
                                int imeAction = ops.imeAction;
                                handled.element = runner.owner.actions.perform(imeAction);
                                break;
                            }
                        case 45:
                            if (!ops.singleLine) {
                                ops.applyCommands(ListFactory.listOf(new SplitOptions("\t", 1)));
                                break;
                            }
                            handled.element = false;
                            break;
                        // 46 undoes. The current value is recorded first, and the undo head is
                        // popped only when it has a predecessor, so the last remaining frame is
                        // never removed. The popped value goes onto the redo stack, storedLength
                        // drops by its text length, and the predecessor's value is passed to
                        // onValueChange.
                        case 46:
                            {
                                ops.undoStack.record(TextValue.copy(controller.value, controller.content, controller.selection, 4));
                                UndoStack undoStack = ops.undoStack;
                                MotionFrame head = undoStack.undoHead;
                                if (head != null) {
                                    MotionFrame previous = (MotionFrame) head.next;
                                    if (previous != null) {
                                        undoStack.undoHead = previous;
                                        undoStack.storedLength -= ((TextValue) head.value).content.text.length();
                                        TextValue undone = (TextValue) head.value;
                                        MotionFrame redoHead = undoStack.redoHead;
                                        undoStack.redoHead = new MotionFrame(redoHead, undone, (byte) 14);
                                        result = (TextValue) previous.value;
                                    }
                                }
                                if (result != null) {
                                    ops.onValueChange.invoke(result);
                                }
                                break;
                            }
                        // 47 redoes. The redo head moves onto the undo stack, storedLength grows
                        // by its text length, and its value goes to onValueChange. Example:
                        // redoing a 12-character value when storedLength is 30 leaves 42.
                        case 47:
                            {
                                UndoStack undoStack = ops.undoStack;
                                MotionFrame redoHead = undoStack.redoHead;
                                if (redoHead != null) {
                                    undoStack.redoHead = (MotionFrame) redoHead.next;
                                    TextValue redone = (TextValue) redoHead.value;
                                    MotionFrame undoHead = undoStack.undoHead;
                                    undoStack.undoHead = new MotionFrame(undoHead, redone, (byte) 14);
                                    int storedLength = undoStack.storedLength;
                                    undoStack.storedLength = redone.content.text.length() + storedLength;
                                    result = (TextValue) redoHead.value;
                                }
                                if (result != null) {
                                    ops.onValueChange.invoke(result);
                                }
                                break;
                            }
                        default:
                            Assertions.noWhenBranchMatched();
                            return result;
                    }
                    // result held the undo or redo value only for the callback above. It is
                    // replaced by unit before returning.
                    result = unit;
                    return result;
                }
            // Fills a context menu for a pointer-driven text field with cut, copy, paste, select
            // all and autofill items. Each item's enabled state comes from the current value, and
            // each item's task is wrapped with the coroutine scope. Cut and copy need a
            // non-collapsed selection, no masking transformation and a clipboard. Cut and paste
            // also need an editable field, and paste needs pasteAvailable to be true.
            case 17:
                {
                    PointerEventManager manager = (PointerEventManager) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    Context context = (Context) third;
                    ContextMenuBuilder menu = (ContextMenuBuilder) argument;
                    menu.clear();
                    ClipboardAction cutAction = ClipboardAction.Cut;
                    boolean canCut = !SelectionRanges.isCollapsed(manager.currentValue().selection) && manager.isEditable() && !(manager.transformation instanceof MaskedTransformation) && manager.clipboard != null;
                    ResetContinuation cutTask = new ResetContinuation(manager, null);
                    ActionLambda onCut = new ActionLambda(scope, cutTask, (byte) 1);
                    MenuItems.addItem(menu, context.getResources(), cutAction, canCut, new MenuCallback(onCut, null, (byte) 1));
                    ClipboardAction copyAction = ClipboardAction.Copy;
                    boolean canCopy = !SelectionRanges.isCollapsed(manager.currentValue().selection) && !(manager.transformation instanceof MaskedTransformation) && manager.clipboard != null;
                    CopyLambda copyTask = new CopyLambda(manager, null);
                    ActionLambda onCopy = new ActionLambda(scope, copyTask, (byte) 1);
                    MenuItems.addItem(menu, context.getResources(), copyAction, canCopy, new MenuCallback(onCopy, null, (byte) 1));
                    ClipboardAction pasteAction = ClipboardAction.Paste;
                    boolean canPaste = manager.isEditable() && (Boolean) manager.pasteAvailable.getValue() && manager.clipboard != null;
                    PasteLambda pasteTask = new PasteLambda(manager, null);
                    ActionLambda onPaste = new ActionLambda(scope, pasteTask, (byte) 1);
                    MenuItems.addItem(menu, context.getResources(), pasteAction, canPaste, new MenuCallback(onPaste, null, (byte) 1));
                    ClipboardAction selectAllAction = ClipboardAction.SelectAll;
                    // Select all is offered whenever the selection length differs from the text
                    // length, so empty text with a collapsed selection leaves it off. Done and
                    // action callbacks are two modes of the same lambda class.
                    boolean canSelectAll = SelectionRanges.length(manager.currentValue().selection) != manager.currentValue().content.text.length();
                    SelectAllLambda onSelectAllDone = new SelectAllLambda(manager, (byte) 0);
                    SelectAllLambda onSelectAll = new SelectAllLambda(manager, (byte) 1);
                    MenuItems.addItem(menu, context.getResources(), selectAllAction, canSelectAll, new MenuCallback(onSelectAll, onSelectAllDone, (byte) 1));
                    ClipboardAction autofillAction = ClipboardAction.Autofill;
                    // && binds tighter than ?:, so this means editable and collapsed, with
                    // disabled as the false result.
                    boolean canAutofill = manager.isEditable() && SelectionRanges.isCollapsed(manager.currentValue().selection) ? true : disabled;
                    SelectAllLambda onAutofill = new SelectAllLambda(manager, (byte) 2);
                    MenuItems.addItem(menu, context.getResources(), autofillAction, canAutofill, new MenuCallback(onAutofill, null, (byte) 1));
                    menu.clear();
                    return unit;
                }
            // Starts a cursor-handle drag. The start point comes from the handle's current
            // position, the distance is reset to zero, dragging is turned on, and the cursor
            // handle is updated to that start point. The drag start position stores the root-space
            // origin of the controller's coordinates, or the fixed fallback when there are none.
            case 18:
                {
                    LongHolder dragStart = (LongHolder) first;
                    SelectionController controller = (SelectionController) second;
                    LongHolder dragDistance = (LongHolder) third;
                    Event2 offset = (Event2) argument;
                    dragStart.element = OffsetMath.toOffset(controller.handleState().position());
                    dragDistance.element = 0L;
                    controller.setDragging(true);
                    OffsetProvider coordinates = controller.coordinates();
                    long position = coordinates != null ? coordinates.toRoot(0L) : 9205357640488583168L;
                    controller.dragStartPosition.setValue(new Event2(position));
                    controller.updateHandle(HandleKind.Cursor, dragStart.element);
                    return unit;
                }
            // Handles a tap. onStart always runs first. Only an enabled, editable controller then
            // runs afterTap, shows the toolbar when the text is non-empty, resets the selection
            // mode to None, and collapses the selection at the offset under the tap.
            case 19:
                {
                    NullaryFunction onStart = (NullaryFunction) first;
                    SelectionController controller = (SelectionController) second;
                    SwitchedAction afterTap = (SwitchedAction) third;
                    Event2 offset = (Event2) argument;
                    onStart.invoke();
                    boolean enabled = controller.enabled;
                    LayoutStateHolder layoutState = controller.layoutState;
                    if (enabled && controller.editable) {
                        afterTap.invoke();
                        if (controller.state.value().text.length() > 0) {
                            controller.showToolbar(true);
                        }
                        controller.setSelectionMode(TextSelectionMode.None);
                        controller.setSelection(LayoutResult.collapsedRange(layoutState, layoutState.offsetFor(offset.packed)));
                    }
                    return unit;
                }
            // Serves every caseIndex without its own case and fills a SelectionController context
            // menu in the same item order as case 17. Every item carries the None selection mode
            // except select all, which carries Selection.
            default:
                {
                    SelectionController controller = (SelectionController) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    Context context = (Context) third;
                    ContextMenuBuilder menu = (ContextMenuBuilder) argument;
                    menu.clear();
                    ClipboardAction cutAction = ClipboardAction.Cut;
                    // Cut needs a non-collapsed selection and canEdit, while copy needs only the
                    // non-collapsed selection.
                    boolean canCut = !SelectionRanges.isCollapsed(controller.state.value().selection) && controller.canEdit();
                    WithBlockContinuation cutTask = new WithBlockContinuation(controller, null);
                    ActionLambda onCut = new ActionLambda(scope, cutTask, (byte) 2);
                    TextSelectionMode noneMode;
                    SelectionController owner;
                    MenuItems.addItem(menu, context.getResources(), cutAction, canCut, new SelectionMenuCallback(onCut, null, owner = controller, noneMode = TextSelectionMode.None, (byte) 22));
                    ClipboardAction copyAction = ClipboardAction.Copy;
                    boolean canCopy = !SelectionRanges.isCollapsed(controller.state.value().selection);
                    ApplyCurrentFlagCoroutine copyTask = new ApplyCurrentFlagCoroutine(controller, null);
                    ActionLambda onCopy = new ActionLambda(scope, copyTask, (byte) 2);
                    MenuItems.addItem(menu, context.getResources(), copyAction, canCopy, new SelectionMenuCallback(onCopy, null, owner, noneMode, (byte) 22));
                    ClipboardAction pasteAction = ClipboardAction.Paste;
                    boolean canPaste;
                    // Paste is offered only when the controller can edit and its paste state
                    // already has content. In every other path canPaste ends false.
                    if (controller.canEdit()) {
                        if (controller.pasteState.hasContent) {
                            canPaste = true;
                        } else {
                            NullaryFunction source = controller.clipboardSource;
                            if (source != null && source.invoke() != null) {
                                ComposeMeasureLayoutFactory.notImplemented();
                            }
                            canPaste = false;
                        }
                    } else {
                        canPaste = false;
                    }
                    WithScopeCoroutine pasteTask = new WithScopeCoroutine(controller, null);
                    ActionLambda onPaste = new ActionLambda(scope, pasteTask, (byte) 2);
                    MenuItems.addItem(menu, context.getResources(), pasteAction, canPaste, new SelectionMenuCallback(onPaste, null, controller, noneMode, (byte) 22));
                    ClipboardAction selectAllAction = ClipboardAction.SelectAll;
                    ValueState state = controller.state;
                    // Uses the same select-all rule as case 17, read from the controller's state
                    // value.
                    boolean canSelectAll = SelectionRanges.length(state.value().selection) != state.value().text.length();
                    SelectionCallback onSelectAllDone = new SelectionCallback(controller, (byte) 7);
                    SelectionCallback onSelectAll = new SelectionCallback(controller, (byte) 8);
                    MenuItems.addItem(menu, context.getResources(), selectAllAction, canSelectAll, new SelectionMenuCallback(onSelectAll, onSelectAllDone, controller, TextSelectionMode.Selection, (byte) 22));
                    ClipboardAction autofillAction = ClipboardAction.Autofill;
                    boolean canAutofill = controller.canEdit() && SelectionRanges.isCollapsed(controller.state.value().selection) ? true : disabled;
                    SelectionCallback onAutofill = new SelectionCallback(controller, (byte) 9);
                    MenuItems.addItem(menu, context.getResources(), autofillAction, canAutofill, new SelectionMenuCallback(onAutofill, null, controller, noneMode, (byte) 22));
                    menu.clear();
                    return unit;
                }
        }
    }
}
