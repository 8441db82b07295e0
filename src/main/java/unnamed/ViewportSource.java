/*
 * Describes a source exposing values, width and height, and a refresh hook. Header, footer and
 * overlay are optional and return null unless overridden.
 */
package unnamed;

import java.util.Map;

public interface ViewportSource {
    default Callback getHeader() {
        return null;
    }

    default BinaryFunction getFooter() {
        return null;
    }

    default Callback getOverlay() {
        return null;
    }

    Map getValues();

    int getWidth();

    int getHeight();

    void refresh();
}
