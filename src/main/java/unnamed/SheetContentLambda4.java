/*
 * Three-argument callback that renders a sheet through gx4.a.b with the captured enabled flag and
 * config, passing obj as the sheet event and nulls or zeros elsewhere.
 */
package unnamed;

public final class SheetContentLambda4 implements wy1 {
    public final boolean enabled;
    public final ax4 config;

    public SheetContentLambda4(boolean enabled, ax4 config) {
        this.enabled = enabled;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ey4 sheetEvent = (ey4) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Mask 14 keeps only bits 1 to 3 of the incoming flags, and 0x6000000 is added before they
        // are passed on.
        gx4.a.b(sheetEvent, null, this.enabled, this.config, null, null, 0.0f, 0.0f, composer, (intValue & 14) | 0x6000000);
        return vr5.a;
    }
}
