/*
 * Immutable path segment holding six float coordinates as three x, y pairs, with value equality, a
 * combined hash and a readable text form. The constructor passes 2 to PathSegment and stores the
 * pairs in order.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveToSegment(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
        this.x3 = f5;
        this.y3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment curveToSegment = (CurveToSegment) obj;
        // Float.compare is used instead of ==, so NaN coordinates count as equal and 0.0 differs
        // from -0.0.
        if (Float.compare(this.x1, curveToSegment.x1) != 0 || Float.compare(this.y1, curveToSegment.y1) != 0 || Float.compare(this.x2, curveToSegment.x2) != 0 || Float.compare(this.y2, curveToSegment.y2) != 0 || Float.compare(this.x3, curveToSegment.x3) != 0 || Float.compare(this.y3, curveToSegment.y3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order x1, y1, x2, y2, x3, y3 with 31 at each step, starting
        // from the hash of x1 times 31.
        return Float.hashCode(this.y3) + HashMixer.mixFloat(this.x3, HashMixer.mixFloat(this.y2, HashMixer.mixFloat(this.x2, HashMixer.mixFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces text of the form CurveTo(x1=…, y1=…, x2=…, y2=…, x3=…, y3=…).
        StringBuilder startBuilder = HashMixer.startBuilder("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        HashMixer.appendFields(startBuilder, this.x2, ", y2=", this.y2, ", x3=");
        startBuilder.append(this.x3);
        startBuilder.append(", y3=");
        startBuilder.append(this.y3);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
