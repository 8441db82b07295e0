/*
 * Supplies a color chosen by the kind byte. The three shared instances return a fixed color built
 * from an ARGB int, the unspecified color, or null.
 */
package unnamed;

public final class DefaultColorSupplier
implements NullaryFunction {
    public static final DefaultColorSupplier fixedColorSupplier = new DefaultColorSupplier((byte)0);
    public static final DefaultColorSupplier defaultColorSupplier = new DefaultColorSupplier((byte)1);
    public static final DefaultColorSupplier nullSupplier = new DefaultColorSupplier((byte)2);
    public final byte kind;

    public DefaultColorSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                long l = ComposableLambda.colorFromArgb(1308617531);
                return new ColorSpaceFlags(l);
            }
            case 1: {
                long l = ColorSpaceFlags.Unspecified;
                return new ColorSpaceFlags(l);
            }
            // Every kind other than 0 or 1 ends here, not only the nullSupplier's kind 2.
            default: {
                return null;
            }
        }
    }
}
