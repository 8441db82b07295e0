/*
 * Applies one text style to a span: variant 0 sets a font feature settings string and any other
 * variant sets a Typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final byte variant;
    public final Object value;

    public FontSpan(Object obj, byte b) {
        super();
        this.variant = b;
        this.value = obj;
    }

    /**
     * Drawing and measuring apply the identical change so measured widths match the drawn glyphs;
     * value must be a String for variant 0 and a Typeface otherwise, or the cast throws.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        byte b = this.variant;
        Object obj = this.value;
        switch (b) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        byte b = this.variant;
        Object obj = this.value;
        switch (b) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }
}
