/*
 * Positions a row of child sizes within a total size. `getSpacing` reports a gap between items
 * that defaults to 0.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface SpacingArrangement {

    /**
     * Writes one position for each entry of `sizes` into `outPositions`, using the density and
     * layout direction.
     */
    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection headerBuilder, int[] outPositions);

    default float getSpacing() {
        return 0.0f;
    }
}
