/*
 * Width bounds fixed once at class load: minimum 200, maximum 320.
 */
package unnamed;

public abstract class LayoutDimens {
    public static final float maxWidthDp;
    public static final float minWidthDp;

    static {
        y10.h(16.0f, 8.0f);
        minWidthDp = 200.0f;
        maxWidthDp = 320.0f;
    }
}
