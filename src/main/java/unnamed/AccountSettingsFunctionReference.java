/*
 * Adapts one-argument calls into actions picked by the byte `kind`. Kinds 0 to 14 forward a boxed
 * value to a setter or handler on an `AccountSettingsViewModel` receiver. Kind 15 starts a
 * click-offset coroutine, and kind 16 installs a callback. Any other kind handles a hardware key
 * event for a text editor. The two constructors pass the name and signature of the target to
 * `FunctionReferenceBase`. `invoke` then casts `receiver` and the argument to the types its branch
 * expects, so `kind` and the receiver type must match.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

import android.view.KeyEvent;

import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel;

public final class AccountSettingsFunctionReference extends FunctionReferenceBase implements Function1 {
    /**
     * Selects the branch in `invoke`. Any value outside 0 to 16, negatives included, runs the
     * key-event branch.
     */
    public final byte kind;

    /**
     * Takes the name and signature as given. Kinds 15 and higher need this form, because their
     * receivers are not `AccountSettingsViewModel`.
     */
    public AccountSettingsFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    /**
     * Kind 0 and every value not listed from 1 to 14 give `onToggleShowDeclinedEvents`, which
     * matches case 0 of `invoke`.
     */
    private static String nameFor(byte kind) {
        switch (kind) {
            case 1: return "onToggleDeviceCalendarReminders";
            case 2: return "setShowEventEmojis";
            case 3: return "setQuickAddEnabled";
            case 4: return "setTitleSuggestionsEnabled";
            case 5: return "setTimeFormat";
            case 6: return "syncAccountNow";
            case 7: return "setFirstDayOfWeek";
            case 8: return "setShowWeekNumbers";
            case 9: return "setShowMultiDayTimedInAllDayStrip";
            case 10: return "setWidgetMaxEventsPerDay";
            case 11: return "setWidgetDetailedRows";
            case 12: return "onSearchQueryChange";
            case 13: return "onAppleIdChange";
            case 14: return "onPasswordChange";
            default: return "onToggleShowDeclinedEvents";
        }
    }

    /**
     * Builds the name and signature from `kind`, with the receiver typed as the view model. Only
     * kinds 0 to 14 fit this form. With kind 15, for example, the name would be the
     * declined-events one, but `invoke` would cast the view model to `ClickOffsetOwner` and throw
     * `ClassCastException`.
     */
    public AccountSettingsFunctionReference(AccountSettingsViewModel accountSettingsViewModel, byte b) {
        super(1, (Object) accountSettingsViewModel, AccountSettingsViewModel.class, nameFor(b), signatureFor(b), 0);
        this.kind = b;
    }

    private static String signatureFor(byte kind) {
        switch (kind) {
            case 1: return "onToggleDeviceCalendarReminders(Z)V";
            case 2: return "setShowEventEmojis(Z)V";
            case 3: return "setQuickAddEnabled(Z)V";
            case 4: return "setTitleSuggestionsEnabled(Z)V";
            case 5: return "setTimeFormat(Ljava/lang/String;)V";
            case 6: return "syncAccountNow(J)V";
            case 7: return "setFirstDayOfWeek(I)V";
            case 8: return "setShowWeekNumbers(Z)V";
            case 9: return "setShowMultiDayTimedInAllDayStrip(Z)V";
            case 10: return "setWidgetMaxEventsPerDay(I)V";
            case 11: return "setWidgetDetailedRows(Z)V";
            case 12: return "onSearchQueryChange(Ljava/lang/String;)V";
            case 13: return "onAppleIdChange(Ljava/lang/String;)V";
            case 14: return "onPasswordChange(Ljava/lang/String;)V";
            default: return "onToggleShowDeclinedEvents(Z)V";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((AccountSettingsViewModel) this.receiver).onToggleShowDeclinedEvents(((Boolean) obj).booleanValue());
                return unit;
            case 1:
                ((AccountSettingsViewModel) this.receiver).onToggleDeviceCalendarReminders(((Boolean) obj).booleanValue());
                return unit;
            case 2:
                ((AccountSettingsViewModel) this.receiver).setShowEventEmojis(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                ((AccountSettingsViewModel) this.receiver).setQuickAddEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 4:
                ((AccountSettingsViewModel) this.receiver).setTitleSuggestionsEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 5:
                ((AccountSettingsViewModel) this.receiver).setTimeFormat((String) obj);
                return unit;
            case 6:
                ((AccountSettingsViewModel) this.receiver).syncAccountNow(((Number) obj).longValue());
                return unit;
            case 7:
                ((AccountSettingsViewModel) this.receiver).setFirstDayOfWeek(((Number) obj).intValue());
                return unit;
            case 8:
                ((AccountSettingsViewModel) this.receiver).setShowWeekNumbers(((Boolean) obj).booleanValue());
                return unit;
            case 9:
                ((AccountSettingsViewModel) this.receiver).setShowMultiDayTimedInAllDayStrip(((Boolean) obj).booleanValue());
                return unit;
            case 10:
                ((AccountSettingsViewModel) this.receiver).setWidgetMaxEventsPerDay(((Number) obj).intValue());
                return unit;
            case 11:
                ((AccountSettingsViewModel) this.receiver).setWidgetDetailedRows(((Boolean) obj).booleanValue());
                return unit;
            case 12:
                ((AccountSettingsViewModel) this.receiver).onSearchQueryChange((String) obj);
                return unit;
            case 13:
                ((AccountSettingsViewModel) this.receiver).onAppleIdChange((String) obj);
                return unit;
            case 14:
                ((AccountSettingsViewModel) this.receiver).onPasswordChange((String) obj);
                return unit;
            case 15:
                // Reads the packed long from the event before the receiver is used as a
                // `ClickOffsetOwner`.
                long j = ((Event2) obj).packedValue;
                ClickOffsetOwner clickOffsetOwner = (ClickOffsetOwner) this.receiver;
                ValueCallback valueCallback = (ValueCallback) ContentDrawer.findAncestor(clickOffsetOwner, AnimationSpecs.springSpec);
                // When `findAncestor` returns no ancestor under the `springSpec` key, nothing is
                // launched and `invoke` still returns Unit.
                if (valueCallback != null) {
                    DataProvider dataProvider = new DataProvider(clickOffsetOwner, j);
                    // `invoke` returns Unit right after this launch call. The suspend lambda
                    // receives the owner, the packed value, the found callback and the
                    // `DataProvider`.
                    CoroutineLauncher.launch(clickOffsetOwner.getCoroutineScope(), null, null, new ClickOffsetSuspendLambda(clickOffsetOwner, j, valueCallback, dataProvider, null), 3);
                }
                return unit;
            case 16:
                ((CallbackHolder) this.receiver).target.setCallback((Function1) obj);
                return unit;
            default:
                // Unlike the other branches, this one returns a boxed Boolean: true when the key
                // was consumed.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                KeyInputHandler handler = (KeyInputHandler) this.receiver;
                PreparedSelectionState selectionState = handler.preparedSelectionState;
                boolean editable = handler.editable;
                boolean isTyped = KeyEventUtils.isTypedEvent(keyEvent);
                boolean consumed = true;
                CommitTextCommand command;
                Integer codePoint;
                // A typed key is turned into a one-character text commit.
                if (isTyped && (codePoint = handler.deadKeyCombiner.consume(keyEvent)) != null) {
                    // `appendCodePoint` writes a supplementary code point such as 0x1F600 as two
                    // chars, so `typed` can be two chars long.
                    int intValue = codePoint;
                    String typed = new StringBuilder().appendCodePoint(intValue).toString();
                    command = new CommitTextCommand(typed, 1);
                } else {
                    command = null;
                }
                // A typed character is applied only when the editor is editable. When it is not,
                // the method returns false so the key is not consumed.
                if (command != null) {
                    if (editable) {
                        handler.apply(Lists.listOf(command));
                        selectionState.cachedX = null;
                    } else {
                        consumed = false;
                    }
                } else if (ReceiverGuard.keyEventType(keyEvent) == 2) {
                    KeyCommand keyCommand = KeyMappings.defaultMapping.map(keyEvent);
                    // Commands that edit text are skipped when the editor is not editable.
                    // Commands for which `editsText()` is false still run.
                    if (keyCommand != null && (!keyCommand.editsText() || editable)) {
                        BooleanRef handled = new BooleanRef();
                        handled.element = true;
                        // The lambda gets the `handled` flag, which starts as true. It may set the
                        // flag to false, and that value becomes the return value.
                        MultiCaseLambda3 multiCaseLambda3 = new MultiCaseLambda3(keyCommand, handler, handled, (byte) 16);
                        EditorValue value = handler.value;
                        // The editor works on a copy built from the current value, the offset
                        // mapping, the current layout result and the shared selection state. The
                        // changes are read back from it afterwards.
                        SelectionEditor editor = new SelectionEditor(value, handler.offsetMapping, handler.state.layoutResult(), selectionState);
                        multiCaseLambda3.invoke(editor);
                        boolean sameSelection = RangeValues.sameRange(editor.selection, value.selection);
                        StyledText text = editor.text;
                        // `onValueChange` fires only when the command changed the selection or the
                        // text. A command that leaves both as they were sends no update.
                        if (!sameSelection || !Equality.areEqual(text, value.text)) {
                            handler.onValueChange.invoke(EditorValue.copy(value, text, editor.selection, 4));
                        }
                        // Set for every mapped command that runs, even one that changed nothing.
                        handler.history.forceNextSnapshot = true;
                        consumed = handled.element;
                    } else {
                        consumed = false;
                    }
                } else {
                    consumed = false;
                }
                return consumed;
        }
    }
}
