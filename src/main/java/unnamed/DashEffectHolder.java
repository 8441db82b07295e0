/*
 * Immutable holder for one DashPathEffect, fixed at construction.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class DashEffectHolder {
    public final DashPathEffect dashEffect;

    public DashEffectHolder(DashPathEffect dashEffect) {
        this.dashEffect = dashEffect;
    }
}
