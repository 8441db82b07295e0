/*
 * Implements one Callback whose invoke runs one of three unrelated handlers chosen by id, reading
 * five untyped captured arguments and a flag through casts that must match that branch. Branch 0
 * takes layout coordinates for a text field and records them. When the flag is set, it also
 * refreshes toolbar and handle visibility, the focused rect and the platform session's layout.
 * Branch 1 hands its captures and a LazyListScope to buildEventItems. Any other id handles a
 * SearchDirection by jumping to the present, switching tab or launching a list coroutine.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import org.zenvira.kashcal.ui.components.DayEventsSheetKt;
import org.zenvira.kashcal.ui.viewmodels.DayDetailState;
import org.zenvira.kashcal.ui.viewmodels.SearchTab;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;

public final class ActionLambda implements Callback {
    public final byte id;
    public final Object arg0;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Parameter order differs from field order: the boolean is second and the id last. A
     * construction whose objects do not match the casts of its id fails with ClassCastException at
     * invoke, not here.
     */
    public ActionLambda(Object obj, boolean z, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.id = b;
        this.arg0 = obj;
        this.flag = z;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        var unit = UnitValue.INSTANCE;
        switch (this.id) {
            case 0:
                LayoutCoords layoutCoords = (LayoutCoords) obj;
                TextLayoutHolder holder = (TextLayoutHolder) this.arg0;
                MutableState mutableState = holder.showCursorHandle;
                TextInputSession textInputSession = (TextInputSession) this.arg1;
                PointerEventManager editProcessor = (PointerEventManager) this.arg2;
                EditingValue editingValue = (EditingValue) this.arg3;
                OffsetMapping offsetMapping = (OffsetMapping) this.arg4;
                // Coordinates go onto the holder and onto the current layout result first, so the
                // innerCoordinates read further down sees this call's value when the layout result
                // is the same object.
                holder.layoutCoordinates = layoutCoords;
                LineLayout layout = holder.getLayoutResult();
                if (layout != null) {
                    layout.innerCoordinates = layoutCoords;
                }
                // Without the flag, the call ends after recording the coordinates.
                if (this.flag) {
                    if (holder.getHandleMode() == HandleMode.Selection) {
                        // The toolbar is shown only when showFloatingToolbar holds true and the
                        // session reports a focused window; otherwise it is hidden, so every pass
                        // settles it one way.
                        if (((Boolean) holder.showFloatingToolbar.getValue()).booleanValue() && ((ImeOptionsState) textInputSession).isWindowFocused()) {
                            editProcessor.showSelectionToolbar();
                        } else {
                            editProcessor.hideSelectionToolbar();
                        }
                        // Start and end visibility are computed separately: true asks about the
                        // start handle, false about the end handle.
                        boolean startVisible = TextFieldUtils.isHandleVisible(editProcessor, true);
                        holder.showSelectionHandleStart.setValue(Boolean.valueOf(startVisible));
                        boolean endVisible = TextFieldUtils.isHandleVisible(editProcessor, false);
                        holder.showSelectionHandleEnd.setValue(Boolean.valueOf(endVisible));
                        // In selection mode the cursor-handle state follows whether the selection
                        // is collapsed, and in cursor mode it follows start-handle visibility; any
                        // other mode leaves it untouched.
                        mutableState.setValue(Boolean.valueOf(SelectionRange.isCollapsed(editingValue.selection)));
                    } else if (holder.getHandleMode() == HandleMode.Cursor) {
                        mutableState.setValue(Boolean.valueOf(TextFieldUtils.isHandleVisible(editProcessor, true)));
                    }
                    // Runs after the handle states, whatever the handle mode.
                    ListFactory.notifyFocusedRect(holder, editingValue, offsetMapping);
                    LineLayout layout2 = holder.getLayoutResult();
                    if (layout2 != null) {
                        SelectionRegistrar selectionRegistrar = holder.registrar;
                        // Each nested guard skips the session update without notice: no registrar,
                        // no focus, missing or detached inner coordinates, or missing decoration
                        // coordinates.
                        if (selectionRegistrar != null && holder.hasFocus()) {
                            LayoutCoords layoutCoords2 = layout2.innerCoordinates;
                            if (layoutCoords2 != null && layoutCoords2.isAttached()) {
                                LayoutCoords layoutCoords3 = layout2.decorationCoordinates;
                                if (layoutCoords3 != null) {
                                    SpanLayout memoizedSpanLayout = layout2.textLayout;
                                    LayoutCoordsImpl coordsWrapper = new LayoutCoordsImpl(layoutCoords2, (byte) 8);
                                    // Both rectangles derive from the inner coordinates: one in
                                    // root space, the other the decoration area relative to the
                                    // inner coordinates.
                                    Rect2 rootBounds = AwaitHelper.boundsInRoot(layoutCoords2);
                                    Rect2 decorationBounds = layoutCoords2.localBoundsOf(layoutCoords3, false);
                                    // only the currently active session receives the new layout
                                    if (BlendModeMapper.areEqual((SelectionRegistrar) selectionRegistrar.service.activeSession.get(), selectionRegistrar)) {
                                        selectionRegistrar.platformSession.updateLayoutResult(editingValue, offsetMapping, memoizedSpanLayout, coordsWrapper, rootBounds, decorationBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            case 1:
                DayDetailState state = (DayDetailState) this.arg0;
                String eventColor = (String) this.arg1;
                Function2 bottomText = (Function2) this.arg2;
                Callback onEventClick = (Callback) this.arg3;
                Map detachedEvents = (Map) this.arg4;
                LazyListScope scope = (LazyListScope) obj;
                // Returns whatever buildEventItems returns, unlike the other two branches, which
                // return Unit.
                return DayEventsSheetKt.buildEventItems(state, this.flag, eventColor, bottomText, onEventClick, detachedEvents, scope);
            default:
                NullaryFunction onJumpToPresent = (NullaryFunction) this.arg0;
                SearchTab effectiveTab = (SearchTab) this.arg1;
                CoroutineScope coroutineScope = (CoroutineScope) this.arg2;
                Callback onSwitchDirection = (Callback) this.arg3;
                LazyListState state2 = (LazyListState) this.arg4;
                SearchDirection direction = (SearchDirection) obj;
                // A direction whose switch-map entry is 3 skips all tab logic and only calls
                // onJumpToPresent.
                if (SearchDirectionSwitchMap.$SwitchMap$unnamed$SearchDirection[direction.ordinal()] == 3) {
                    onJumpToPresent.invoke();
                } else {
                    // PAST maps to the PAST tab; every other direction that reaches here maps to
                    // UPCOMING.
                    SearchTab searchTab = direction == SearchDirection.PAST ? SearchTab.PAST : SearchTab.UPCOMING;
                    // The tab callback fires when the flag is set or the target tab differs from
                    // effectiveTab. Only a repeat choice of the current tab with the flag clear
                    // launches ListScrollContinuation over the list state in coroutineScope.
                    if (this.flag || effectiveTab != searchTab) {
                        onSwitchDirection.invoke(searchTab);
                    } else {
                        CoroutineLauncher.launch(coroutineScope, null, null, new ListScrollContinuation(state2, null), 3);
                    }
                }
                return unit;
        }
    }
}
