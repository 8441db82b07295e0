/*
 * Turns a line count into height constraints by treating text height as linear in the number of
 * lines. The intercept and slope come from laying out one-line and two-line samples in the
 * resolved style the first time computeOffset runs. Both are then cached in fields, with NaN
 * meaning not yet measured. Later calls only evaluate the line formula and clamp it against the
 * incoming constraints.
 */
package unnamed;

public final class TextPositionMapper {
    public static TextPositionMapper instance;
    public final HeaderBuilder density;
    public final TextStyleSpec fontResolver;
    public final DensityScale textStyleProvider;
    public final FontLoader measurer;
    public final TextStyleSpec resolvedFont;
    /**
     * Height added by each line after the first. Stays NaN until the first measurement.
     */
    public float slope;
    /**
     * Height of a single line of the sample text. Stays NaN until the first measurement.
     */
    public float intercept;

    public TextPositionMapper(HeaderBuilder density, TextStyleSpec fontResolver, DensityScale textStyleProvider, FontLoader measurer) {
        this.density = density;
        this.fontResolver = fontResolver;
        this.textStyleProvider = textStyleProvider;
        this.measurer = measurer;
        // Style defaults are resolved once here and reused for both sample layouts.
        this.resolvedFont = ComposeNodeSetter.resolveDefaults(fontResolver, density);
        this.slope = Float.NaN;
        this.intercept = Float.NaN;
    }

    public final long computeOffset(int numLines, long constraints) {
        int maxLines;

        float intercept = this.intercept;
        float slope = this.slope;

        if (Float.isNaN(intercept) || Float.isNaN(slope)) {
            // Measure one- and two-line samples once to derive the per-line height
            String oneLineSample = LineSamples.oneLine;
            long constraintsOne = ConstraintsUtil.constraintsDefault(0, 0, 0, 0, 15);

            TextIntrinsics oneLineIntrinsics = new TextIntrinsics(
                    oneLineSample,
                    this.resolvedFont,
                    EmptyList.INSTANCE,
                    EmptyList.INSTANCE,
                    this.measurer,
                    this.textStyleProvider,
                    false
            );

            TextParagraph oneLineLayout = new TextParagraph(
                    oneLineIntrinsics,
                    1,
                    1,
                    constraintsOne
            );

            String twoLineSample = LineSamples.twoLines;
            TextIntrinsics twoLineIntrinsics = new TextIntrinsics(
                    twoLineSample,
                    this.resolvedFont,
                    EmptyList.INSTANCE,
                    EmptyList.INSTANCE,
                    this.measurer,
                    this.textStyleProvider,
                    true
            );

            long constraintsTwo = ConstraintsUtil.constraintsDefault(0, 0, 0, 0, 15);
            TextParagraph twoLineLayout = new TextParagraph(
                    twoLineIntrinsics,
                    2,
                    1,
                    constraintsTwo
            );

            intercept = oneLineLayout.height;
            // Example: a 20 px one-line sample and a 44 px two-line sample give an intercept of 20
            // and a slope of 24.
            slope = twoLineLayout.height - intercept;
            this.intercept = intercept;
            this.slope = slope;
        }

        // For n lines the value is intercept + slope * (n - 1), rounded and clamped to
        // 0..maxHeight. With the example numbers, 3 lines give 68, cut to 60 if maxHeight is 60.
        // Zero lines give intercept minus slope, which can go negative and is clamped to 0.
        if (numLines != 1) {
            maxLines = Math.round(slope * (numLines - 1) + intercept);
            if (maxLines < 0) {
                maxLines = 0;
            }
            int maxConstraint = ConstraintsReader.getMaxHeight(constraints);
            if (maxLines > maxConstraint) {
                maxLines = maxConstraint;
            }
        } else {
            // A single line skips the formula and keeps the incoming minimum height.
            maxLines = ConstraintsReader.getMinHeight(constraints);
        }

        // The width bounds and max height pass through unchanged, and only maxLines replaces the
        // third value.
        int maxHeight = ConstraintsReader.getMaxHeight(constraints);
        int minWidth = ConstraintsReader.getMinWidth(constraints);
        int maxWidth = ConstraintsReader.getMaxWidth(constraints);
        return ConstraintsUtil.constraints(minWidth, maxWidth, maxLines, maxHeight);
    }
}
