/*
 * Applies a DrawStyleSpec to a TextPaint when text is drawn: the fill style switches the paint to
 * FILL, and a StrokeSpec switches it to STROKE and copies width, miter, join and cap, clearing the
 * path effect.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyleSpec strokeStyle;

    public StrokeStyleSpan(DrawStyleSpec strokeStyle2) {
        this.strokeStyle = strokeStyle2;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Paint.Join join;
        // A null paint leaves nothing to update.
        if (textPaint != null) {
            FillStyle fill = FillStyle.INSTANCE;
            DrawStyleSpec style = this.strokeStyle;
            // Fill only sets the style; width, join and cap left by an earlier stroke stay on the
            // paint.
            if (BlendModeMapper.areEqual(style, fill)) {
                textPaint.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeSpec) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeSpec stroke = (StrokeSpec) style;
                textPaint.setStrokeWidth(stroke.width);
                textPaint.setStrokeMiter(stroke.miter);
                int var4 = stroke.join;
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back
                // to MITER.
                if (var4 == 0) {
                    join = Paint.Join.MITER;
                } else if (var4 == 1) {
                    join = Paint.Join.ROUND;
                } else if (var4 == 2) {
                    join = Paint.Join.BEVEL;
                } else {
                    join = Paint.Join.MITER;
                }

                textPaint.setStrokeJoin(join);
                var4 = stroke.cap;
                Paint.Cap cap;
                // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
                // BUTT.
                if (var4 == 0) {
                    cap = Paint.Cap.BUTT;
                } else if (var4 == 1) {
                    cap = Paint.Cap.ROUND;
                } else if (var4 == 2) {
                    cap = Paint.Cap.SQUARE;
                } else {
                    cap = Paint.Cap.BUTT;
                }

                textPaint.setStrokeCap(cap);
                textPaint.setPathEffect(null);
            } else {
                Assertions.unexpectedType();
            }
        }

    }
}
