/*
 * Single-argument callback whose byte opcode, fixed at construction, picks one of many unrelated
 * behaviours over the two captured objects callback and source. Most opcodes treat the argument as
 * an index: they fetch that element from the source list and pass it to the callback, then either
 * return the callback's result or return a fixed string instead. The rest react to a Throwable by
 * dropping a lock-guarded registration, handle key events for selection or directional focus,
 * update a row's reveal state, or build an ObserverRecord with a freshly allocated id.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.List;

import org.zenvira.kashcal.ui.components.RevealedRow;

public final class LambdaDispatcher implements Callback {
    /**
     * Values 0 to 27 have their own case; any other byte, including negatives, falls to the
     * key-navigation default.
     */
    public final byte opcode;
    public final Object callback;
    public final Object source;

    /**
     * Each opcode reinterprets the same two objects, so a caller must pair an opcode with the
     * types its case casts to, or invoke throws ClassCastException.
     */
    public LambdaDispatcher(final Object callback, final Object source, final byte opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.source = source;

    }

    @Override
    public final Object invoke(Object arg1) {
        byte op = this.opcode;
        switch (op) {
            case 0: {
                // arg1 must be a Number, and an index outside the list makes get throw
                // IndexOutOfBoundsException.
                int index = ((Number) arg1).intValue();
                return ((ItemMapper) this.callback).invoke(((ArrayList) this.source).get(index));
            }
            case 1: {
                int index = ((Number) arg1).intValue();
                return ((ItemMapper) this.callback).invoke(((List) this.source).get(index));
            }
            case 2: {
                int index = ((Number) arg1).intValue();
                ((ItemMapper) this.callback).invoke(((List) this.source).get(index));
                // The callback still runs for its effect, but its result is replaced by this fixed
                // string. Opcodes 9, 11, 17, 20, 25 and 27 follow the same shape with their own
                // strings.
                return "account_row";
            }
            case 3: {
                // The Throwable is ignored; the call itself triggers the cleanup.
                Throwable error = (Throwable) arg1;
                ConnectionHolder holder = (ConnectionHolder) this.callback;
                // Marking the holder closed, closing connections and clearing observers all happen
                // under holder.lock, so others taking that lock never see a half-closed list.
                synchronized (holder.lock) {
                    holder.closed = true;
                    ApplyObserverList observers = holder.observers;
                    Object[] items = observers.items;
                    int count = observers.size;
                    for (int i = 0; i < count; i++) {
                        // Wrappers whose weak slot has cleared are skipped. Each live connection
                        // is closed and its field nulled, so a later pass finds nothing to close.
                        ConnectionWrapper wrapper = (ConnectionWrapper) ((WeakSlot) items[i]).get();
                        if (wrapper != null) {
                            InputConnection connection = wrapper.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                wrapper.connection = null;
                            }
                        }

                    }

                    holder.observers.clear();
                }

                // Session teardown runs after the lock is released: the connection reference is
                // cleared first, then the disposer runs.
                InputSessionState sessionState = ((PlatformTextInputAdapter) this.source).sessionState;
                sessionState.connectionRef.set(null);
                sessionState.disposer.dispose();
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) arg1;
                CallbackRegistry registry = (CallbackRegistry) this.callback;
                FrameCallbackEntry entry = (FrameCallbackEntry) this.source;
                synchronized (registry.lock) {
                    // Removal takes registry.lock around the entries collection.
                    registry.entries.remove(entry);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = (Throwable) arg1;
                ChoreographerHolder holder = (ChoreographerHolder) this.callback;
                Choreographer choreographer = (Choreographer) holder.choreographer;
                FrameCallbackEntry entry = (FrameCallbackEntry) this.source;
                // Unregisters the entry from the Choreographer directly, without taking any lock.
                choreographer.removeFrameCallback(entry);
                return Unit.INSTANCE;
            }
            case 6: {
                KeyEventWrapper keyEvent = (KeyEventWrapper) arg1;
                KeyEvent event = keyEvent.event;
                MutableState state = (MutableState) this.source;
                Scrollable callback = (Scrollable) this.callback;
                Expandable expandable = (Expandable) callback;
                // Clears the flag only when expansion is impossible. The event is never reported
                // as consumed, because Boolean.FALSE is always returned.
                boolean canExpand = expandable.canExpand();
                if (!canExpand) {
                    state.setValue(Boolean.FALSE);
                }

                return Boolean.FALSE;
            }
            case 7: {
                int index = ((Number) arg1).intValue();
                return ((CalendarActionFunction) this.callback).invoke(((ArrayList) this.source).get(index));
            }
            case 8: {
                int index = ((Number) arg1).intValue();
                return ((CalendarActionFunction) this.callback).invoke(((List) this.source).get(index));
            }
            case 9: {
                int index = ((Number) arg1).intValue();
                ((CalendarActionFunction) this.callback).invoke(((List) this.source).get(index));
                return "calendar_item";
            }
            case 10: {
                int index = ((Number) arg1).intValue();
                return ((CalendarActionFunction) this.callback).invoke(((List) this.source).get(index));
            }
            case 11: {
                int index = ((Number) arg1).intValue();
                ((CalendarActionFunction) this.callback).invoke(((List) this.source).get(index));
                return "calendar_item";
            }
            case 12: {
                KeyEventWrapper keyEvent = (KeyEventWrapper) arg1;
                KeyEvent event = keyEvent.event;
                TextLayoutHolder holder = (TextLayoutHolder) this.callback;
                TextMode mode = holder.getMode();
                // Consumes key code 4 only in Selection mode and only when modifiersOf returns 1,
                // clearing the selection; every other event returns false.
                if (mode == TextMode.Selection) {
                    int keyCode = event.getKeyCode();
                    if (keyCode == 4) {
                        int modifiers = ReceiverGuard.modifiersOf(event);
                        if (modifiers == 1) {
                            PointerEventManager manager = (PointerEventManager) this.source;
                            manager.clearSelection(null);
                            return true;
                        }
                    }
                }

                return false;
            }
            case 13: {
                int index = ((Number) arg1).intValue();
                return ((DispatchFunction) this.callback).invoke(((ArrayList) this.source).get(index));
            }
            case 14: {
                SnapshotRequest request = (SnapshotRequest) arg1;
                long id;
                synchronized (SnapshotKt.lock) {
                    // The post-increment under SnapshotKt.lock gives each record a distinct id;
                    // for example, nextId 7 yields id 7 and leaves 8.
                    id = SnapshotKt.nextId++;
                }
                Callback callback = (Callback) this.callback;
                Callback source = (Callback) this.source;
                return new ObserverRecord(id, request, callback, source);
            }
            case 15: {
                int index = ((Number) arg1).intValue();
                return ((DispatchFunction) this.callback).invoke(((List) this.source).get(index));
            }
            case 16: {
                int index = ((Number) arg1).intValue();
                return ((DispatchFunction) this.callback).invoke(((List) this.source).get(index));
            }
            case 17: {
                int index = ((Number) arg1).intValue();
                ((DispatchFunction) this.callback).invoke(((List) this.source).get(index));
                return "agenda_card";
            }
            case 18: {
                Throwable error = (Throwable) arg1;
                HttpExchange exchange = (HttpExchange) this.callback;
                Object lock = exchange.connection;
                CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.source;
                // The exchange's connection object serves as the monitor while the continuation is
                // dropped from pending.
                synchronized (lock) {
                    ((ArrayList) exchange.pending).remove(continuation);
                }

                return Unit.INSTANCE;
            }
            case 19: {
                int index = ((Number) arg1).intValue();
                return ((CalendarItemFunction) this.callback).invoke(((List) this.source).get(index));
            }
            case 20: {
                int index = ((Number) arg1).intValue();
                ((CalendarItemFunction) this.callback).invoke(((List) this.source).get(index));
                return "calendar";
            }
            case 21: {
                int index = ((Number) arg1).intValue();
                return ((ArrayItemFunction) this.callback).invoke(((ArrayList) this.source).get(index));
            }
            case 22: {
                RowIdHolder holder = (RowIdHolder) arg1;
                // Throws NullPointerException for a null holder before the row is touched.
                holder.getClass();
                RevealedRow row = (RevealedRow) this.callback;
                // closeOr receives a RowCloseAction built from the holder and the row action held
                // in source.
                row.closeOr(new RowCloseAction(holder, (RowAction) this.source, (byte) 4));
                return Unit.INSTANCE;
            }
            case 23: {
                // Unboxing a null argument would throw NullPointerException.
                boolean revealed = (Boolean) arg1;
                RowIdHolder holder = (RowIdHolder) this.callback;
                Number rowId = holder.rowId;
                RevealedRow row = (RevealedRow) this.source;
                row.set(rowId.longValue(), revealed);
                return Unit.INSTANCE;
            }
            case 24: {
                int index = ((Number) arg1).intValue();
                return ((TagKeyProvider) this.callback).invoke(((List) this.source).get(index));
            }
            case 25: {
                int index = ((Number) arg1).intValue();
                ((TagKeyProvider) this.callback).invoke(((List) this.source).get(index));
                return "subscription_item";
            }
            case 26: {
                int index = ((Number) arg1).intValue();
                return ((TagKeyProvider) this.callback).invoke(((List) this.source).get(index));
            }
            case 27: {
                int index = ((Number) arg1).intValue();
                ((TagKeyProvider) this.callback).invoke(((List) this.source).get(index));
                return "tag_item";
            }
            default: {
                KeyEventWrapper keyEvent = (KeyEventWrapper) arg1;
                KeyEvent event = keyEvent.event;
                ModifierHelper helper = (ModifierHelper) this.callback;
                InputDevice device = event.getDevice();
                // Continues only for devices that support source 513 and are either non-virtual or
                // send events with source 33554433. modifiersOf must return 2, and the event
                // source must not be 257; otherwise false is returned.
                if (device != null && device.supportsSource(513)) {
                    if (!device.isVirtual() || event.getSource() == 33554433) {
                        int modifiers = ReceiverGuard.modifiersOf(event);
                        if (modifiers == 2 && event.getSource() != 257) {
                            // Key codes 19, 20, 21 and 22 move focus in directions 5, 6, 3 and 4
                            // respectively, returning moveFocus's result.
                            if (ComposeNodeSetter.matchesKeyCode(19, event)) {
                                FocusNavigator navigator = (FocusNavigator) helper;
                                return navigator.moveFocus(5, true);
                            } else if (ComposeNodeSetter.matchesKeyCode(20, event)) {
                                FocusNavigator navigator = (FocusNavigator) helper;
                                return navigator.moveFocus(6, true);
                            } else if (ComposeNodeSetter.matchesKeyCode(21, event)) {
                                FocusNavigator navigator = (FocusNavigator) helper;
                                return navigator.moveFocus(3, true);
                            } else if (ComposeNodeSetter.matchesKeyCode(22, event)) {
                                FocusNavigator navigator = (FocusNavigator) helper;
                                return navigator.moveFocus(4, true);
                            } else if (ComposeNodeSetter.matchesKeyCode(23, event)) {
                                // Key code 23 runs the pending action when one is set, and reports
                                // the event handled even when none is.
                                TextLayoutHolder holder = (TextLayoutHolder) this.source;
                                ActionHandle action = holder.action;
                                if (action != null) {
                                    ((PendingAction) action).run();
                                }

                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

        }
    }
}
