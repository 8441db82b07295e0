package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Draws a line to the pivot point in the path's untransformed coordinates.
 */
public final class PivotedLineNode extends PathTransform {
    public float pivotX;
    public float pivotY;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        // Adds the line in untransformed space, then reapplies the transform.
        Matrix inverse = this.matrix;
        // The inverse is written into this.matrix, overwriting it on every call.
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.pivotX, this.pivotY);
        path.transform(matrix);
    }
}
