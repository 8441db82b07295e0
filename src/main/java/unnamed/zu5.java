package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** UI part (uikt): the code's short name for ui's vector defaults: a is DefaultFillType. */
public final class zu5 {
    public static final int a = VectorKt.getDefaultFillType();

    private zu5() {
    }
}
