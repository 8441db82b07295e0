/*
 * A radio button that reads its tint, ripple colour and theme-colour flag from styled attributes,
 * and can instead tint itself with colours blended from the current theme. The constructor wraps
 * the context in a theme overlay, checks the theme and text appearance, then applies the three
 * attributes. The theme tint list is built lazily on first use and cached. onAttachedToWindow
 * applies it only when the flag is set and no button tint is present.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import org.zenvira.kashcal.R;

public final class MaterialRadioButton extends CompatRadioButton {
    /**
     * Four state sets are matched in order against the colours at the same index, and the first
     * set that matches wins; a negative id means that state must be absent.
     */
    public static final int[][] STATE_LISTS = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    public boolean useMaterialThemeColors;
    public ColorStateList themeTintList;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The superclass receives the overlay-wrapped context, so the code below reads it back
        // through getContext() instead of using the parameter.
        super(EmptyStateContent.wrapThemeOverlay(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]), attrs);
        int defStyleAttr = R.attr.radioButtonStyle;
        context = this.getContext();
        ColorConverter.checkCompatibleTheme(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        int[] styleableAttrs = ThemeAttrs.imageAttrs;
        ColorConverter.checkTextAppearance(context, attrs, styleableAttrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]);
        TypedArray array = context.obtainStyledAttributes(attrs, styleableAttrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Attribute index 0 holds the button tint, index 1 the ripple colour and index 2 the
        // theme-colour flag, in the order of imageAttrs.
        if (array.hasValue(0)) {
            this.setButtonTintList(ComposeNodeSetter.getColorStateList(context, array, 0));
        }

        if (array.hasValue(1)) {
            this.setRippleColor(ComposeNodeSetter.getColorStateList(context, array, 1));
        }

        this.useMaterialThemeColors = array.getBoolean(2, false);
        // The TypedArray is recycled only after its last read, which here is the flag.
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached in themeTintList, so later calls return the same
        // object.
        ColorStateList tintList = this.themeTintList;
        if (tintList == null) {
            int activatedColor = SizeModifiers.getThemeColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = SizeModifiers.getThemeColor(this, R.attr.colorOnSurface);
            int surfaceColor = SizeModifiers.getThemeColor(this, R.attr.colorSurface);
            int[] colors = new int[4];
            // Each entry blends a theme colour with surfaceColor by the given fraction: 1.0 with
            // the activated colour for the first state set, 0.54 with onSurface for the second,
            // and 0.38 with onSurface for the last two.
            colors[0] = SizeModifiers.blendColors(1.0F, surfaceColor, activatedColor);
            colors[1] = SizeModifiers.blendColors(0.54F, surfaceColor, onSurfaceColor);
            colors[2] = SizeModifiers.blendColors(0.38F, surfaceColor, onSurfaceColor);
            colors[3] = SizeModifiers.blendColors(0.38F, surfaceColor, onSurfaceColor);
            this.themeTintList = new ColorStateList(STATE_LISTS, colors);
        }

        return this.themeTintList;
    }

    private void setRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            Drawable background = this.getBackground();
            // A wrapped background is unwrapped one level, so a ripple inside a DrawableWrapper is
            // still reached.
            if (background instanceof DrawableWrapper) {
                background = ((DrawableWrapper) background).getDrawable();
            }

            // Any background that is not a RippleDrawable leaves the ripple colour unchanged.
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(rippleColor);
            }
        }

    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint taken from attributes takes precedence: the theme list is applied only when no
        // button tint is set.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the button tint, including one that came from
            // attributes.
            this.setButtonTintList(null);
        }
    }
}
