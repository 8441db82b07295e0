/*
 * Applies text input to the owner's text state, chosen by kind. Kind 0 handles an autofill
 * request, kind 1 replaces the text with an AnnotatedString, and other kinds pass the string to
 * TextFieldEditing.insertText. Every kind returns false when enabled is false and true otherwise.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import android.view.autofill.AutofillValue;

public final class AutofillCallback implements Callback {
    public final byte kind;
    public final boolean enabled;
    public final PointerInputOwner viewModel;

    public AutofillCallback(boolean enabled, PointerInputOwner pointerInputOwner, byte b) {
        this.kind = b;
        this.enabled = enabled;
        this.viewModel = pointerInputOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean handled = true;
        PointerInputOwner pointerInputOwner = this.viewModel;
        boolean enabled = this.enabled;
        switch (b) {
            case 0:
                AutofillRequest autofillRequest = (AutofillRequest) obj;
                if (!enabled) {
                    return Boolean.FALSE;
                }
                AutofillValue autofillValue = autofillRequest.value;
                CharSequence charSequence = null;
                // Only text autofill values replace the text. For other value types the text stays
                // unchanged, but the field is still marked highlighted and the focus coroutine
                // still runs.
                if (autofillValue.isText()) {
                    charSequence = autofillValue.getTextValue();
                }
                if (charSequence != null) {
                    pointerInputOwner.textState.setText(charSequence);
                }
                pointerInputOwner.autofillHighlighted.setValue(Boolean.TRUE);
                // Launched on the owner's coroutine scope, so the callback returns without waiting
                // for the focus work.
                CoroutineLauncher.launch(pointerInputOwner.coroutineScope(), null, null, new AutofillFocusCoroutine(pointerInputOwner, null), 3);
                return Boolean.valueOf(handled);
            case 1:
                AnnotatedString filterInput = (AnnotatedString) obj;
                if (!enabled) {
                    return Boolean.FALSE;
                }
                pointerInputOwner.textState.setText(filterInput);
                return Boolean.valueOf(handled);
            default:
                AnnotatedString filterInput2 = (AnnotatedString) obj;
                if (!enabled) {
                    return Boolean.FALSE;
                }
                TextFieldEditing.insertText(pointerInputOwner.textState, filterInput2, false, false, 28);
                return Boolean.valueOf(handled);
        }
    }
}
