/*
 * Holds the auto-size settings for one TextView and its Context, and offers a helper that
 * normalizes preset text sizes. The size fields start at -1 and the preset array starts empty.
 * supportsAutoSize only checks the view's type.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeHelper {
    public final Context context;
    public final TextView textView;
    public int autoSizeTextType = 0;
    public float minTextSize = -1.0f;
    public float maxTextSize = -1.0f;
    public float stepSize = -1.0f;
    public int[] presetSizes = new int[0];
    public boolean hasPresetSizes = false;

    static {
        new RectF();
        new ConcurrentHashMap<>();
    }

    public AutoSizeHelper(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        new is();
    }

    // Sorts the sizes and drops non-positive and duplicate values.
    public static int[] sanitizeSizes(int[] sizes) {
        int length = sizes.length;
        if (length != 0) {
            // Sorts the caller's array in place, so the caller sees the sorted order even when the
            // same array is returned.
            Arrays.sort(sizes);
            ArrayList uniqueSizes = new ArrayList();
            for (int index = 0; index < length; index++) {
                int value = sizes[index];
                // Binary search is valid because values are added in ascending order, so
                // uniqueSizes stays sorted. For example, {3, 0, 3, 1} sorts to {0, 1, 3, 3} and
                // yields [1, 3].
                if (value > 0 && Collections.binarySearch(uniqueSizes, Integer.valueOf(value)) < 0) {
                    uniqueSizes.add(Integer.valueOf(value));
                }
            }
            // A new array is built only when something was dropped; otherwise the sorted input
            // itself is returned.
            if (length != uniqueSizes.size()) {
                int size = uniqueSizes.size();
                int[] cleaned = new int[size];
                for (int index = 0; index < size; index++) {
                    cleaned[index] = ((Integer) uniqueSizes.get(index)).intValue();
                }
                return cleaned;
            }
        }
        return sizes;
    }

    public final boolean supportsAutoSize() {
        // Returns false only when the wrapped TextView is an instance of dr.
        return !(this.textView instanceof dr);
    }
}
