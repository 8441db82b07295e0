package unnamed;

public interface SpacingArrangement {

    /**
     * Fills outPositions with one offset per entry of sizes within totalSize.
     */
    void arrange(MeasureDensity density, int totalSize, int[] sizes, HeaderBuilder headerBuilder, int[] outPositions);

    /**
     * Spacing is zero unless an implementation overrides it.
     */
    default float getSpacing() {
        return 0.0f;
    }
}
