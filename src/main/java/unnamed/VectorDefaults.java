package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** The code's name for ui's vector defaults (VectorKt): the path fill type and tint blend mode. */
public final class VectorDefaults {
    public static final int defaultFillType = VectorKt.getDefaultFillType();
    public static final int defaultBlend = VectorKt.getDefaultTintBlendMode();

    private VectorDefaults() {
    }
}
