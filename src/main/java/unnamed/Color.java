package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** The code's holder name for the vector graphics' DefaultFillType (what its icon builders read first). */
public final class Color {
    private Color() {
    }

    public static final int defaultFill = VectorKt.getDefaultFillType();
}
