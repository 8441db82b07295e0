/*
 * Lazily creates and caches Android EdgeEffect objects for the start and end of each axis, each
 * tinted with one colour and sized from a packed size. Static helpers report whether an effect is
 * still running or stretched, and treat null as neither.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;
import androidx.compose.foundation.gestures.Orientation;

public final class OverscrollEffects {
    public EdgeEffect verticalStart;
    public EdgeEffect verticalEnd;
    public EdgeEffect horizontalStart;
    public EdgeEffect horizontalEnd;
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public final Context context;
    public final int color;
    public long size;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    public static boolean isAnimating(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    /**
     * getDistance exists only on newer platform levels. If it throws, the distance stays 0 and no
     * stretch is reported.
     */
    public static boolean hasStretch(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        float distance = 0.0f;
        try {
            distance = edgeEffect.getDistance();
        } catch (Throwable unused) {
        }
        return !(distance == 0.0f);
    }

    public final EdgeEffect createEffect(Orientation orientation) {
        Context context = this.context;
        EdgeEffect edgeEffect;
        try {
            // The two-argument constructor is tried first, and the context-only one is used when
            // it throws.
            edgeEffect = new EdgeEffect(context, null);
        } catch (Throwable unused) {
            edgeEffect = new EdgeEffect(context);
        }
        edgeEffect.setColor(this.color);
        // A zero size leaves the effect at its default size. Otherwise the high and low 32 bits go
        // to setSize in that order for vertical effects and swapped for horizontal ones. For
        // example, high 1080 and low 2000 give setSize(1080, 2000) vertically and setSize(2000,
        // 1080) horizontally.
        if (!ObjectUtils.packedEquals(this.size, 0L)) {
            long j = this.size;
            if (orientation == Orientation.Vertical) {
                edgeEffect.setSize((int) (j >> 32), (int) (j & 4294967295L));
            } else {
                edgeEffect.setSize((int) (j & 4294967295L), (int) (j >> 32));
            }
        }
        return edgeEffect;
    }

    /**
     * Each edge getter builds its effect on first use, with the matching orientation, and returns
     * the cached one afterwards.
     */
    public final EdgeEffect getVerticalEnd() {
        EdgeEffect edgeEffect = this.verticalEnd;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Vertical);
            this.verticalEnd = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getHorizontalStart() {
        EdgeEffect edgeEffect = this.horizontalStart;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Horizontal);
            this.horizontalStart = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getHorizontalEnd() {
        EdgeEffect edgeEffect = this.horizontalEnd;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Horizontal);
            this.horizontalEnd = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getVerticalStart() {
        EdgeEffect edgeEffect = this.verticalStart;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Vertical);
            this.verticalStart = edgeEffect;
        }
        return edgeEffect;
    }
}
