/*
 * Modifier node that publishes a text field's accessibility semantics from its public fields.
 * applySemantics writes the input and filtered text, the selection, autofill data and content
 * type, and the disabled, password and editable flags. It then registers the actions, adding
 * set-text, insert, cut and paste only when the field is enabled and not read-only. textValue,
 * filterResult and imeOptions start null and must be assigned before applySemantics runs.
 * reportInvalidInput is a separate helper that replaces a field's whole text through its input
 * session or value callback.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;

import android.view.autofill.AutofillValue;

import java.util.List;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldSemantics extends ModifierNodeBase implements SemanticsNodeModifier {
    public boolean isEnabled;
    public boolean isReadOnly;
    public ImeOptions imeOptions = null;
    public TextFieldValue textValue = null;
    public OffsetMapping offsetMapping = null;
    public FilterResult filterResult = null;
    public KeyboardActionHandler keyboardActions = null;
    public TextLayoutHolder layoutHolder = null;
    public PointerEventManager pointerEventManager = null;
    public boolean showPlaceholder = false;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver timeSelection) {
        boolean editable;
        boolean showPlaceholder = this.showPlaceholder;
        // INPUT_TEXT takes the raw text of textValue, while EDITABLE_TEXT below takes
        // filterResult's text, so the two can differ.
        AnnotatedString filterInput = this.textValue.text;
        ComparisonInfo comparisonInfo = SemanticsKeys.INPUT_TEXT;
        comparisonInfo.getClass();
        timeSelection.set(comparisonInfo, filterInput);
        AnnotatedString filterInput2 = this.filterResult.text;
        ComparisonInfo comparisonInfo2 = SemanticsKeys.EDITABLE_TEXT;
        comparisonInfo2.getClass();
        timeSelection.set(comparisonInfo2, filterInput2);
        TextRange textRange = new TextRange(this.textValue.selection);
        ComparisonInfo comparisonInfo3 = SemanticsKeys.TEXT_SELECTION_RANGE;
        comparisonInfo3.getClass();
        timeSelection.set(comparisonInfo3, textRange);
        SemanticsExtensions.setContentDataType(timeSelection, ColorDefaultsKt.TEXT_DATA_TYPE);
        AnnotatedString filterInput3 = this.textValue.text;
        // The autofill value is built from the same textValue text, converted through
        // ColorConverter.asText.
        SemanticsExtensions.setAutofillValue(timeSelection, new AutofillValueHolder(AutofillValue.forText(ColorConverter.asText(filterInput3))));
        SemanticsExtensions.onAutofillText(timeSelection, new SemanticsLambda(this, (byte) 0));
        // Keyboard type 6 maps to EMAIL, 7 or 8 to PASSWORD, and 4 to PHONE; any other type sets
        // no content type.
        if (this.imeOptions.keyboardType == 6) {
            ContentTypes.Companion.getClass();
            SemanticsExtensions.setContentType(timeSelection, ContentType.EMAIL);
        } else {
            int keyboardType = this.imeOptions.keyboardType;
            if (keyboardType == 7 || keyboardType == 8) {
                ContentTypes.Companion.getClass();
                SemanticsExtensions.setContentType(timeSelection, ContentType.PASSWORD);
            } else if (keyboardType == 4) {
                ContentTypes.Companion.getClass();
                SemanticsExtensions.setContentType(timeSelection, ContentType.PHONE);
            }
        }
        if (!this.isEnabled) {
            SemanticsExtensions.disabled(timeSelection);
        }
        // showPlaceholder marks the node with PASSWORD and, further down, withholds copy and cut.
        if (showPlaceholder) {
            timeSelection.set(SemanticsKeys.PASSWORD, Unit.INSTANCE);
        }
        // Editable means enabled and not read-only; this one flag gates set-text,
        // insert-at-cursor, cut and paste.
        if (this.isEnabled && !this.isReadOnly) {
            editable = true;
        } else {
            editable = false;
        }
        ComparisonInfo comparisonInfo5 = SemanticsKeys.IS_EDITABLE;
        Boolean bool = editable;
        comparisonInfo5.getClass();
        timeSelection.set(comparisonInfo5, bool);
        SemanticsExtensions.getTextLayoutResult(timeSelection, new SemanticsLambda(this, (byte) 1));
        if (editable) {
            SemanticsLambda setTextLambda = new SemanticsLambda(this, (byte) 2);
            timeSelection.set(SemanticsActions.SET_TEXT, new AccessibilityAction(null, setTextLambda));
            // Unlike the other actions, this lambda captures the receiver itself rather than a
            // case byte.
            SemanticsLambda insertTextLambda = new SemanticsLambda(this, timeSelection);
            timeSelection.set(SemanticsActions.INSERT_TEXT_AT_CURSOR, new AccessibilityAction(null, insertTextLambda));
        }
        // Set-selection, IME action, click and long-click are registered whatever the enabled and
        // read-only state.
        LambdaComposable setSelectionLambda = new LambdaComposable(this, (byte) 6);
        timeSelection.set(SemanticsActions.SET_SELECTION, new AccessibilityAction(null, setSelectionLambda));
        int imeAction = this.imeOptions.imeAction;
        SemanticsExtensions.onImeAction(timeSelection, imeAction, new SemanticsActionLambda(this, (byte) 6));
        SemanticsExtensions.onClick(null, new SemanticsActionLambda(this, (byte) 7), timeSelection);
        SemanticsActionLambda longClickLambda = new SemanticsActionLambda(this, (byte) 1);
        timeSelection.set(SemanticsActions.ON_LONG_CLICK, new AccessibilityAction(null, longClickLambda));
        // Copy needs a non-collapsed selection and showPlaceholder off; cut additionally needs the
        // field to be editable.
        if (!TextRange.isCollapsed(this.textValue.selection) && !showPlaceholder) {
            SemanticsActionLambda copyLambda = new SemanticsActionLambda(this, (byte) 2);
            timeSelection.set(SemanticsActions.COPY_TEXT, new AccessibilityAction(null, copyLambda));
            if (this.isEnabled && !this.isReadOnly) {
                SemanticsActionLambda cutLambda = new SemanticsActionLambda(this, (byte) 3);
                timeSelection.set(SemanticsActions.CUT_TEXT, new AccessibilityAction(null, cutLambda));
            }
        }
        if (this.isEnabled && !this.isReadOnly) {
            SemanticsActionLambda pasteLambda = new SemanticsActionLambda(this, (byte) 5);
            timeSelection.set(SemanticsActions.PASTE_TEXT, new AccessibilityAction(null, pasteLambda));
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    public static void reportInvalidInput(TextLayoutHolder textLayoutHolder, String str, boolean readOnly, boolean enabled) {
        // Does nothing for a read-only or disabled field.
        if (!readOnly && enabled) {
            InputSession inputSession = textLayoutHolder.inputSession;
            ValueChangeCallback onValueChange = textLayoutHolder.onValueChange;
            if (inputSession != null) {
                // With a live session, the text is replaced by deleting everything and committing
                // str with a new cursor position of 1, applied through editProcessor. The
                // resulting value goes to both the session and onValueChange.
                List commands = ListFactory.listOf(new EditCommand[]{new DeleteAllCommand(), new CommitTextCommand(str, 1)});
                TextFieldValue newValue = textLayoutHolder.editProcessor.apply(commands);
                inputSession.updateState(null, newValue);
                onValueChange.invoke(newValue);
                return;
            }
            // Without a session only the callback runs, with the cursor collapsed at the end; for
            // "abc" the range is 3 to 3.
            onValueChange.invoke(new TextFieldValue(str, 4, ChangeCountUtil.textRange(str.length(), str.length())));
        }
    }
}
