/*
 * Resolves a StyleKind to a shape taken from the ColorSet that the current composition supplies
 * through LOCAL_SHAPES. Some kinds return a base shape directly. Others derive a variant by
 * replacing selected corner arguments of a base shape with CurveDefaults.cornerSize.
 */
package unnamed;

public abstract class ThemeColors {
    public static final StaticLocal LOCAL_SHAPES;

    static {
        // LOCAL_SHAPES is a static composition local whose default comes from a Tint.
        Tint tint = new Tint((byte) 9);
        LOCAL_SHAPES = new StaticLocal(tint, (byte) 1);
    }

    public static final ShapeDef resolveShape(StyleKind kind, Composer composer) {
        StaticLocal local = ThemeColors.LOCAL_SHAPES;
        ColorSet colors = (ColorSet) ((ComposerImpl) composer).consume(local);
        // The switch uses the enum ordinal, so reordering StyleKind constants changes which shape
        // each kind gets.
        switch (kind.ordinal()) {
            case 0:
                return colors.defaultShape;
            case 1:
                return colors.extraLargeShape;
            case 2:
                return colors.extraSmallShape;
            case 3:
                // Ordinals 3, 5 and 11 reuse a base shape with its third and fourth corner
                // arguments replaced.
                return withLastCorners(colors.extraLargeShape);
            case 4:
                return colors.fullShape;
            case 5:
                return withLastCorners(colors.fullShape);
            case 6:
                return CornerRadiusFactory.shape;
            case 7:
                return colors.largeShape;
            case 8: {
                ShapeSpec corner = CurveDefaults.cornerSize;
                // Replaces the first and fourth corner arguments of largeShape and passes null for
                // the second and third.
                return RoundedCornerShape.copyWith(colors.largeShape, corner, null, null, corner, 6);
            }
            case 9:
                return colors.largeTopShape;
            case 10: {
                ShapeSpec corner2 = CurveDefaults.cornerSize;
                // Replaces the second and third corner arguments of largeShape, the complement of
                // ordinal 8.
                return RoundedCornerShape.copyWith(colors.largeShape, null, corner2, corner2, null, 9);
            }
            case 11:
                return withLastCorners(colors.largeShape);
            case 12:
                return colors.mediumShape;
            case 13:
                return EventUtils.shape;
            case 14:
                return colors.smallShape;
            default:
                // An unknown ordinal calls unreachable, and the null return after it is only
                // reached if that call returns.
                Assertions.unreachable();
                return null;
        }
    }

    /**
     * Copies the shape with its third and fourth corner arguments set to cornerSize and null
     * passed for the first two.
     */
    public static RoundedCornerShape withLastCorners(RoundedCornerShape shape) {
        ShapeSpec corner = CurveDefaults.cornerSize;
        return RoundedCornerShape.copyWith(shape, null, null, corner, corner, 3);
    }
}
