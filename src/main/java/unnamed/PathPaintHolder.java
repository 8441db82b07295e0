/*
 * Keeps one value, shadowColor, which ek0.d derives from black and 68. The constructor also
 * applies that color to a local shadow Paint, clears a second Paint's color to 0, and sets up a
 * fill-style Paint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathPaintHolder {
    public final int shadowColor;

    public PathPaintHolder() {
        new Path();
        Paint clearPaint = new Paint();
        Paint shadowPaint = new Paint();
        this.shadowColor = ek0.d(Color.BLACK, 68);
        ek0.d(Color.BLACK, 20);
        ek0.d(Color.BLACK, 0);
        shadowPaint.setColor(this.shadowColor);
        clearPaint.setColor(0);
        Paint fillPaint = new Paint(4);
        fillPaint.setStyle(Paint.Style.FILL);
        new Paint(fillPaint);
    }
}
