/*
 * Builds and maintains a MaterialButton background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, with the surface shape at index 0 and the main
 * shape at index 1, and its mask is innerShape. updateBackground creates this whole tree from the
 * public fields, and the other methods have nothing to work on until it runs, because
 * getShapeLayer returns null while rippleBackground is unset. updateShapeAppearance and
 * updateColors later push changed shapeModel, tintSpec, cornerRadius, fillColor or surface
 * settings into the existing layers without rebuilding them. setInsets shifts the button's padding
 * by the same amount the insets change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.lang.ref.WeakReference;

import org.zenvira.kashcal.R;

public final class MaterialBackgroundHelper {
    public final MaterialButton view;
    public ShapeAppearance shapeModel;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList fillColor;
    public ColorStateList rippleColor;
    /**
     * Mask of the ripple. It is recreated on every updateBackground and is found again through
     * android.R.id.mask in updateShapeAppearance.
     */
    public MaterialShapeDrawable innerShape;
    /**
     * Root of the drawable tree. It stays null until updateBackground runs, and until then
     * getShapeLayer returns null and both update methods leave the layers alone.
     */
    public RippleDrawable rippleBackground;
    public ValueListener stateListener;
    public TintSpec tintSpec;
    public int strokeWidth;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int pad;
    /**
     * setInsets rebuilds the background only while this is false.
     */
    public boolean initialized = false;
    /**
     * When true, the surface layer takes its color from the theme's colorSurface attribute;
     * otherwise it uses color 0.
     */
    public boolean useThemeSurface = false;
    public boolean forceCompat = false;
    public boolean enabled = true;
    public boolean customShadow;

    public MaterialBackgroundHelper(MaterialButton materialButton, ShapeAppearance shapeAppearance) {
        this.view = materialButton;
        this.shapeModel = shapeAppearance;
    }

    /**
     * Returns the main shape when surfaceLayer is false (index 1) or the surface shape when it is
     * true (index 0), or null before any background exists. The casts assume the tree built by
     * updateBackground, so putting another drawable type at layer 0 of the ripple would throw
     * ClassCastException here.
     */
    public final MaterialShapeDrawable getShapeLayer(boolean surfaceLayer) {
        RippleDrawable rippleDrawable = this.rippleBackground;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 of the ripple is an inset around {surface layer, main shape}.
        LayerDrawable layerDrawable = (LayerDrawable) ((InsetDrawable) this.rippleBackground.getDrawable(0)).getDrawable();
        return (MaterialShapeDrawable) layerDrawable.getDrawable(!surfaceLayer ? 1 : 0);
    }

    /**
     * Padding is read before the fields change so that the delta from the old inset can be added.
     * For example, with paddingStart 10, old left 4 and new left 6, the new start padding is 12.
     * Left and right deltas go to the relative start and end padding.
     */
    public final void setInsets(int left, int top, int right, int bottom) {
        MaterialButton materialButton = this.view;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldLeft = this.insetLeft;
        int oldTop = this.insetTop;
        int oldRight = this.insetRight;
        int oldBottom = this.insetBottom;
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        // The rebuild runs before the padding update, so the new InsetDrawable already uses the
        // new insets when the padding changes.
        if (!this.initialized) {
            updateBackground();
        }
        materialButton.setPaddingRelative(paddingStart + left - oldLeft, paddingTop + top - oldTop, paddingEnd + right - oldRight, paddingBottom + bottom - oldBottom);
    }

    /**
     * Builds three MaterialShapeDrawables from the same shapeModel: the main shape, a surface
     * shape beneath it, and the ripple mask. Every call replaces rippleBackground and the view's
     * background, so any layer fetched earlier through getShapeLayer is stale afterwards.
     */
    public final void updateBackground() {
        int color;
        ShapeAppearance shapeAppearance = this.shapeModel;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        TintSpec tintSpec = this.tintSpec;
        if (tintSpec != null) {
            materialShapeDrawable.i(tintSpec);
        }
        ValueListener valueListener = this.stateListener;
        if (valueListener != null) {
            materialShapeDrawable.G = valueListener;
        }
        MaterialButton materialButton = this.view;
        Context context = materialButton.getContext();
        // Only the main shape gets an ElevationOverlay in its state, and it gets it before n() is
        // called.
        materialShapeDrawable.g.shapeCache = new ElevationOverlay(context);
        materialShapeDrawable.n();
        materialShapeDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            materialShapeDrawable.setTintMode(mode);
        }
        // cornerRadius is stored in the state's scaleFactor, and fillColor in its strokeColor.
        // updateColors writes the same pairs, so both places must change together.
        float f = this.cornerRadius;
        ColorStateList colorStateList = this.fillColor;
        materialShapeDrawable.g.scaleFactor = f;
        materialShapeDrawable.invalidateSelf();
        ShapeState shapeState = materialShapeDrawable.g;
        // This is a reference comparison, so onStateChange runs only when a different
        // ColorStateList instance is set; the drawable then re-resolves its colors for its current
        // state.
        if (shapeState.strokeColor != colorStateList) {
            shapeState.strokeColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeAppearance);
        TintSpec tintSpec2 = this.tintSpec;
        if (tintSpec2 != null) {
            materialShapeDrawable2.i(tintSpec2);
        }
        // The surface shape gets tint 0; its visible color comes from the strokeColor set below.
        materialShapeDrawable2.setTint(0);
        float f2 = this.cornerRadius;
        if (!this.useThemeSurface) {
            color = 0;
        } else {
            color = ColorResolver.getColor(materialButton, R.attr.colorSurface);
        }
        materialShapeDrawable2.g.scaleFactor = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList surfaceColor = ColorStateList.valueOf(color);
        ShapeState shapeState2 = materialShapeDrawable2.g;
        if (shapeState2.strokeColor != surfaceColor) {
            shapeState2.strokeColor = surfaceColor;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(shapeAppearance);
        this.innerShape = materialShapeDrawable3;
        TintSpec tintSpec3 = this.tintSpec;
        if (tintSpec3 != null) {
            materialShapeDrawable3.i(tintSpec3);
        }
        // The mask is tinted with -1, which has every ARGB bit set. RippleDrawable does not draw
        // its mask layer and only uses it when drawing the ripple.
        this.innerShape.setTint(-1);
        ColorStateList colorStateList2 = this.rippleColor;
        // A null rippleColor becomes a single transparent color, because the RippleDrawable
        // constructor below takes a ColorStateList.
        if (colorStateList2 == null) {
            colorStateList2 = ColorStateList.valueOf(0);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable});
        int i = this.insetLeft;
        int i2 = this.insetTop;
        int i3 = this.insetRight;
        int i4 = this.insetBottom;
        // The insets wrap both shapes as the ripple content; the mask is passed without an inset.
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, i, i2, i3, i4);
        MaterialShapeDrawable materialShapeDrawable4 = this.innerShape;
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList2, insetDrawable, materialShapeDrawable4);
        this.rippleBackground = rippleDrawable;
        ColorDrawable colorDrawable = FocusRingDrawable.u;
        // The focus ring is added as an extra ripple layer only when the theme's focusRingsEnabled
        // boolean is true (the default is false). Its callback is set to the ripple so that its
        // invalidations reach the ripple.
        if (ListFactory.resolveBoolean(context.getTheme(), R.attr.focusRingsEnabled, false)) {
            ColorDrawable colorDrawable2 = FocusRingDrawable.u;
            Drawable focusRingDrawable = new FocusRingDrawable(context, colorDrawable2);
            rippleDrawable.addLayer(focusRingDrawable);
            focusRingDrawable.setCallback(rippleDrawable);
        }
        // This must happen before the lookup below, which searches the view's current background.
        materialButton.setInternalBackground(this.rippleBackground);
        // strokeWidth goes into the main shape's radius field. The button's drawable state is then
        // copied so the fresh layer matches the button's current state at once.
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);
        if (shapeLayer != null) {
            float f3 = this.strokeWidth;
            ShapeState shapeState3 = shapeLayer.g;
            if (shapeState3.radius != f3) {
                shapeState3.radius = f3;
                shapeLayer.n();
            }
            shapeLayer.setState(materialButton.getDrawableState());
        }
        // Find the focus ring in the background, directly, wrapped or as a layer.
        Drawable background = materialButton.getBackground();
        FocusRingDrawable focusRing = null;
        if (background instanceof FocusRingDrawable) {
            focusRing = (FocusRingDrawable) background;
        } else {
            Drawable wrapped;
            if (background instanceof DrawableWrapper
                    && (wrapped = ((DrawableWrapper) background).getDrawable()) instanceof FocusRingDrawable) {
                focusRing = (FocusRingDrawable) wrapped;
            } else if (background instanceof LayerDrawable) {
                LayerDrawable layerDrawable2 = (LayerDrawable) background;
                // RippleDrawable is itself a LayerDrawable, so a focus ring added above is found
                // in this loop; the first match wins.
                for (int i5 = 0; i5 < layerDrawable2.getNumberOfLayers(); i5++) {
                    Drawable drawable = layerDrawable2.getDrawable(i5);
                    if (drawable instanceof FocusRingDrawable) {
                        focusRing = (FocusRingDrawable) drawable;
                        break;
                    }
                }
            }
        }
        // The ring gets only a weak reference to the main shape, which may be null. The reference
        // does not keep a layer alive once a later rebuild replaces it.
        if (focusRing != null) {
            focusRing.m = new WeakReference<>(shapeLayer);
        }
    }

    /**
     * Copies shapeModel and tintSpec into both shape layers and the mask in place, without
     * rebuilding. Before updateBackground has run, it changes nothing.
     */
    public final void updateShapeAppearance() {
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);
        if (shapeLayer != null) {
            shapeLayer.j(this.shapeModel);
            TintSpec tintSpec = this.tintSpec;
            if (tintSpec != null) {
                shapeLayer.i(tintSpec);
            }
        }
        MaterialShapeDrawable shapeLayer2 = getShapeLayer(true);
        if (shapeLayer2 != null) {
            shapeLayer2.j(this.shapeModel);
            TintSpec tintSpec2 = this.tintSpec;
            if (tintSpec2 != null) {
                shapeLayer2.i(tintSpec2);
            }
        }
        LayerDrawable layerDrawable = this.rippleBackground;
        ShapeAppearanceDrawable shapeAppearanceDrawable = null;
        if (layerDrawable != null) {
            // The three-argument RippleDrawable constructor registers its mask under
            // android.R.id.mask, which is how innerShape is found again here.
            Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.mask);
            if (findDrawableByLayerId instanceof ShapeAppearanceDrawable) {
                shapeAppearanceDrawable = (ShapeAppearanceDrawable) findDrawableByLayerId;
            }
        }
        if (shapeAppearanceDrawable != null) {
            ShapeAppearance shapeAppearance = this.shapeModel;
            if (shapeAppearanceDrawable instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) shapeAppearanceDrawable;
                materialShapeDrawable.j(shapeAppearance);
                TintSpec tintSpec3 = this.tintSpec;
                if (tintSpec3 != null) {
                    materialShapeDrawable.i(tintSpec3);
                    return;
                }
            } else {
                // A mask that is not a MaterialShapeDrawable receives only the model from
                // shapeModel.getShapeAppearanceModel(), not the tintSpec.
                shapeAppearanceDrawable.setShapeAppearanceModel(shapeAppearance.getShapeAppearanceModel());
            }
        }
    }

    /**
     * Reapplies cornerRadius and fillColor to the main shape, and cornerRadius plus the surface
     * color to the surface shape. The surface layer is updated only when the main layer exists,
     * and its color is recomputed from useThemeSurface on each call.
     */
    public final void updateColors() {
        int color;
        MaterialShapeDrawable shapeLayer = getShapeLayer(false);
        MaterialShapeDrawable shapeLayer2 = getShapeLayer(true);
        if (shapeLayer != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.fillColor;
            shapeLayer.g.scaleFactor = f;
            shapeLayer.invalidateSelf();
            ShapeState shapeState = shapeLayer.g;
            if (shapeState.strokeColor != colorStateList) {
                shapeState.strokeColor = colorStateList;
                shapeLayer.onStateChange(shapeLayer.getState());
            }
            if (shapeLayer2 != null) {
                float f2 = this.cornerRadius;
                if (!this.useThemeSurface) {
                    color = 0;
                } else {
                    color = ColorResolver.getColor(this.view, R.attr.colorSurface);
                }
                shapeLayer2.g.scaleFactor = f2;
                shapeLayer2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(color);
                ShapeState shapeState2 = shapeLayer2.g;
                if (shapeState2.strokeColor != valueOf) {
                    shapeState2.strokeColor = valueOf;
                    shapeLayer2.onStateChange(shapeLayer2.getState());
                }
            }
        }
    }
}
