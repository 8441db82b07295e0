/*
 * Gathers the shared rounded corner shapes from ShapeConstants under one holder. When the class
 * loads, it runs a percent range check that would report an error through Logger22 outside [0,
 * 100].
 */
package unnamed;

public abstract class CurveDefaults {
    /**
     * Each field takes the ShapeConstants value when this class initializes, so both names refer
     * to the same shape object.
     */
    public static final RoundedCornerShape firstShape = ShapeConstants.firstShape;
    public static final RoundedCornerShape secondShape = ShapeConstants.secondShape;
    public static final RoundedCornerShape thirdShape = ShapeConstants.thirdShape;
    public static final RoundedCornerShape fourthShape = ShapeConstants.fourthShape;
    public static final RoundedCornerShape fifthShape = ShapeConstants.fifthShape;
    public static final RoundedCornerShape sixthShape = ShapeConstants.sixthShape;
    public static final RoundedCornerShape seventhShape = ShapeConstants.seventhShape;
    public static final RoundedCornerShape eighthShape = ShapeConstants.eighthShape;
    public static final ShapeSpec ninthShape = ShapeConstants.ninthShape;

    static {
        // Range check on a constant percent; it never fails.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Logger22.reportError("The percent should be in the range of [0, 100]");
        }
    }
}
