/*
 * Implements a single-argument callback whose body is chosen by a byte tag and which captures
 * three objects. `invoke` copies the three captures into locals, casts them and the argument to
 * the types that tag expects, and runs one branch. Tags 0 to 28 each have their own branch, and
 * any other tag falls into the default sheet-animation branch. Some branches register lifecycle
 * observers or add lazy-list items. Others place or draw content, route drag deltas, build menu
 * slots or serialize an action request, and the rest delegate straight to a named static method.
 */
package unnamed;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Pair;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.textclassifier.TextClassification;

import androidx.glance.appwidget.AsyncRequestWorker;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.AccountsDao_Impl;
import org.zenvira.kashcal.domain.model.AccountProvider;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.domain.writer.EventWriter;
import org.zenvira.kashcal.sync.contacts.AndroidContactsProviderRepository;
import org.zenvira.kashcal.ui.components.CalDavSignInSheetKt;
import org.zenvira.kashcal.ui.components.pickers.ColorWheelPickerKt;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportState;
import org.zenvira.kashcal.ui.viewmodels.ViewMode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.Placeable.PlacementScope;

/**
 * Shared single-argument lambda; caseId selects which captured body runs.
 */
public final class DispatchLambda4
implements Callback {
    /**
     * Tags 0 through 28 each select a matching case in `invoke`. Any other value runs the default
     * branch, so a mistyped tag silently animates a sheet instead of failing.
     */
    public final byte caseId;
    /**
     * The three captures have no fixed meaning; each case casts them to its own types, so the
     * constructor used must place each object in the field that case reads.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    /**
     * The callback argument comes first in the parameter list but is stored as the second capture,
     * so this constructor yields the same field layout as the next one.
     */
    public DispatchLambda4(Callback callback, Object first, Object third, byte caseId) {
        this.caseId = caseId;
        this.capturedSecond = callback;
        this.capturedFirst = first;
        this.capturedThird = third;
    }

    /**
     * Same layout as the constructor above with a different parameter order: first and third stay
     * in place and the callback always becomes the second capture.
     */
    public DispatchLambda4(Object first, Object third, Callback callback, byte caseId) {
        this.caseId = caseId;
        this.capturedFirst = first;
        this.capturedThird = third;
        this.capturedSecond = callback;
    }

    /**
     * General form that stores the three objects in parameter order under the given tag.
     */
    public DispatchLambda4(Object first, Object second, Object third, byte caseId) {
        this.caseId = caseId;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
    }

    /**
     * Fixes the tag at 10 and lays out the fields for that case: the node goes to the first
     * capture, the job to the second and the decay holder to the third. The result reference is
     * accepted but not stored.
     */
    public DispatchLambda4(BringIntoViewRequesterNode bringIntoViewRequesterNode, ResultRef resultRef, CoroutineJob coroutineJob, FlingDecayHolder flingDecayHolder) {
        this.caseId = (byte)10;
        this.capturedFirst = bringIntoViewRequesterNode;
        this.capturedSecond = coroutineJob;
        this.capturedThird = flingDecayHolder;
    }

    @Override
    public final Object invoke(Object object) {
        byte caseId = this.caseId;
        // Shared constants: the orientations are compared in the drag and placement branches, and
        // `sign` starts at 1 and is only flipped inside case 10.
        Orientation orientation = Orientation.Horizontal;
        Orientation orientation2 = Orientation.Vertical;
        float sign = 1.0f;
        Unit unit = Unit.INSTANCE;
        Object third = this.capturedThird;
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (caseId) {
            // Reads the argument as a Float target and launches a coroutine that animates the
            // sheet toward it. A completion handler holding the sheet state and `onFinished` is
            // attached to the returned job, so it runs once that job ends.
            default: {
                CoroutineScope coroutineScope = (CoroutineScope)first;
                SheetState sheetState = (SheetState)second;
                NullaryFunction onFinished = (NullaryFunction)third;
                float target = (Float)object;
                // The completion handler is attached to the job returned by launch, not to the
                // scope, so it tracks only this one animation.
                CoroutineLauncher.launch(coroutineScope, null, null, new SheetAnimateCoroutine(sheetState, target, null), 3).invokeOnCompletion(new SheetCompletionHandler(sheetState, onFinished, (byte)1));
                return unit;
            }
            case 28: {
                // Forwards the Boolean argument together with the two captured states to the
                // activity's migration-state update and returns whatever that call returns.
                return MainActivity.updateMigrationState((MainActivity)first, (MutableState)second, (MutableState)third, (Boolean)object);
            }
            case 27: {
                // Forwards the Boolean argument to the activity's permission check together with
                // the captured scope and permission manager.
                return MainActivity.checkPermission((MainActivity)first, (CoroutineScope)second, (NotificationPermissionManager)third, (Boolean)object);
            }
            case 26: {
                // Creates a fresh ElementRef on every call and shares it between the new observer
                // and the returned binding, so the two can exchange a value without touching other
                // invocations.
                LifecycleOwner lifecycleOwner = (LifecycleOwner)first;
                LifecycleSourceAlt lifecycleSourceAlt = (LifecycleSourceAlt)third;
                Callback callback = (Callback)second;
                ScopeReceiver scopeReceiver = (ScopeReceiver)object;
                ElementRef elementRef = new ElementRef();
                LifecycleEffectObserver lifecycleEffectObserver = new LifecycleEffectObserver(lifecycleSourceAlt, elementRef, callback, (byte)0);
                // The observer is registered before the binding is built, so the binding always
                // refers to an observer that is already attached to the owner's lifecycle.
                lifecycleOwner.getLifecycle().addObserver(lifecycleEffectObserver);
                return new LifecycleBinding(lifecycleOwner, lifecycleEffectObserver, elementRef, (byte)3);
            }
            case 25: {
                // Same shape as case 26, but with a LifecycleSource, observer mode 1 and binding
                // tag 2 in place of the alternate source, mode 0 and tag 3.
                LifecycleOwner lifecycleOwner = (LifecycleOwner)first;
                LifecycleSource lifecycleSource = (LifecycleSource)third;
                Callback callback = (Callback)second;
                ScopeReceiver scopeReceiver = (ScopeReceiver)object;
                ElementRef elementRef = new ElementRef();
                LifecycleEffectObserver lifecycleEffectObserver = new LifecycleEffectObserver(lifecycleSource, elementRef, callback, (byte)1);
                lifecycleOwner.getLifecycle().addObserver(lifecycleEffectObserver);
                return new LifecycleBinding(lifecycleOwner, lifecycleEffectObserver, elementRef, (byte)2);
            }
            case 24: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner)first;
                LifecycleEvent lifecycleEvent = (LifecycleEvent)second;
                MutableState mutableState = (MutableState)third;
                ScopeReceiver scopeReceiver = (ScopeReceiver)object;
                // The listener captures the target event and the mutable state; it is registered
                // on the owner's lifecycle and then wrapped with the owner in the returned
                // trigger.
                LifecycleListener lifecycleListener = new LifecycleListener(lifecycleEvent, mutableState, (byte)1);
                lifecycleOwner.getLifecycle().addObserver(lifecycleListener);
                return new LifecycleTrigger(lifecycleOwner, lifecycleListener, (byte)3);
            }
            case 23: {
                // Runs `block` with the container's shared draw scope temporarily taking the
                // density, layout direction, canvas, size and options of the incoming draw scope.
                // It also swaps in the captured density state for the duration of the call.
                DensityScope densityScope = (DensityScope)first;
                ScopeContainer scopeContainer = densityScope.container;
                DensityState densityState = (DensityState)second;
                SwitchLambda block = (SwitchLambda)third;
                DrawUtils drawUtils = (DrawUtils)object;
                DensityState previousState = densityScope.densityState;
                // The previous density state is saved first and restored in the outer finally, so
                // an exception from `block` still leaves the scope as it was.
                densityScope.densityState = densityState;
                try {
                    Density density = drawUtils.getDrawScope().getDensity();
                    HeaderBuilder layoutDirection = drawUtils.getDrawScope().getLayoutDirection();
                    DrawCanvas drawCanvas = drawUtils.getDrawScope().getCanvas();
                    long size = drawUtils.getDrawScope().getSize();
                    ShareOptions shareOptions = (ShareOptions)drawUtils.getDrawScope().state;
                    // The container's old values must be read here, before the setters below
                    // overwrite them; otherwise the finally block would restore the new values.
                    Density previousDensity = scopeContainer.drawScope.getDensity();
                    HeaderBuilder previousLayoutDirection = scopeContainer.drawScope.getLayoutDirection();
                    DrawCanvas previousCanvas = scopeContainer.drawScope.getCanvas();
                    long previousSize = scopeContainer.drawScope.getSize();
                    ProtoMessageSchema drawScope = scopeContainer.drawScope;
                    ShareOptions previousOptions = (ShareOptions)drawScope.state;
                    drawScope.setDensity(density);
                    drawScope.setLayoutDirection(layoutDirection);
                    drawScope.setCanvas(drawCanvas);
                    drawScope.setSize(size);
                    drawScope.state = shareOptions;
                    // save here is paired with restore in the finally, so clips or transforms
                    // applied by `block` do not leak onto the canvas after it returns.
                    drawCanvas.save();
                    try {
                        block.invoke(densityScope);
                    }
                    finally {
                        // Put back the container's own draw parameters
                        drawCanvas.restore();
                        // The scope is fetched again rather than reused, so the restore targets
                        // whatever draw scope the container holds once `block` has finished.
                        ProtoMessageSchema restoredScope = scopeContainer.drawScope;
                        restoredScope.setDensity(previousDensity);
                        restoredScope.setLayoutDirection(previousLayoutDirection);
                        restoredScope.setCanvas(previousCanvas);
                        restoredScope.setSize(previousSize);
                        restoredScope.state = previousOptions;
                    }
                }
                finally {
                    densityScope.densityState = previousState;
                }
                return unit;
            }
            case 22: {
                // Only events that pass the captured filter are dispatched: Room events go to the
                // two-argument callback with the event and its occurrence start, and Device events
                // go to the single-argument callback.
                Callback filter = (Callback)second;
                BiCallback onRoomEvent = (BiCallback)first;
                Callback onDeviceEvent = (Callback)third;
                DisplayEvent displayEvent = (DisplayEvent)object;
                // The getClass call throws NullPointerException on a null argument before the
                // filter is consulted.
                displayEvent.getClass();
                if ((Boolean)filter.invoke(displayEvent)) {
                    if (displayEvent instanceof DisplayEvent.Room) {
                        DisplayEvent.Room room = (DisplayEvent.Room)displayEvent;
                        onRoomEvent.invoke(room.getEvent(), room.getOccurrence().getStartTs());
                    } else {
                        if (!(displayEvent instanceof DisplayEvent.Device)) {
                            // A DisplayEvent that is neither Room nor Device reaches this branch;
                            // it calls the assertion helper and returns null instead of Unit.
                            Assertions.fail();
                            return null;
                        }
                        onDeviceEvent.invoke(displayEvent);
                    }
                }
                return unit;
            }
            case 21: {
                CoroutineScope coroutineScope = (CoroutineScope)first;
                Callback callback = (Callback)second;
                ContentSink contentSink = (ContentSink)third;
                ViewMode viewMode = (ViewMode)object;
                viewMode.getClass();
                // The collector coroutine is launched before the callback receives the new view
                // mode; this branch does not wait for the collector before calling back.
                CoroutineLauncher.launch(coroutineScope, null, null, new SinkCollector(contentSink, null), 3);
                callback.invoke(viewMode);
                return unit;
            }
            case 20: {
                List list = (List)first;
                MutableState mutableState = (MutableState)second;
                MutableState mutableState3 = (MutableState)third;
                LazyListScope lazyListScope = (LazyListScope)object;
                // Null check on the scope, done the same way as in case 22.
                lazyListScope.getClass();
                DispatchFunction dispatchFunction = new DispatchFunction((byte)20);
                // The item count is read once here, so the lazy list gets exactly this many items
                // even if the list grows later.
                int size = list.size();
                LambdaDispatcher itemKeys = new LambdaDispatcher(dispatchFunction, list, (byte)15);
                ItemKeyAccessor itemTypes = new ItemKeyAccessor(list, (byte)3);
                ListItemContent listItemContent = new ListItemContent(list, mutableState, mutableState3, (byte)3);
                ContentLambda5 contentLambda5 = new ContentLambda5(802480018, true, listItemContent);
                ((LazyListBuilder)lazyListScope).addItems(size, itemKeys, itemTypes, contentLambda5);
                return unit;
            }
            case 19: {
                FocusTargetNode focusTargetNode = (FocusTargetNode)first;
                FocusChain focusChain = (FocusChain)third;
                Callback callback = (Callback)second;
                FocusTargetNode focusTargetNode2 = (FocusTargetNode)object;
                // Returns false when the search lands back on the starting node. It logs a warning
                // and returns null when it reaches the root, and otherwise returns the callback's
                // verdict for the node found.
                boolean found = false;
                if (!BlendModeMapper.areEqual(focusTargetNode2, focusTargetNode)) {
                    if (BlendModeMapper.areEqual(focusTargetNode2, focusChain.rootFocusNode)) {
                        CoroutineUtils.logWarning("Focus search landed at the root.");
                        return null;
                    }
                    found = (Boolean)callback.invoke(focusTargetNode2);
                }
                return found;
            }
            case 18: {
                Iterable sections = (List)first;
                CalendarExportState calendarExportState = (CalendarExportState)third;
                Callback callback = (Callback)second;
                LazyListScope lazyListScope = (LazyListScope)object;
                lazyListScope.getClass();
                // Each section emits one sticky header followed by its items. For example, a
                // section titled "Work" gets the header key "header_Work", so two sections with
                // the same title would produce the same header key.
                for (CalendarSection calendarSection : (Iterable<CalendarSection>)sections) {
                    String headerKey = "header_".concat(calendarSection.title);
                    LambdaComposable lambdaComposable = new LambdaComposable(calendarSection, (byte)9);
                    LazyListScope.headerItem(lazyListScope, headerKey, new ContentLambda5(-1975322427, true, lambdaComposable), 2);
                    ArrayList items = calendarSection.items;
                    DispatchFunction dispatchFunction = new DispatchFunction((byte)5);
                    int size = items.size();
                    LambdaDispatcher itemKeys = new LambdaDispatcher(dispatchFunction, items, (byte)13);
                    ListItemsAction listItemsAction = new ListItemsAction(items, (byte)3);
                    ListItemContent listItemContent = new ListItemContent(items, calendarExportState, callback, (byte)2);
                    ContentLambda5 contentLambda5 = new ContentLambda5(802480018, true, listItemContent);
                    ((LazyListBuilder)lazyListScope).addItems(size, itemKeys, listItemsAction, contentLambda5);
                }
                return unit;
            }
            case 17: {
                // Resolves the string argument into a zoned time from the two captured zones and
                // the duration; argument order matters to the writer method.
                return EventWriter.resolveZonedTime((ZoneId)first, (Duration)second, (ZoneId)third, (String)object);
            }
            case 16: {
                ActionDispatcher actionDispatcher = (ActionDispatcher)first;
                DraggableNode draggableNode = (DraggableNode)second;
                Orientation orientation3 = (Orientation)third;
                // The position change is packed into one long; case 16 first flips it when edge
                // mode is enabled, then extracts the component for the drag orientation.
                long l = ((PositionChange)object).packedPosition;
                long l3;
                if (draggableNode.isEdgeEnabled) {
                    l3 = Event2.times(-1.0f, l);
                } else {
                    l3 = Event2.times(1.0f, l);
                }
                ScrollStartCallback scrollStartCallback = ComposeModifierHelpers.DefaultOnScrollStart;
                // The horizontal value comes from the upper 32 bits and the vertical value from
                // the lower 32 bits, and each is reinterpreted as float bits. For example,
                // flipping a packed x of 5.0f with edge mode on yields -5.0f for a horizontal
                // drag.
                float f2 = Float.intBitsToFloat((int)(orientation3 == orientation2 ? l3 & 0xFFFFFFFFL : l3 >> 32));
                // Kind 0 converts the delta through the drag state and applies it as a scroll,
                // kind 1 passes the raw delta to a scroll callback, and every other kind forwards
                // it to the sheet event.
                switch (actionDispatcher.kind) {
                    default: {
                        ((SheetEvent)actionDispatcher.target).onDragDelta(f2);
                        break;
                    }
                    case 1: {
                        ((ScrollCallback)actionDispatcher.target).callback.invoke(f2);
                        break;
                    }
                    case 0: {
                        DragState dragState = (DragState)actionDispatcher.target;
                        Scope.applyScroll(dragState.target, dragState.toDelta(f2));
                        break;
                    }
                }
                return unit;
            }
            case 15: {
                IntrinsicScope measureScope = (MeasureScope)first;
                ScrollStrategyDelegate scrollStrategyDelegate = (ScrollStrategyDelegate)second;
                PlaceableInfo placeableInfo = (PlaceableInfo)third;
                PlacementScope placementScope = (PlacementScope)object;
                // During lookahead the offset is the anchor position of the indicator's current
                // value rather than the live offset, so lookahead placement uses that anchor's
                // position instead of the offset reached mid-animation.
                boolean lookingAhead = measureScope.isLookingAhead();
                OffsetState scrollState = scrollStrategyDelegate.scrollState;
                float offset;
                if (lookingAhead) {
                    offset = scrollState.getAnchors().positionOf(scrollStrategyDelegate.scrollState.indicator.getValue());
                } else {
                    offset = scrollState.currentOffset();
                }
                // Mirrors only horizontal offsets in right-to-left layouts. For example, a
                // horizontal offset of 40.4 in RTL becomes x = -40 after rounding, with y = 0.
                float direction = GestureState.ownerOf(scrollStrategyDelegate).layoutDirection == HeaderBuilder.Rtl && scrollStrategyDelegate.orientation == orientation ? -1.0f : sign;
                Orientation orientation3 = scrollStrategyDelegate.orientation;
                float f4 = orientation3 == orientation ? direction * offset : 0.0f;
                float f5 = orientation3 != orientation2 ? 0.0f : offset;
                // The measuring flag is raised only around this placement call and lowered
                // straight after.
                placementScope.measuring = true;
                PlacementScope.placeWithOffset(placementScope, placeableInfo, EventUtils.roundToInt(f4), EventUtils.roundToInt(f5));
                placementScope.measuring = false;
                return unit;
            }
            case 14: {
                IntrinsicScope measureScope = (MeasureScope)first;
                ScrollDelegate scrollDelegate = (ScrollDelegate)second;
                PlaceableInfo placeableInfo = (PlaceableInfo)third;
                PlacementScope placementScope = (PlacementScope)object;
                // Same placement as case 15 without the right-to-left flip: lookahead uses the
                // fling target of the stored offset, otherwise the resting offset.
                boolean lookingAhead = measureScope.isLookingAhead();
                DragState scrollState = scrollDelegate.scrollState;
                float offset;
                if (lookingAhead) {
                    offset = scrollState.getFlingBehavior().computeFling(scrollDelegate.scrollState.offsetState.getValue());
                } else {
                    offset = scrollState.restingOffset();
                }
                Orientation orientation3 = scrollDelegate.orientation;
                float f6 = orientation3 == orientation ? offset : 0.0f;
                float f7 = orientation3 != orientation2 ? 0.0f : offset;
                placementScope.measuring = true;
                PlacementScope.placeWithOffset(placementScope, placeableInfo, EventUtils.roundToInt(f6), EventUtils.roundToInt(f7));
                placementScope.measuring = false;
                return unit;
            }
            case 13: {
                TraversalScope traversalScope = (TraversalScope)first;
                FocusNode focusNode = (FocusNode)second;
                ScrollState scrollState = (ScrollState)third;
                FocusNode focusNode2 = (FocusNode)object;
                // Nodes that are not drag targets are skipped together with their subtrees, and
                // traversal continues with their siblings.
                if (!focusNode2.isDragTarget) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
                // A non-null delegate at this point means a previous session left state behind, so
                // this branch raises an error rather than overwrite it.
                if (focusNode2.delegate != null) {
                    CoroutineErrors.error("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                DragTarget dragTarget = null;
                // The node's owner callback decides whether it takes part in this session; a
                // missing owner or a null result leaves the node unregistered.
                Callback owner = focusNode2.owner;
                if (owner != null) {
                    dragTarget = (DragTarget)owner.invoke(traversalScope);
                }
                focusNode2.delegate = dragTarget;
                boolean accepted = dragTarget != null;
                if (accepted) {
                    ((DesktopWindowInsetsKt)((AndroidComposeView)GestureState.requireOwner(focusNode)).getDragAndDropManager()).targets.add(focusNode2);
                }
                // Acts as a running OR across the traversal: once any node accepts, the flag stays
                // true for the rest of the traversal.
                scrollState.element = scrollState.element || accepted;
                return TraversalResult.ContinueTraversal;
            }
            case 12: {
                TextContextMenuData textContextMenuData = (TextContextMenuData)first;
                Context context = (Context)second;
                ActionSink actionSink = (ActionSink)third;
                ContentSlots contentSlots = (ContentSlots)object;
                // Turns each menu component into a slot. Counted items always get a label but get
                // an icon only when their row count is non-zero, classification items are added
                // only when a context is available, NoValue adds the shared empty item, and any
                // other component type is skipped.
                List list = textContextMenuData.components;
                int n = list.size();
                for (int i = 0; i < n; ++i) {
                    MenuComponent component = (MenuComponent)list.get(i);
                    if (component instanceof CountedItem) {
                        CountedItem countedItem = (CountedItem)component;
                        ComposeActionFunction label = new ComposeActionFunction(countedItem, (byte)15);
                        ContentLambda5 leadingIcon;
                        if (countedItem.rowCount == 0) {
                            leadingIcon = null;
                        } else {
                            CountedItemAction countedItemAction = new CountedItemAction(countedItem, (byte)0);
                            leadingIcon = new ContentLambda5(-1930700965, true, countedItemAction);
                        }
                        ContentSlots.addSlot(contentSlots, label, leadingIcon, new Constraints(countedItem, actionSink, (byte)29), 6);
                    } else if (component instanceof TextClassificationMenuItem) {
                        TextClassificationMenuItem menuItem = (TextClassificationMenuItem)component;
                        if (context != null) {
                            int index = menuItem.index;
                            TextClassification textClassification = menuItem.textClassification;
                            Drawable icon = menuItem.icon;
                            // A negative index means the classification itself is the entry;
                            // otherwise the index selects one of its remote actions, which
                            // supplies both the label and the click action.
                            if (index < 0) {
                                SlopFilter label = new SlopFilter(textClassification, (byte)14);
                                ContentLambda5 leadingIcon;
                                if (icon != null) {
                                    IconDrawable iconDrawable = new IconDrawable(icon, (byte)0);
                                    leadingIcon = new ContentLambda5(-1123224187, true, iconDrawable);
                                } else {
                                    leadingIcon = null;
                                }
                                ContentSlots.addSlot(contentSlots, label, leadingIcon, new CaseLambda(context, textClassification, (byte)26), 6);
                            } else {
                                // The index is used directly on the action list, so it must be
                                // below the number of actions the classification holds.
                                RemoteAction remoteAction = (RemoteAction)textClassification.getActions().get(index);
                                SlopFilter label = new SlopFilter(remoteAction, (byte)15);
                                ContentLambda5 leadingIcon;
                                if (icon != null) {
                                    IconDrawable iconDrawable = new IconDrawable(icon, (byte)1);
                                    leadingIcon = new ContentLambda5(1106162332, true, iconDrawable);
                                } else {
                                    leadingIcon = null;
                                }
                                ContentSlots.addSlot(contentSlots, label, leadingIcon, new TaskDispatcher(remoteAction, (byte)23), 6);
                            }
                        }
                    } else if (component instanceof NoValue) {
                        contentSlots.slots.add(BlendModeMapper.emptyItem);
                    }
                }
                return unit;
            }
            case 11: {
                TextLayoutHolder textLayoutHolder = (TextLayoutHolder)first;
                TextValue textValue = (TextValue)second;
                OffsetMapping offsetMapping = (OffsetMapping)third;
                DrawUtils drawUtils = (DrawUtils)object;
                // Nothing is drawn until a text layout exists. After that, at most one highlight
                // is painted, checked in this order: the first stored range, the second stored
                // range in faded text color, then the field's own selection.
                TextLayoutResult textLayoutResult = textLayoutHolder.layout();
                if (textLayoutResult != null) {
                    DrawCanvas drawCanvas = drawUtils.getDrawScope().getCanvas();
                    long l4 = ((TextRange)textLayoutHolder.selectionStart.getValue()).packedValue;
                    long l5 = ((TextRange)textLayoutHolder.selectionEnd.getValue()).packedValue;
                    LayoutMetrics layoutMetrics = textLayoutResult.layoutMetrics;
                    DrawPaint drawPaint = textLayoutHolder.paint;
                    long l6 = textLayoutHolder.color;
                    if (!TextRange.isCollapsed(l4)) {
                        drawPaint.setColor(l6);
                        int n = offsetMapping.originalToTransformed(TextRange.getStart(l4));
                        int n2 = offsetMapping.originalToTransformed(TextRange.getEnd(l4));
                        // Ranges are mapped into transformed text first, and a path is drawn only
                        // when the mapped ends differ, so a range that collapses after mapping
                        // paints nothing.
                        if (n != n2) {
                            drawCanvas.drawPath(layoutMetrics.getPathForRange(n, n2), drawPaint);
                        }
                    } else if (!TextRange.isCollapsed(l5)) {
                        long textColor = layoutMetrics.paragraph.style.color();
                        ColorSpaceFlags boxedColor = new ColorSpaceFlags(textColor);
                        ColorSpaceFlags specifiedColor = null;
                        // 16L marks a color that was not specified
                        if (textColor != 16L) {
                            specifiedColor = boxedColor;
                        }
                        long baseColor;
                        if (specifiedColor != null) {
                            baseColor = specifiedColor.value;
                        } else {
                            baseColor = ColorSpaceFlags.DEFAULT_VALUE;
                        }
                        // The highlight uses the text color with its alpha scaled to 20 percent,
                        // so an opaque color (alpha 1.0) is painted at alpha 0.2.
                        drawPaint.setColor(ColorSpaceFlags.withAlpha(ColorSpaceFlags.alpha(baseColor) * 0.2f, baseColor));
                        int n = offsetMapping.originalToTransformed(TextRange.getStart(l5));
                        int n3 = offsetMapping.originalToTransformed(TextRange.getEnd(l5));
                        if (n != n3) {
                            drawCanvas.drawPath(layoutMetrics.getPathForRange(n, n3), drawPaint);
                        }
                    } else if (!TextRange.isCollapsed(textValue.selection)) {
                        drawPaint.setColor(l6);
                        long l = textValue.selection;
                        int n = offsetMapping.originalToTransformed(TextRange.getStart(l));
                        int n4 = offsetMapping.originalToTransformed(TextRange.getEnd(l));
                        if (n != n4) {
                            drawCanvas.drawPath(layoutMetrics.getPathForRange(n, n4), drawPaint);
                        }
                    }
                    // This call runs whenever a layout exists, even when none of the three ranges
                    // produced a highlight.
                    SelectionDrawer.drawSelection(drawCanvas, layoutMetrics);
                }
                return unit;
            }
            case 10: {
                BringIntoViewRequesterNode bringIntoViewRequesterNode = (BringIntoViewRequesterNode)first;
                CoroutineJob coroutineJob = (CoroutineJob)second;
                FlingDecayHolder flingDecayHolder = (FlingDecayHolder)third;
                float f8 = (Float)object;
                // The sign becomes -1 unless the node is reversed, and it is applied both to the
                // requested delta and to the consumed result so the comparison below happens in
                // the caller's direction.
                if (!bringIntoViewRequesterNode.reverseDirection) {
                    sign = -1.0f;
                }
                float f9 = sign * f8;
                DecayAnimation decayAnimation = bringIntoViewRequesterNode.decay;
                // The delta is converted to a normalized time, advanced through the holder's decay
                // with its friction, and converted back into a consumed distance.
                long offset = decayAnimation.normalize(decayAnimation.toTime(f9));
                DecayAnimation holderDecay = flingDecayHolder.decay;
                float f13 = decayAnimation.toValue(decayAnimation.normalize(holderDecay.valueAt(holderDecay.friction, offset, 1))) * sign;
                // Cancels the animation job when less distance was consumed than requested. For
                // example, a request of 10.0 that consumes 6.0 cancels with the message "(6.0 <
                // 10.0)".
                if (Math.abs(f13) < Math.abs(f8)) {
                    coroutineJob.cancel(SizeModifiers.createCancellation("Scroll animation cancelled because scroll was not consumed (" + f13 + " < " + f8 + ")", null));
                }
                return unit;
            }
            case 9: {
                // Forwards the chosen family with the captured family, callback and named color to
                // the picker's selection handler.
                return ColorWheelPickerKt.onFamilySelected((ColorFamily)first, (Callback)second, (NamedColor)third, (ColorFamily)object);
            }
            case 8: {
                // Forwards the focus requester argument with the captured helper, focus state and
                // nullary function to the sign-in sheet's focus-lost handler.
                return CalDavSignInSheetKt.onFocusLost((ModifierHelper)first, (FocusState)second, (NullaryFunction)third, (FocusRequester)object);
            }
            case 7: {
                String label = (String)first;
                CoroutineScope coroutineScope = (CoroutineScope)second;
                Scrollable scrollable = (Scrollable)third;
                SemanticsPropertyReceiver timeSelection = (SemanticsPropertyReceiver)object;
                // The scroll requester captures the scope and the scrollable, so the semantics
                // action set on the next line can scroll from outside composition using them.
                ScrollRequester scrollRequester = new ScrollRequester(coroutineScope, scrollable, (byte)0);
                PropertyRef[] callbacks = CallbackTable.callbacks;
                // Registers the label and scroll requester under the default selection kind on the
                // semantics receiver.
                timeSelection.set(SelectionKind.DEFAULT_KIND, new TimeSelectionCallback(label, scrollRequester));
                return unit;
            }
            case 6: {
                Callback callback = (Callback)second;
                MutableState mutableState = (MutableState)first;
                MutableState mutableState4 = (MutableState)third;
                TextValue textValue = (TextValue)object;
                // The full value, including selection, is always stored; the text state and the
                // callback are updated only from the text part.
                mutableState.setValue(textValue);
                boolean unchanged = BlendModeMapper.areEqual((String)mutableState4.getValue(), textValue.annotatedText.text);
                AnnotatedText annotatedText = textValue.annotatedText;
                mutableState4.setValue(annotatedText.text);
                // The callback fires only when the text itself changed. For example, moving the
                // cursor within "abc" updates the stored value but does not notify the callback.
                if (!unchanged) {
                    callback.invoke(annotatedText.text);
                }
                return unit;
            }
            case 5: {
                PlaceableInfo placeableInfo = (PlaceableInfo)first;
                Density density = (MeasureScope)second;
                PlaceableInfo placeableInfo2 = (PlaceableInfo)third;
                PlacementScope placementScope = (PlacementScope)object;
                boolean wide = true;
                // The layout counts as wide only when the first placeable is strictly larger than
                // the minimum width in pixels; widths equal to it use the narrow 6 and 6 insets
                // instead of 12 and 14.
                if (placeableInfo.size <= density.toPx(ClickableModifiers.minWidth)) {
                    wide = false;
                }
                float f14 = wide ? 12.0f : 6.0f;
                float f15 = wide ? 14.0f : 6.0f;
                // The second placeable is placed at the origin first, and the first placeable is
                // then positioned relative to its size.
                PlacementScope.place(placementScope, placeableInfo2, 0, 0);
                // The x position is the smaller of two values: the second placeable's size minus
                // the horizontal inset, and the clamped spacing minus the first placeable's size.
                // For example, a size of 100 with a 12 px inset gives a first candidate of 88.
                int n = Math.min(placeableInfo2.size - density.toPx(f14), (int)placementScope.clampDimension(EventUtils.zeroSpacing, Float.POSITIVE_INFINITY) - placeableInfo.size);
                int negativeInset = -placeableInfo.inset;
                // The y position is the larger of the vertical inset minus the placeable's own
                // inset and the clamped default spacing, so the result is never below that clamped
                // value.
                PlacementScope.place(placementScope, placeableInfo, n, Math.max(density.toPx(f15) + negativeInset, (int)placementScope.clampDimension(EventUtils.defaultSpacing, Float.NEGATIVE_INFINITY)));
                return unit;
            }
            case 4: {
                // Forwards the Long argument with the two captured strings to the contacts lookup
                // and returns its result.
                return AndroidContactsProviderRepository.lookupContact((AndroidContactsProviderRepository)first, (String)second, (String)third, (Long)object);
            }
            case 3: {
                String nameOfActionClass = (String)first;
                VersionedHolder versionedHolder = (VersionedHolder)second;
                ParamHolder paramHolder = (ParamHolder)third;
                MessageBuilder requestBuilder = (RequestBuilder)object;
                int receiverConstant = ActionCallbackBroadcastReceiver.a;
                MessageBuilder newBuilder = ActionRequest.newBuilder();
                // The builder is made mutable before each field is set, because each setter writes
                // to the message it holds.
                newBuilder.ensureMutable();
                ((ActionRequest)newBuilder.message).setName(nameOfActionClass);
                int n = versionedHolder.version;
                newBuilder.ensureMutable();
                ((ActionRequest)newBuilder.message).setVersion(n);
                AsyncRequestWorker.Companion.getClass();
                // Parameters are flattened to name and value pairs keyed by each parameter key's
                // name, then packed into a Bundle. That Bundle is nested under one fixed key
                // inside an outer Bundle.
                Map params = Collections.unmodifiableMap(paramHolder.params);
                ArrayList arrayList = new ArrayList<>(params.size());
                for (Map.Entry entry : (Set<Map.Entry>)params.entrySet()) {
                    ParameterKey parameterKey = (ParameterKey)entry.getKey();
                    Object value = entry.getValue();
                    String name = parameterKey.name;
                    arrayList.add(new Pair(name, value));
                }
                Pair[] outerPairs = new Pair[1];
                Pair[] parameterPairs = (Pair[])arrayList.toArray(new Pair[0]);
                Bundle parametersBundle = ModifierMaterializer.toBundle(Arrays.copyOf(parameterPairs, parameterPairs.length));
                outerPairs[0] = new Pair("ActionCallbackBroadcastReceiver:parameters", parametersBundle);
                Bundle extras = ModifierMaterializer.toBundle(outerPairs);
                // The outer Bundle is written to a Parcel and marshalled to bytes, and the Parcel
                // is recycled right after marshall once the bytes have been read.
                Parcel parcel = Parcel.obtain();
                extras.writeToParcel(parcel, 0);
                byte[] bytes = parcel.marshall();
                parcel.recycle();
                PayloadBytes payloadBytes = ByteStrings.copyFrom(bytes, 0, bytes.length);
                newBuilder.ensureMutable();
                ((ActionRequest)newBuilder.message).setPayload(payloadBytes);
                // The finished action request becomes the body of the request builder passed as
                // the argument, so this branch fills in the caller's message instead of returning
                // a new one.
                ActionRequest actionRequest = (ActionRequest)newBuilder.build();
                requestBuilder.ensureMutable();
                ((RequestMessage)requestBuilder.message).setBody(actionRequest);
                return unit;
            }
            case 2: {
                // The captured string is passed as the first argument to the query method, ahead
                // of the DAO and the provider, along with the connection argument.
                return AccountsDao_Impl.getByProviderAndEmailQuery((String)third, (AccountsDao_Impl)first, (AccountProvider)second, (SqlConnection)object);
            }
            case 1: {
                ItemListHolder itemListHolder = (ItemListHolder)first;
                ThreeArgLambda threeArgLambda = (ThreeArgLambda)third;
                Callback callback = (Callback)second;
                LazyListScope lazyListScope = (LazyListScope)object;
                lazyListScope.getClass();
                // Adds the holder's items in one call, with item keys from the key function and
                // content that also captures the three-argument lambda and the callback.
                ArrayList items = itemListHolder.items;
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction((byte)6);
                int n = items.size();
                LambdaDispatcher itemKeys = new LambdaDispatcher(itemKeyFunction, items, (byte)0);
                ListItemsAction listItemsAction = new ListItemsAction(items, (byte)0);
                ListItemContent listItemContent = new ListItemContent(items, threeArgLambda, callback, (byte)0);
                ContentLambda5 contentLambda5 = new ContentLambda5(802480018, true, listItemContent);
                ((LazyListBuilder)lazyListScope).addItems(n, itemKeys, listItemsAction, contentLambda5);
                return unit;
            }
            case 0: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner)first;
                Callback callback = (Callback)second;
                NullaryFunction onDispose = (NullaryFunction)third;
                ScopeReceiver scopeReceiver = (ScopeReceiver)object;
                // Registers a callback observer on the owner's lifecycle and returns a binding
                // that holds `onDispose`, the owner and that observer.
                CallbackObserver callbackObserver = new CallbackObserver(callback, (byte)0);
                lifecycleOwner.getLifecycle().addObserver(callbackObserver);
                return new LifecycleBinding(onDispose, lifecycleOwner, callbackObserver, (byte)0);
            }
        }
    }
}
