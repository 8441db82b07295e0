/*
 * Packs two captured objects and a selector byte into one no-argument callable, so one class can
 * stand for thirty different closures. invoke() switches on the selector, casts first and second
 * to the types that branch expects, and runs that branch. Most branches pass both values to a
 * single call and return its result or UnitValue.INSTANCE. A few do their own work: visiting the
 * occupied keys of a hash map stored as packed metadata words, unregistering a shared network
 * callback, or computing a text handle position packed into a long. If the selector does not match
 * the objects stored, the casts throw ClassCastException.
 */
package unnamed;
import androidx.compose.ui.text.AnnotatedString;
import kotlinx.coroutines.CoroutineScope;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import java.time.DayOfWeek;
import java.util.Map;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.domain.model.DisplayEvent;
import org.zenvira.kashcal.domain.rrule.FrequencyOption;
import org.zenvira.kashcal.sync.session.SyncSessionStore;
import org.zenvira.kashcal.ui.components.RevealedRow;
import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetKt;
import org.zenvira.kashcal.ui.components.SyncHistorySheetKt;
import org.zenvira.kashcal.ui.components.pickers.CustomRecurrenceUnit;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;
import org.zenvira.kashcal.ui.viewmodels.ShareAvailabilityUiState;

public final class ExceptionHandlerScope implements ActionFunction {
    public final Object first;
    public final Object second;
    /**
     * selector is read only by invoke() to pick the branch. first and second are cast only inside
     * that branch, so their types must fit the selector given to the constructor.
     */
    public final byte selector;

    public ExceptionHandlerScope(Object obj, Object obj2, byte b) {
        this.selector = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        byte n = this.selector;
        switch (n) {
            case 0:
                return new SaveableStateEntry((SaveableRegistry) this.first, DefaultsHolder.DEFAULT, (SlotStore) this.second);
            case 1:
                return MainActivity.openEvent((EventHandler) this.first, (Event) this.second);
            case 2:
                return MainActivity.openDevice((EventHandler) this.first, (DisplayEvent.Device) this.second);
            case 3:
                return MainActivity.showToast((MainActivity) this.first, (ToastSink) this.second);
            case 4:
                return MainActivity.requestPermission((PermissionLauncher) this.first, (ValueState) this.second);
            case 5:
                SheetModel drawerState = (SheetModel) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                // The expand coroutine is launched only if the sheet's confirmValueChange accepts
                // PartiallyExpanded; TRUE is returned whether or not it was launched.
                if (((Boolean) drawerState.anchoredDraggableState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    CoroutineLauncher.launch(scope, null, null, new ExpandSheetSuspend(drawerState, null), 3);
                }
                return Boolean.TRUE;
            case 6:
                ContentSink contentSink = (ContentSink) this.first;
                float f = ((MeasuredItem) ((MeasureSource) this.second)).getHeight();
                float dimension = contentSink.anchor.getPosition() - f;
                // (position - h) / (0 - h) equals 1 - position/h, clamped to [0, 1]. For example,
                // h = 200 and position = 50 give -150 / -200 = 0.75; position 0 gives 1 and
                // position h gives 0.
                return Float.valueOf(RangeUtils.coerceInFloat(dimension / (0.0f - f), 0.0f, 1.0f));
            case 7:
                ProtoMessageSchema messageSchema = (ProtoMessageSchema) this.first;
                Action action = (Action) this.second;
                // The action runs only while the counter reads zero; any other count skips it.
                if (((CounterState) messageSchema.counter).get() == 0) {
                    action.invoke();
                }
                return UnitValue.INSTANCE;
            case 8:
                return ContextUtils.resolve((Context) this.first, ((ResourceHolder) this.second).value);
            case 9:
                ObjectMapSnapshot map = (ObjectMapSnapshot) this.first;
                unnamed.ObjectConsumer objectConsumer = (unnamed.ObjectConsumer) this.second;
                Object[] keys = map.keys;
                long[] metadata = map.metadata;
                // Each metadata long holds eight control bytes, one per slot. With fewer than two
                // words lastGroup is negative and no key is visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // The mask is all-ones only when every byte has bit 7 set and bit 0 clear,
                        // so no byte is below 0x80. Groups like that contain no occupied slot and
                        // are skipped whole.
                        if ((((~word) << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // ~(group - lastGroup) is negative only when group equals lastGroup,
                            // so >>> 31 gives 1 there and 0 before it. With lastGroup = 2, groups
                            // 0 and 1 scan 8 slots and group 2 scans 7.
                            int slotCount = 8 - (((group - lastGroup) ^ -1) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((word & 255) < 128) {
                                    // The key index is group * 8 + slot; for example, group 2,
                                    // slot 3 reads keys[19].
                                    objectConsumer.accept(keys[(group << 3) + slot]);
                                }
                                // Shifting by 8 brings the next slot's control byte into the low
                                // byte for the test above.
                                word >>= 8;
                            }
                            // A short count means the last group has just been scanned, so the
                            // loop ends. This is needed because a skipped last group is stopped by
                            // the check below.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return UnitValue.INSTANCE;
            case 10:
                return RecurrencePickerKt.onDaySelected((UnaryFunction) this.first, (DayOfWeek) this.second);
            case 11:
                return RecurrencePickerKt.onUnitSelected((UnaryFunction) this.first, (CustomRecurrenceUnit) this.second);
            case 12:
                return RecurrencePickerKt.onFrequencySelected((UnaryFunction) this.first, (FrequencyOption) this.second);
            case 13:
                return ((RegexFilter) this.first).filter((CharSequence) this.second);
            case 14:
                ((ObjectHolder) this.first).element = ComposeUtils.resolve((LocalValueProvider) this.second, DefaultValues.value);
                return UnitValue.INSTANCE;
            case 15:
                SelectionController selectionManager = (SelectionController) this.first;
                long size = ((PackedSize) ((ValueState) this.second).getValue()).packedValue;
                // both halves are NaN: no position
                long offset = 0x7FC000007FC00000L;
                SelectionInfo selection = selectionManager.getSelectionInfo();
                if (selection != null) {
                    SelectionHandle state = selectionManager.getAnchor();
                    // A null anchor maps to -1, which leaves the NaN offset. Table value 1
                    // measures from the start offset, 2 from the end offset, 3 logs and returns
                    // null, and any other value fails.
                    int branchIndex = state == null ? -1 : SelectionControllerMappings.HANDLE_INDEX[state.ordinal()];
                    if (branchIndex != -1) {
                        if (branchIndex == 1) {
                            offset = SelectionOffsets.selectionOffset(selectionManager, size, selection.startOffset);
                        } else if (branchIndex == 2) {
                            offset = SelectionOffsets.selectionOffset(selectionManager, size, selection.endOffset);
                        } else if (branchIndex == 3) {
                            CoroutineUtils.log("SelectionContainer does not support cursor");
                            return null;
                        } else {
                            Checks.fail();
                            return null;
                        }
                    }
                }
                return new PackedOffset(offset);
            case 16:
                ((AccountSettingsViewModel) this.first).updateLocalNetworkPermissionState((NetworkPermissionState) ((ActionFunction) this.second).invoke());
                return UnitValue.INSTANCE;
            case 17:
                return ShareAvailabilitySheetKt.content((UnaryFunction) this.first, (ShareAvailabilityUiState) this.second);
            case 18:
                MultiCaseLambda multiCaseLambda = (MultiCaseLambda) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // Holding the lock makes the removal, the emptiness check and the reset one step
                // for any other code that takes the same lock.
                synchronized (NetworkCallbacks.LOCK) {
                    Map map2 = NetworkCallbacks.trackers;
                    map2.remove(multiCaseLambda);
                    // The shared callback is unregistered only when its last tracker leaves.
                    // Clearing pending, network and registered lets a later registration start
                    // again from scratch.
                    if (map2.isEmpty()) {
                        WorkLogger.get().log(LogTags.value, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbacks.sharedCallback);
                        NetworkCallbacks.pending = null;
                        NetworkCallbacks.network = null;
                        NetworkCallbacks.registered = false;
                    }
                }
                return UnitValue.INSTANCE;
            case 19:
                Tag tag = (Tag) this.first;
                KeyInfo record = (KeyInfo) this.second;
                // Nothing happens when the tag already equals record.value. Otherwise every list
                // element gets a SwitchLambda with selector 21, and the scope's listener, if there
                // is one, is invalidated with a null result.
                if (!Equality.areEqual(tag, record.value)) {
                    MutableListUtils.forEach(record.list, new SwitchLambda(tag, (byte) 21));
                    ScopeEntry scope2 = record.scope;
                    if (scope2 != null) {
                        ObjectConsumer listener = scope2.value;
                        if (listener != null) {
                            listener.invalidateFromResult(scope2, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 20:
                return ((UnaryFunction) this.first).invoke((WorkDatabase) this.second);
            case 21:
                ((UnaryFunction) this.first).invoke(Integer.valueOf((int) ((IndexHolder) this.second).value));
                return UnitValue.INSTANCE;
            case 22:
                ((RevealedRow) this.first).close();
                ((ActionFunction) this.second).invoke();
                return UnitValue.INSTANCE;
            case 23:
                return new EffectHolder((EffectSource) this.first, (UnaryFunction) this.second);
            case 24:
                ((UnaryFunction) this.first).invoke((ActionResult) this.second);
                return UnitValue.INSTANCE;
            case 25:
                return SyncHistorySheetKt.show((SyncSessionStore) this.first, (Context) this.second);
            case 26:
                Context context2 = (Context) this.first;
                TextClassification classification = (TextClassification) this.second;
                String label = classification.getText();
                // The request code is the hash of the classification text, or 0 when there is no
                // text.
                int requestCode = label != null ? label.hashCode() : 0;
                Intent intent = classification.getIntent();
                // 201326592 is PendingIntent.FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, so an intent
                // with the same request code updates the extras of the existing PendingIntent.
                PendingIntentLauncher.send(PendingIntent.getActivity(context2, requestCode, intent, 201326592));
                return UnitValue.INSTANCE;
            case 27:
                CacheHolder cacheHolder = (CacheHolder) this.first;
                CacheVersion counter = (CacheVersion) this.second;
                cacheHolder.pending.flush();
                int factor = 1;
                // The factor stays 1 only when the holder is enabled and the resolved flag reports
                // enabled; otherwise it is 2.
                if (!cacheHolder.enabled || !((FeatureFlag) (FlagProvider) ComposeUtils.resolve(cacheHolder, SemanticsKey.value)).isEnabled()) {
                    factor = 2;
                }
                int current = counter.element;
                // The stored value changes sign on every call. For example, counter 3 with factor
                // 2 returns 6 and leaves -3; the next such call returns -6 and restores 3.
                counter.element = -1 * current;
                return Integer.valueOf(factor * current);
            case 28:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.first;
                PointerInputOwner interactionRequesterNode = (PointerInputOwner) this.second;
                // The frame is released only when the scope is not cancelled and the renderer is
                // attached.
                if (!coroutineScopeHolder.cancelled) {
                    Renderer visibilityState = interactionRequesterNode.renderer;
                    if (visibilityState.attached) {
                        FrameSink.release(visibilityState.frame);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                PointerEventManager manager = (PointerEventManager) this.first;
                long containerSize = ((PackedSize) ((ValueState) this.second).getValue()).packedValue;
                // both halves are NaN: no position
                long position = 0x7FC000007FC00000L;
                PackedOffset startOfLine = manager.getStartOffset();
                if (startOfLine != null) {
                    long startPacked = startOfLine.packedValue;
                    AnnotatedString it = manager.getInput();
                    if (it != null) {
                        if (it.text.length() == 0) {
                            // With empty text there is no handle position, so the NaN sentinel
                            // from above is returned.
                            return new PackedOffset(position);
                        }
                        SelectionHandle draggingHandle = (SelectionHandle) manager.state.getValue();
                        int handleIndex = draggingHandle == null ? -1 : PointerEventMappings.HANDLE_INDEX[draggingHandle.ordinal()];
                        if (handleIndex != -1) {
                            long rangeBits;
                            // Table values 1 and 2 take the high 32 bits of the packed range, and
                            // 3 takes the low 32 bits. For a range with high 5 and low 9, values 1
                            // and 2 give offset 5 and value 3 gives offset 9.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    Checks.fail();
                                    return null;
                                }
                                long range = manager.getSelection().packedRange;
                                int zeroIndex = PackedTextRange.ZeroIndex;
                                rangeBits = range & 4294967295L;
                            } else {
                                long range = manager.getSelection().packedRange;
                                int zeroIndex = PackedTextRange.ZeroIndex;
                                rangeBits = range >> 32;
                            }
                            int offsetIndex = (int) rangeBits;
                            TextLayoutHolder mTextLayout = manager.layout;
                            if (mTextLayout != null) {
                                LineLayout layoutResult = mTextLayout.getLayoutResult();
                                if (layoutResult != null) {
                                    TextLayoutHolder mTextLayout2 = manager.layout;
                                    if (mTextLayout2 != null) {
                                        AnnotatedString input = mTextLayout2.state.input;
                                        if (input != null) {
                                            int inputSlop = manager.offsetMapping.originalToTransformed(offsetIndex);
                                            // The offset is mapped into transformed text and
                                            // clamped to [0, input length], so getLineForOffset
                                            // gets a valid index.
                                            int normalizedSlop = RangeUtils.coerceInInt(inputSlop, 0, input.text.length());
                                            long offsetForPosition = layoutResult.findLine(startPacked);
                                            // The candidate x is the high half of the packed value
                                            // returned by findLine for the start offset.
                                            float fixedLineStart = Float.intBitsToFloat((int) (offsetForPosition >> 32));
                                            LineLayoutInfo layoutInfoPlatform = layoutResult.layout;
                                            LineIndexer lineMetricsQuery = layoutInfoPlatform.lines;
                                            int findStartOfLine = lineMetricsQuery.getLineForOffset(normalizedSlop);
                                            float finalLineStart = layoutInfoPlatform.getLineLeft(findStartOfLine);
                                            float startLine = layoutInfoPlatform.getLineRight(findStartOfLine);
                                            // Taking min and max lets the clamp work whichever of
                                            // line left and line right is larger.
                                            float clampedX = RangeUtils.coerceInFloat(fixedLineStart, Math.min(finalLineStart, startLine), Math.max(finalLineStart, startLine));
                                            if (!PackedSize.equalsPacked(containerSize, 0L)) {
                                                // When the container size is non-zero, a position is
                                                // dropped if clamping moved x by more than half the
                                                // width, using integer division. For example, width
                                                // 40 gives a limit of 20, and x = 100 clamped to 70
                                                // moves 30, so NaN is returned.
                                                if (Math.abs(fixedLineStart - clampedX) > ((int) (containerSize >> 32)) / 2) {
                                                    return new PackedOffset(position);
                                                }
                                            }
                                            float lineTop = lineMetricsQuery.getLineTop(findStartOfLine);
                                            float lineBottom = lineMetricsQuery.getLineBottom(findStartOfLine);
                                            // x in the high half, vertical line center in the low half
                                            long packedPosition = (long) Float.floatToRawIntBits(clampedX) << 32
                                                    | Float.floatToRawIntBits(((lineBottom - lineTop) / 2.0f) + lineTop) & 0xffffffffL;
                                            // For example, lineTop 10 and lineBottom 30 put the y
                                            // half at 20.
                                            return new PackedOffset(packedPosition);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached when there is no start offset, no input, no table value, no
                // layout or no layout input.
                return new PackedOffset(position);
        }
    }
}
