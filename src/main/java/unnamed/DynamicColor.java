/*
 * Immutable description of a named dynamic color: a palette callback, a tone callback, a
 * background flag and optional callbacks for chroma, backgrounds, contrast, tone pairing and
 * opacity. evaluate hands the color and an EventState to one of two shared evaluators, picked by
 * the state's time zone field. toBuilder copies every described field into a DynamicColorBuilder.
 * equals, hashCode and toString all cover the same ten fields.
 */
package unnamed;

import java.util.HashMap;

public final class DynamicColor {
    public final Callback background;
    public final boolean isBackground;
    public final String name;
    public final Callback opacity;
    public final Callback palette;
    public final Callback secondBackground;
    public final Callback tone;
    public final Callback chromaMultiplier;
    public final Callback contrastCurve;
    public final Callback toneDeltaPair;
    /**
     * Not part of equals, hashCode, toString or toBuilder, so two equal colors may hold different
     * cache contents, and a rebuilt color starts with an empty map.
     */
    public final HashMap evaluationCache = new HashMap();

    public DynamicColor(String name, Callback callback, Callback callback2, boolean isBackground, Callback chromaMultiplier, Callback background, Callback secondBackground, Callback contrastCurve, Callback toneDeltaPair, Callback opacity) {
        // The getClass calls throw NullPointerException early for a null name or palette; tone and
        // the later callbacks are not checked here.
        name.getClass();
        callback.getClass();
        this.name = name;
        this.palette = callback;
        this.tone = callback2;
        this.isBackground = isBackground;
        this.chromaMultiplier = chromaMultiplier;
        this.background = background;
        this.secondBackground = secondBackground;
        this.contrastCurve = contrastCurve;
        this.toneDeltaPair = toneDeltaPair;
        this.opacity = opacity;
    }

    public final double evaluate(EventState state) {
        state.getClass();
        // Only the SPEC_2025 zone uses the 2025 evaluator; every other value, including other new
        // constants, falls back to the default one.
        if (state.timeZone == EventTimeZone.SPEC_2025) {
            return ToneEvaluators.SPEC_2025_EVALUATOR.evaluate(this, state);
        }
        return ToneEvaluators.DEFAULT_EVALUATOR.evaluate(this, state);
    }

    public final DynamicColorBuilder toBuilder() {
        DynamicColorBuilder builder = new DynamicColorBuilder();
        String name = this.name;
        // Repeats the null check so a builder is never handed a null name or palette.
        name.getClass();
        builder.name = name;
        Callback palette = this.palette;
        palette.getClass();
        builder.palette = palette;
        builder.tone = this.tone;
        builder.isBackground = this.isBackground;
        builder.chromaMultiplier = this.chromaMultiplier;
        builder.background = this.background;
        builder.secondBackground = this.secondBackground;
        builder.contrastCurve = this.contrastCurve;
        builder.toneDeltaPair = this.toneDeltaPair;
        builder.opacity = this.opacity;
        return builder;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DynamicColor) {
                DynamicColor dynamicColorValue = (DynamicColor) other;
                // tone is compared with its own equals rather than CommonUtils.equals, so
                // comparing needs a non-null tone on this side.
                if (CommonUtils.equals(this.name, dynamicColorValue.name)
                        && CommonUtils.equals(this.palette, dynamicColorValue.palette)
                        && this.tone.equals(dynamicColorValue.tone)
                        && this.isBackground == dynamicColorValue.isBackground
                        && CommonUtils.equals(this.chromaMultiplier, dynamicColorValue.chromaMultiplier)
                        && CommonUtils.equals(this.background, dynamicColorValue.background)
                        && CommonUtils.equals(this.secondBackground, dynamicColorValue.secondBackground)
                        && CommonUtils.equals(this.contrastCurve, dynamicColorValue.contrastCurve)
                        && CommonUtils.equals(this.toneDeltaPair, dynamicColorValue.toneDeltaPair)
                        && CommonUtils.equals(this.opacity, dynamicColorValue.opacity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Standard 31-multiplier chain in the same field order as equals; the optional callbacks
        // add 0 when null, while name, palette and tone are dereferenced and must be non-null.
        int result = this.name.hashCode() * 31;
        result = (this.palette.hashCode() + result) * 31;
        // The boolean step goes through HashCodes.addBoolean before the optional fields are folded
        // in.
        result = HashCodes.addBoolean((this.tone.hashCode() + result) * 31, 31, this.isBackground);
        result = (result + (this.chromaMultiplier == null ? 0 : this.chromaMultiplier.hashCode())) * 31;
        result = (result + (this.background == null ? 0 : this.background.hashCode())) * 31;
        result = (result + (this.secondBackground == null ? 0 : this.secondBackground.hashCode())) * 31;
        result = (result + (this.contrastCurve == null ? 0 : this.contrastCurve.hashCode())) * 31;
        result = (result + (this.toneDeltaPair == null ? 0 : this.toneDeltaPair.hashCode())) * 31;
        // The last field is added without a trailing multiply, ending the chain.
        return result + (this.opacity != null ? this.opacity.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DynamicColor(name=");
        sb.append(this.name);
        sb.append(", palette=");
        sb.append(this.palette);
        sb.append(", tone=");
        sb.append(this.tone);
        sb.append(", isBackground=");
        sb.append(this.isBackground);
        sb.append(", chromaMultiplier=");
        sb.append(this.chromaMultiplier);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", secondBackground=");
        sb.append(this.secondBackground);
        sb.append(", contrastCurve=");
        sb.append(this.contrastCurve);
        sb.append(", toneDeltaPair=");
        sb.append(this.toneDeltaPair);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(")");
        return sb.toString();
    }
}
