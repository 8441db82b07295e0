/*
 * Holds a single item View, fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ViewHolder {
    public final View itemView;

    public ViewHolder(View view) {
        this.itemView = view;
    }
}
