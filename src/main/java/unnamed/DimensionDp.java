/*
 * Holds a single immutable float value as a kind of Dimension.
 */
package unnamed;

public final class DimensionDp extends Dimension {
    public final float value;

    public DimensionDp(float value) {
        this.value = value;
    }
}
