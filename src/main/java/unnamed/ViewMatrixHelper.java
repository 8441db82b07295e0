/*
 * Builds the matrix that maps a view's local coordinates into its window and writes it into a
 * float array as a 4x4 column-major matrix. The view's global transform is shifted by the root
 * view's window location minus its screen location. The 3x3 values are then spread into 16 slots
 * with an identity z axis. The float array needs at least 16 slots and the location array at least
 * 2, and both are overwritten.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewMatrixHelper {

    public static final ViewMatrixHelper INSTANCE = new ViewMatrixHelper();

    public final void buildScreenTransform(View view, float[] matrix, Matrix screenMatrix, int[] location) {
        screenMatrix.reset();
        view.transformMatrixToGlobal(screenMatrix);
        View parent = view;
        while (parent.getParent() instanceof View) {
            parent = (View)parent.getParent();
        }
        parent.getLocationOnScreen(location);
        int scrollX = location[0];
        int scrollY = location[1];
        parent.getLocationInWindow(location);
        // For a root at screen position (0, 80) and window position (0, 0), this shifts the matrix
        // by (0, -80).
        screenMatrix.postTranslate((float)(location[0] - scrollX), (float)(location[1] - scrollY));
        screenMatrix.getValues(matrix);
        float col0row0 = matrix[0];
        float col1row0 = matrix[1];
        float col2row0 = matrix[2];
        float col0row1 = matrix[3];
        float col1row1 = matrix[4];
        float col2row1 = matrix[5];
        float col0row2 = matrix[6];
        float col1row2 = matrix[7];
        float col2row2 = matrix[8];
        // Rewrite the 3x3 row-major values as a 4x4 column-major matrix.
        matrix[0] = col0row0;
        matrix[1] = col0row1;
        matrix[2] = 0.0f;
        matrix[3] = col0row2;
        matrix[4] = col1row0;
        matrix[5] = col1row1;
        matrix[6] = 0.0f;
        matrix[7] = col1row2;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 1.0f;
        matrix[11] = 0.0f;
        matrix[12] = col2row0;
        matrix[13] = col2row1;
        matrix[14] = 0.0f;
        matrix[15] = col2row2;
    }
}
