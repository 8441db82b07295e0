/*
 * Callback over a packed ObjectUtils value that rewrites one 32-bit half through $initialWidth;
 * e.g. if $initialWidth maps 100 to 50, packed (100 << 32) | 20 becomes (50 << 32) | 20.
 */
package unnamed;

public final class ScaledWidthFunction extends ArityLambda implements Callback {
    final Callback $initialWidth;

    public ScaledWidthFunction() {
        super(1);
        this.$initialWidth = DefaultLambdas.INITIAL_WIDTH;
    }

    @Override
    public final Object invoke(Object objUtils) {
        long packed = ((ObjectUtils) objUtils).packed;
        // Maps the upper 32 bits through $initialWidth and keeps the lower 32 bits.
        return new ObjectUtils(((((long) ((Number) this.$initialWidth.invoke((int) (packed >> 32))).intValue()) & 4294967295L) << 32) | (((int) (packed & 4294967295L)) & 4294967295L));
    }
}
