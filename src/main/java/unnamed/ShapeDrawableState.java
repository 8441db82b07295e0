/*
 * Shared drawable state from which ShapeDrawable instances are created, holding colors, tint mode,
 * scaling, alpha, geometry and the shape appearance. newDrawable hands this state to a new
 * drawable flagged as mutated and needing an update.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Model used to define the state of a ShapeDrawable. */
public final class ShapeDrawableState extends Drawable.ConstantState {
  public float level;
  public ColorStateList fillColor;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public PorterDuff.Mode tintMode;
  public Rect bounds;
  public float startScale;
  public float endScale;
  public int alpha;

  public float elevation;
  public float radius;
  public int insetStart;
  public int insetEnd;

  public Paint.Style paintStyle;

  public ShapeAppearance shapeModel;

  public ShapeCache shapeCache;

  /**
   * Defaults are SRC_IN tint, scales of 1, alpha 255 and FILL_AND_STROKE paint; colors, bounds and
   * the cache start null.
   */
  public ShapeDrawableState(ShapeAppearance shapeAppearance) {
    fillColor = null;
    strokeColor = null;
    rippleColor = null;
    tintMode = PorterDuff.Mode.SRC_IN;
    bounds = null;
    startScale = 1f;
    endScale = 1f;
    alpha = 255;
    elevation = 0;
    radius = 0;
    insetStart = 0;
    insetEnd = 0;
    paintStyle = Paint.Style.FILL_AND_STROKE;
    shapeModel = shapeAppearance;
    shapeCache = null;
  }

  @Override
  public final int getChangingConfigurations() {
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    ShapeDrawable drawable = new ShapeDrawable(this);
    drawable.mutated = true;
    drawable.needsUpdate = true;
    return drawable;
  }

  /**
   * Leaves every field at Java's defaults, unlike the other constructor: alpha and both scales are
   * 0, and paintStyle, tintMode and shapeModel are null.
   */
  public ShapeDrawableState() {}
}
