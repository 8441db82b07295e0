/*
 * Two-argument function reference whose kind byte picks the receiver method that invoke forwards
 * to. Kind 0 reacts to an active/inactive change on a ReceiverState, and kind 1 computes and
 * caches a presence flag on a SerialReader. Kinds 2 and 3 run an action through ActionRunner, and
 * kind 4 reads a backup from a Uri through SettingsActivity. Kind 7 renames a tag, and the
 * remaining kinds call AccountSettingsViewModel methods with a numeric id. Each branch casts
 * receiver and the two arguments to the types it expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.net.Uri;

import org.zenvira.kashcal.SettingsActivity;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.TagsViewModel;

public final class FunctionReferenceAdapter extends FunctionReferenceBase implements Function2 {
    /**
     * kind must agree with the receiver's actual type, because the chosen branch casts receiver
     * without checking and a mismatch throws ClassCastException.
     */
    public final byte kind;

    /**
     * Generic constructor in which the caller supplies everything. The other two constructors fix
     * the arity at 2 and fill in name and signature themselves.
     */
    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = b;
    }

    /**
     * Kind 7: binds TagsViewModel.onRename, which takes the old and new names.
     */
    public FunctionReferenceAdapter(TagsViewModel tagsViewModel) {
        super(2, tagsViewModel, TagsViewModel.class, "onRename", "onRename(Ljava/lang/String;Ljava/lang/String;)V", 0);
        this.kind = (byte) 7;
    }

    public FunctionReferenceAdapter(AccountSettingsViewModel accountSettingsViewModel, byte b) {
        // The chained conditionals map b to a method name and JVM signature. Both 6 and 10 name
        // onToggleSubscription, and 9 names the suspend deleteOfflineCalendar, whose signature
        // adds a Continuation. Any b outside 6 and 8 to 13 falls back to renameAccount, the method
        // kind 5 calls.
        super(2, accountSettingsViewModel, AccountSettingsViewModel.class, b == 6 ? "onToggleSubscription" : b == 8 ? "onToggleDeviceCalendar" : b == 9 ? "deleteOfflineCalendar" : b == 10 ? "onToggleSubscription" : b == 11 ? "onToggleCalendarMuted" : b == 12 ? "onToggleDeviceCalendarMuted" : b == 13 ? "toggleAccountEnabled" : "renameAccount", b == 6 ? "onToggleSubscription(JZ)V" : b == 8 ? "onToggleDeviceCalendar(JZ)V" : b == 9 ? "deleteOfflineCalendar-gIAlu-s(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;" : b == 10 ? "onToggleSubscription(JZ)V" : b == 11 ? "onToggleCalendarMuted(JZ)V" : b == 12 ? "onToggleDeviceCalendarMuted(JZ)V" : b == 13 ? "toggleAccountEnabled(JZ)V" : "renameAccount(JLjava/lang/String;)V", 0);
        this.kind = b;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object first, Object second) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                ShowState showState = (ShowState) first;
                ShowState showState2 = (ShowState) second;
                ReceiverState receiverState = (ReceiverState) this.receiver;
                // Nothing happens unless the receiver is attached, and then only if the active
                // flag of second differs from that of first.
                if (receiverState.attached) {
                    boolean b = ((ValueState) showState2).isActive();
                    if (b != ((ValueState) showState).isActive()) {
                        // onStateChange, when set, receives the new active value before any other
                        // side effect.
                        Callback callback = receiverState.onStateChange;
                        if (callback != null) {
                            callback.invoke(Boolean.valueOf(b));
                        }
                        if (b) {
                            // On activation, LaunchBody is launched UNDISPATCHED in the receiver's
                            // scope, so it starts running on the current thread until its first
                            // suspension.
                            BuildersKt.launch(receiverState.coroutineScope(), null, CoroutineStart.UNDISPATCHED, new LaunchBody(receiverState, null), 1);
                            ObjectRef objectRef = new ObjectRef();
                            // SwitchCallable gets objectRef to fill while observeReads runs. Any
                            // Handle left there is acquired and stored in receiverState.handle; if
                            // none was set, null is stored.
                            BitMaskUtil.observeReads(receiverState, new SwitchCallable(objectRef, receiverState, (byte) 12));
                            Handle group = (Handle) objectRef.element;
                            if (group != null) {
                                group.acquire();
                            } else {
                                group = null;
                            }
                            receiverState.handle = group;
                            LayoutNode layoutNode = receiverState.layoutNode;
                            // update runs here only when a layout node exists and its node is
                            // attached.
                            if (layoutNode != null && layoutNode.node().attached) {
                                receiverState.update();
                            }
                        } else {
                            // On deactivation, the held handle is released and cleared before
                            // update, so each acquire from the activation branch meets one
                            // release.
                            Handle group2 = receiverState.handle;
                            if (group2 != null) {
                                group2.release();
                            }
                            receiverState.handle = null;
                            receiverState.update();
                        }
                        // invalidateNode runs after either transition.
                        LayoutResult.invalidateNode(receiverState);
                        KeyboardActionsKey modifierNode = receiverState.interactionSource;
                        // Records are emitted only when interactionSource exists, and
                        // pendingRecord holds the record that is currently open.
                        if (modifierNode != null) {
                            RequestRecord record = receiverState.pendingRecord;
                            // Activation first closes any leftover record by emitting it inside a
                            // RequestWrapper, then emits a new RequestRecord and keeps it pending.
                            // Deactivation only closes the pending record. For example, active
                            // then inactive emits R, then RequestWrapper(R), leaving pendingRecord
                            // null.
                            if (b) {
                                if (record != null) {
                                    receiverState.emit(modifierNode, new RequestWrapper(record));
                                    receiverState.pendingRecord = null;
                                }
                                RequestRecord record2 = new RequestRecord();
                                receiverState.emit(modifierNode, record2);
                                receiverState.pendingRecord = record2;
                            } else if (record != null) {
                                receiverState.emit(modifierNode, new RequestWrapper(record));
                                receiverState.pendingRecord = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ViewportState viewportState = (ViewportState) first;
                int intValue = ((Number) second).intValue();
                viewportState.getClass();
                SerialReader sqlReader = (SerialReader) this.receiver;
                sqlReader.getClass();
                // z starts true and becomes false when the index is empty or the item there is not
                // present. For example, an occupied index with a present item yields true. The
                // result is also stored in readFlag.
                if (viewportState.isEmptyAt(intValue) || !viewportState.itemAt(intValue).isPresent()) {
                    z = false;
                }
                sqlReader.readFlag = z;
                return Boolean.valueOf(z);
            case 2:
                Callback callback2 = (Callback) first;
                // The continuation is passed first, followed by the callback and the
                // ActionRunnerHost receiver.
                return ActionRunner.runAction((Continuation) second, callback2, (ActionRunnerHost) this.receiver);
            case 3:
                Callback callback3 = (Callback) first;
                return ActionRunner.runAction((Continuation) second, callback3, (ActionRunnerHost) this.receiver);
            case 4:
                Uri uri = (Uri) first;
                Continuation continuation = (Continuation) second;
                // Suspend call: the continuation arrives as the second argument, and readBackup's
                // return value is handed back as is.
                return ((SettingsActivity) this.receiver).readBackup(uri, continuation);
            case 5:
                long longValue = ((Number) first).longValue();
                String newName = (String) second;
                // getClass() null-checks the new name before the view model is called.
                newName.getClass();
                ((AccountSettingsViewModel) this.receiver).renameAccount(longValue, newName);
                return Unit.INSTANCE;
            case 6:
                long longValue2 = ((Number) first).longValue();
                ((AccountSettingsViewModel) this.receiver).onToggleSubscription(longValue2, ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            case 7:
                String oldName = (String) first;
                String newName2 = (String) second;
                // Both names are null-checked through getClass() before the rename.
                oldName.getClass();
                newName2.getClass();
                ((TagsViewModel) this.receiver).onRename(oldName, newName2);
                return Unit.INSTANCE;
            case 8:
                long longValue3 = ((Number) first).longValue();
                ((AccountSettingsViewModel) this.receiver).onToggleDeviceCalendar(longValue3, ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            case 9:
                long longValue4 = ((Number) first).longValue();
                Continuation continuation2 = (Continuation) second;
                Object deleteOfflineCalendar_gIAlu_s = ((AccountSettingsViewModel) this.receiver).deleteOfflineCalendar_gIAlu_s(longValue4, continuation2);
                // A completed value is wrapped in Result, while COROUTINE_SUSPENDED is returned
                // unwrapped so the caller suspends.
                return deleteOfflineCalendar_gIAlu_s != CoroutineSingletons.COROUTINE_SUSPENDED ? new Result(deleteOfflineCalendar_gIAlu_s) : deleteOfflineCalendar_gIAlu_s;
            case 10:
                long longValue5 = ((Number) first).longValue();
                ((AccountSettingsViewModel) this.receiver).onToggleSubscription(longValue5, ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            case 11:
                long longValue6 = ((Number) first).longValue();
                ((AccountSettingsViewModel) this.receiver).onToggleCalendarMuted(longValue6, ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            case 12:
                long longValue7 = ((Number) first).longValue();
                ((AccountSettingsViewModel) this.receiver).onToggleDeviceCalendarMuted(longValue7, ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            // Kind 13, and any value not matched above, calls toggleAccountEnabled.
            default:
                long longValue8 = ((Number) first).longValue();
                ((AccountSettingsViewModel) this.receiver).toggleAccountEnabled(longValue8, ((Boolean) second).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
