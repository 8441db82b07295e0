/*
 * Value snapshot of PrecomputedText.Params that gives them content-based equality. The constructor
 * copies the paint, text direction, break strategy and hyphenation frequency. equals compares
 * these together with the paint's text-shaping attributes. hashCode draws on a subset of what
 * equals compares, so equal instances hash alike. toString prints the same attributes plus
 * variation settings.
 */
package unnamed;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        // Keeps the TextPaint object returned by the params, and equality reads its attributes
        // when it is compared, not when it is constructed.
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // The cheap int checks run first; the paint comparison runs only when break strategy and
        // hyphenation frequency both match.
        if (this.breakStrategy == textLayoutParams.breakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
            TextPaint textPaint = this.paint;
            Paint otherPaint = textLayoutParams.paint;
            // Compares size, scale, skew, letter spacing, font feature settings (null-safe through
            // TextUtils.equals), flags, elegant height, locales and typeface. Two null typefaces
            // count as equal.
            if (textPaint.getTextSize() == otherPaint.getTextSize() && textPaint.getTextScaleX() == otherPaint.getTextScaleX() && textPaint.getTextSkewX() == otherPaint.getTextSkewX() && textPaint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && textPaint.getFlags() == otherPaint.getFlags()
                    && textPaint.isElegantTextHeight() == otherPaint.isElegantTextHeight()
                    && textPaint.getTextLocales().equals(otherPaint.getTextLocales())
                    && (textPaint.getTypeface() == null ? otherPaint.getTypeface() == null : textPaint.getTypeface().equals(otherPaint.getTypeface()))) {
                // Text direction heuristics are compared by reference.
                return this.textDirection == textLayoutParams.textDirection;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The 11 hashed values leave out font feature settings, which equals checks. Instances
        // differing only there share a hash, and equal instances always do.
        Object[] objArr = new Object[11];
        objArr[0] = Float.valueOf(this.paint.getTextSize());
        objArr[1] = Float.valueOf(this.paint.getTextScaleX());
        objArr[2] = Float.valueOf(this.paint.getTextSkewX());
        objArr[3] = Float.valueOf(this.paint.getLetterSpacing());
        objArr[4] = Integer.valueOf(this.paint.getFlags());
        objArr[5] = this.paint.getTextLocales();
        objArr[6] = this.paint.getTypeface();
        objArr[7] = Boolean.valueOf(this.paint.isElegantTextHeight());
        objArr[8] = this.textDirection;
        objArr[9] = Integer.valueOf(this.breakStrategy);
        objArr[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        sb.append(", textLocale=" + this.paint.getTextLocales());
        sb.append(", typeface=" + this.paint.getTypeface());
        // Variation settings are printed but take no part in equals or hashCode.
        sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
