package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Corner treatments, corner sizes and edge treatments of a shape.
 */
public final class ShapeAppearanceModel implements ShapeAppearance {

  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomRightCorner;
  public CornerTreatment bottomLeftCorner;

  public CornerSize topLeftSize;
  public CornerSize topRightSize;
  public CornerSize bottomRightSize;
  public CornerSize bottomLeftSize;

  public EdgeTreatment topEdge;
  public EdgeTreatment rightEdge;
  public EdgeTreatment bottomEdge;
  public EdgeTreatment leftEdge;

  /**
   * @param context the Context to read the attributes from
   * @param attrs attributes that can define the default shape appearance
   * @param defStyleAttr default parameter for reading the attribute
   * @return Creates a builder instance containing the shape appearance attributes.
   */
  public static ShapeAppearanceBuilder builder(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defaultStyle) {
    // Used for any corner whose size no attribute sets.
    AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
    // Obtain shape appearance theme overlay if available.
    TypedArray ta = context.obtainStyledAttributes(attrs, ThemeAttrs.buttonAttrs, defStyleAttr, defaultStyle);
    // A resource id of 0 means the attribute is absent.
    int shapeAppearanceResourceId = ta.getResourceId(0, 0);
    int shapeAppearanceOverlayResourceId = ta.getResourceId(1, 0);
    // Recycled before the second obtainStyledAttributes call. The array must not be read after
    // this line.
    ta.recycle();

    Context contextWithShapeAppearance = new ContextThemeWrapper(context, shapeAppearanceResourceId);
    // The overlay is applied with force=true, so its values replace those of the base appearance.
    if (shapeAppearanceOverlayResourceId != 0) {
      // Apply the shape appearance overlay on top of the wrapped theme.
      contextWithShapeAppearance.getTheme().applyStyle(shapeAppearanceOverlayResourceId, true);
    }

    // Obtain the shape appearance attributes.
    TypedArray a = contextWithShapeAppearance.obtainStyledAttributes(ThemeAttrs.tabAttrs);

    // fromTypedArray takes ownership of a and recycles it.
    return fromTypedArray(a, defaultCornerSize);
  }

  /**
   * Recycles a in all cases, including when an exception is thrown, so callers must not use a
   * afterwards. Edge treatments are not read here and are left as the new builder sets them.
   */
  public static ShapeAppearanceBuilder fromTypedArray(
      TypedArray a, AbsoluteCornerSize defaultCornerSize) {
    ShapeAppearanceBuilder builder;
    // Try to read the corner size or read from the corner specific size.
    // The default value is the default corner size passed as argument.
    try {
      // Obtain the corner family of all corners.
      int cornerFamily = a.getInt(0, 0);

      // Obtain the corner family of each individual corner, with the
      // corner family of all corners as default.
      int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
      // Attribute indices follow the array order, not the order of the corners. Families: all 0,
      // bottom-left 1, bottom-right 2, top-left 3, top-right 4. Sizes: all 5, bottom-left 6,
      // bottom-right 7, top-left 8, top-right 9.
      int cornerFamilyTopRight = a.getInt(4, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);

      // Obtain the size of all corners...
      CornerSize cornerSize = readCornerSize(a, 5, defaultCornerSize);

      // ... before obtaining the size of each individual corner with the
      // default corner size as its default value.
      CornerSize cornerSizeTopLeft = readCornerSize(a, 8, cornerSize);
      CornerSize cornerSizeTopRight = readCornerSize(a, 9, cornerSize);
      CornerSize cornerSizeBottomRight = readCornerSize(a, 7, cornerSize);
      CornerSize cornerSizeBottomLeft = readCornerSize(a, 6, cornerSize);

      builder = new ShapeAppearanceBuilder();
      builder.topLeftCorner = ShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
      builder.topLeftSize = cornerSizeTopLeft;
      builder.topRightCorner = ShapeUtils.createCornerTreatment(cornerFamilyTopRight);
      builder.topRightSize = cornerSizeTopRight;
      builder.bottomRightCorner = ShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
      builder.bottomRightSize = cornerSizeBottomRight;
      builder.bottomLeftCorner = ShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
      builder.bottomLeftSize = cornerSizeBottomLeft;
    } finally {
      a.recycle();
    }
    return builder;
  }

  public static CornerSize readCornerSize(
      TypedArray a, int index, CornerSize defaultValue) {
    // Returns defaultValue when the attribute is absent or is neither a dimension nor a fraction.
    TypedValue value = a.peekValue(index);
    if (value != null) {
      if (value.type == TypedValue.TYPE_DIMENSION) {
        // The dimension is converted to whole pixels for the current display metrics.
        return new AbsoluteCornerSize(
            TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
      } else if (value.type == TypedValue.TYPE_FRACTION) {
        // With base 1, a fraction attribute of 50% becomes a relative size of 0.5.
        return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
      }
    }
    return defaultValue;
  }

  @Override
  public ShapeAppearanceModel withCornerSize(float cornerSize) {
    // Replaces all four corner sizes with one absolute size. Corner and edge treatments carry
    // over, and this model's fields are not modified here.
    ShapeAppearanceBuilder builder = toBuilder();
    builder.topLeftSize = new AbsoluteCornerSize(cornerSize);
    builder.topRightSize = new AbsoluteCornerSize(cornerSize);
    builder.bottomRightSize = new AbsoluteCornerSize(cornerSize);
    builder.bottomLeftSize = new AbsoluteCornerSize(cornerSize);
    return builder.build();
  }

  @Override
  public ShapeAppearanceModel resolveForState(int[] stateSet) {
    // Appearance does not depend on view state, so every state set resolves to this same model.
    return this;
  }

  @Override
  public ShapeAppearanceModel normalized() {
    return this;
  }

  @Override
  public boolean isComplexShape() {
    return false;
  }

  /**
   * @return whether all edges use the plain edge treatment, all corner sizes are equal
   *     and all corners are rounded.
   */
  public boolean isCircle(RectF bounds) {
    // Requires the exact EdgeTreatment class, so a subclass fails even if it draws a straight
    // edge. All four edges must be non-null, or this line throws.
    boolean hasDefaultEdges =
        leftEdge.getClass().equals(EdgeTreatment.class) &&
        rightEdge.getClass().equals(EdgeTreatment.class) &&
        topEdge.getClass().equals(EdgeTreatment.class) &&
        bottomEdge.getClass().equals(EdgeTreatment.class);
    // Sizes are resolved against bounds, so an absolute size and a relative size count as equal
    // when they produce the same float value.
    float cornerSize = topLeftSize.getCornerSize(bounds);
    boolean allCornersEqual =
        topRightSize.getCornerSize(bounds) == cornerSize &&
        bottomLeftSize.getCornerSize(bounds) == cornerSize &&
        bottomRightSize.getCornerSize(bounds) == cornerSize;

    return hasDefaultEdges &&
        allCornersEqual &&
        topRightCorner instanceof RoundedCornerTreatment &&
        topLeftCorner instanceof RoundedCornerTreatment &&
        bottomRightCorner instanceof RoundedCornerTreatment &&
        bottomLeftCorner instanceof RoundedCornerTreatment;
  }

  public ShapeAppearanceBuilder toBuilder() {
    // Copies references only, so the builder shares the corner, size and edge objects with this
    // model.
    ShapeAppearanceBuilder b = new ShapeAppearanceBuilder(0);
    b.topLeftCorner = topLeftCorner;
    b.topRightCorner = topRightCorner;
    b.bottomRightCorner = bottomRightCorner;
    b.bottomLeftCorner = bottomLeftCorner;
    b.topLeftSize = topLeftSize;
    b.topRightSize = topRightSize;
    b.bottomRightSize = bottomRightSize;
    b.bottomLeftSize = bottomLeftSize;
    b.topEdge = topEdge;
    b.rightEdge = rightEdge;
    b.bottomEdge = bottomEdge;
    b.leftEdge = leftEdge;
    return b;
  }

  @Override
  public String toString() {
    // Lists only the four corner sizes, clockwise from top-left.
    return "[" + topLeftSize + ", " + topRightSize + ", " + bottomRightSize + ", " + bottomLeftSize + "]";
  }
}
