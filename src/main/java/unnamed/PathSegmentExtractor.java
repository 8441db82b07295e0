package unnamed;

import android.graphics.PathMeasure;

/** Wraps a {@link PathMeasure} to copy a segment of the measured path into a destination path. */
public final class PathSegmentExtractor {
    public final PathMeasure measure;

    public PathSegmentExtractor(PathMeasure measure) {
        this.measure = measure;
    }

    public final void extract(float startDistance, float stopDistance, Segment dst) {
        // The segment starts with a moveTo, so it is not joined to what dst already holds.
        // Distances outside the path length are clamped.
        measure.getSegment(startDistance, stopDistance, dst.destination, true);
    }
}
