/*
 * Clamps a value at zero, then raises it to a fixed power or to the reciprocal of that power, as
 * kind selects.
 */
package unnamed;

// Kind 0 applies the inverse power (1 / exponent); other kinds apply the exponent directly.
public final class PowerCurve implements DoubleUnaryFunction {
    public final byte kind;
    public final double exponent;

    public PowerCurve(double exponent, byte kind) {
        this.kind = kind;
        this.exponent = exponent;
    }

    /**
     * Clamping first keeps Math.pow away from a negative base, which gives NaN for fractional
     * powers. With exponent 2, kind 0 maps 9 to 3 and kind 1 maps 3 to 9.
     */
    @Override
    public final double apply(double v) {
        switch (kind) {
            case 0:
                if (v < 0.0d) {
                    v = 0.0d;
                }
                return Math.pow(v, 1.0d / exponent);
            default:
                if (v < 0.0d) {
                    v = 0.0d;
                }
                return Math.pow(v, exponent);
        }
    }
}
