/*
 * MultiAutoCompleteTextView that adds tinting and input wrapping around the platform widget. The
 * constructor prepares the context and applies a popupBackground drop-down background. It then
 * creates three helpers: BackgroundTintHelper for background tint, TextViewHelper for compound
 * drawable tint and text appearance, and a VelocityTracker for key listener and input connection
 * wrapping and the emoji switch. The overrides hand each background, drawable-state, compound
 * drawable and appearance change to the matching helper after the superclass has handled it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import org.zenvira.kashcal.R;

public final class TintAutoCompleteTextView extends MultiAutoCompleteTextView {
    /**
     * Index 0 of the obtained attributes maps to popupBackground.
     */
    public static final int[] TINT_ATTRS = {android.R.attr.popupBackground};
    public final BackgroundTintHelper mBackgroundTintHelper;
    public final TextViewHelper mCompoundDrawableTintHelper;
    public final VelocityTracker mEmojiTextViewHelper;

    /**
     * Runs the context preparation inside the super call's argument, the only place code can run
     * before the superclass constructor.
     */
    private static Context prepared(Context context) {
        TintContexts.prepare(context);
        return context;
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(prepared(context), attributeSet, R.attr.autoCompleteTextViewStyle);
        ThemeChecks.checkAppCompatTheme(this, getContext());
        ProtoMessageSchema tintArray = ProtoMessageSchema.obtain(getContext(), attributeSet, TINT_ATTRS, R.attr.autoCompleteTextViewStyle);
        // The drop-down background changes only when the attribute is present, and the typed array
        // is recycled right after it is read.
        if (((TypedArray) tintArray.wrapped).hasValue(0)) {
            setDropDownBackgroundDrawable(tintArray.getDrawable(0));
        }
        tintArray.recycle();
        BackgroundTintHelper backgroundHelper = new BackgroundTintHelper(this);
        this.mBackgroundTintHelper = backgroundHelper;
        // Each helper loads its attributes with the same default style attribute the superclass
        // uses, so theme values resolve the same way.
        backgroundHelper.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        TextViewHelper textHelper = new TextViewHelper(this);
        this.mCompoundDrawableTintHelper = textHelper;
        textHelper.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        // Tints are applied once here because any drawables set by the superclass constructor were
        // set while this helper was still null.
        textHelper.applyCompoundDrawablesTints();
        VelocityTracker velocityTracker = new VelocityTracker(this, (byte) 7);
        this.mEmojiTextViewHelper = velocityTracker;
        velocityTracker.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        KeyListener keyListener = super.getKeyListener();
        // A NumberKeyListener is left unwrapped, and the constructor ends here.
        if (keyListener instanceof NumberKeyListener) {
            return;
        }
        // Focusable, clickable, long-clickable and input type are saved first, because
        // TextView.setKeyListener resets them from the new listener.
        boolean zIsFocusable = isFocusable();
        boolean zIsClickable = isClickable();
        boolean zIsLongClickable = isLongClickable();
        int inputType = super.getInputType();
        KeyListener wrappedListener = velocityTracker.wrapKeyListener(keyListener);
        // If the helper returns the same listener there is nothing to replace, so the settings are
        // left untouched.
        if (wrappedListener == keyListener) {
            return;
        }
        super.setKeyListener(wrappedListener);
        // setRawInputType puts back the saved input type as it was.
        super.setRawInputType(inputType);
        setFocusable(zIsFocusable);
        setClickable(zIsClickable);
        setLongClickable(zIsLongClickable);
    }

    @Override // android.widget.TextView, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Helpers are null-checked here and in the other overrides because the superclass
        // constructor can call these methods before the fields are assigned.
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        TextViewHelper textHelper = this.mCompoundDrawableTintHelper;
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    /**
     * Returns null while the helper is absent, which happens only during the superclass
     * constructor.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            return backgroundHelper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            return backgroundHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    /**
     * Unlike the background accessors, these two read the helper without a null check, so they
     * rely on construction having finished.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.mCompoundDrawableTintHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.mCompoundDrawableTintHelper.getCompoundDrawableTintMode();
    }

    @Override // android.widget.TextView
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // StateFactory sees the superclass connection before the helper wraps it; the wrapped
        // connection is the one returned to the input method.
        InputConnection inputConnectionOnCreateInputConnection = super.onCreateInputConnection(editorInfo);
        StateFactory.onInputConnectionCreated(editorInfo, inputConnectionOnCreateInputConnection, this);
        return this.mEmojiTextViewHelper.wrapInputConnection(inputConnectionOnCreateInputConnection, editorInfo);
    }

    @Override // android.widget.TextView, android.view.View
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            // The helper reacts after the superclass has installed the new drawable.
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            // The id goes to the helper only after the superclass has applied it.
            backgroundHelper.onSetBackgroundResource(i);
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        TextViewHelper textHelper = this.mCompoundDrawableTintHelper;
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        TextViewHelper textHelper = this.mCompoundDrawableTintHelper;
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    public void setDropDownBackgroundResource(int i) {
        // Resolves the id through BackgroundModifiers.getDrawable with this view's context before
        // setting it.
        setDropDownBackgroundDrawable(BackgroundModifiers.getDrawable(getContext(), i));
    }

    public void setEmojiCompatEnabled(boolean z) {
        // Only forwards to the helper; this method does not rewrap the current key listener.
        this.mEmojiTextViewHelper.setEnabled(z);
    }

    @Override // android.widget.TextView
    public void setKeyListener(KeyListener keyListener) {
        // Every listener set later goes through the helper's wrapping, including a
        // NumberKeyListener, which the constructor leaves alone.
        super.setKeyListener(this.mEmojiTextViewHelper.wrapKeyListener(keyListener));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundHelper = this.mBackgroundTintHelper;
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        TextViewHelper textHelper = this.mCompoundDrawableTintHelper;
        // Stores the list and applies it at once so the current drawables update.
        textHelper.setCompoundDrawableTintList(colorStateList);
        textHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        TextViewHelper textHelper = this.mCompoundDrawableTintHelper;
        // Stores the mode and reapplies tints at once.
        textHelper.setCompoundDrawableTintMode(mode);
        textHelper.applyCompoundDrawablesTints();
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        TextViewHelper textHelper = this.mCompoundDrawableTintHelper;
        if (textHelper != null) {
            // The helper reads the same appearance resource after the superclass has applied it.
            textHelper.onSetTextAppearance(context, i);
        }
    }
}
