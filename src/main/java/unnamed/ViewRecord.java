/*
 * Mutable holder with no behaviour, pairing a View with four edge ints, three untyped tags and a
 * visibility flag.
 */
package unnamed;

import android.view.View;

public final class ViewRecord {
    public View view;
    public int top;
    public int right;
    public int bottom;
    public int left;
    public Object tag1;
    public Object tag2;
    public Object tag3;
    public boolean visible;
}
