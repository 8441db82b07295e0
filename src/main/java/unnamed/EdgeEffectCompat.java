/*
 * Wraps EdgeEffect calls that may be missing on older platform versions, catching any Throwable
 * and falling back. The fallbacks are the attribute-less constructor, a distance of 0, and the
 * older onPull.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable t) {
            return 0;
        }
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            // The fallback still applies the pull but reports 0, so callers see no distance
            // consumed.
            effect.onPull(deltaDistance, displacement);
            return 0f;
        }
    }

}
