/*
 * A single-method contract that turns an IntRect, a long and an int into an int.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

public interface Decoder {
    int decode(IntRect rectHolder, long l, int n);
}
