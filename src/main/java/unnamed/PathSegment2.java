/*
 * Holds one path command as a verb character plus float parameters. addArc turns an elliptical arc
 * between two points into cubic Bézier curves on an Android Path. It maps both endpoints into a
 * space where the ellipse is a unit circle, finds the centre and the angles there, then maps back
 * and emits one cubic per slice of at most π/4.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathSegment2 {
    public char verb;
    public final float[] params;

    public PathSegment2(char verb, float[] params) {
        this.verb = verb;
        this.params = params;
    }

    // Approximates an elliptical arc with cubic Bézier segments.
    public static void addArc(Path path, float x0, float y0, float x1, float y1, float rx, float ry, float rotation, boolean largeArc, boolean sweep) {
        double rotationRad = Math.toRadians(rotation);
        double cosRotation = Math.cos(rotationRad);
        double sinRotation = Math.sin(rotationRad);
        double startX = x0;
        double startY = y0;
        double radiusX = rx;
        // Rotates each endpoint by minus the rotation and divides by the radii, so the ellipse
        // becomes a unit circle in this space.
        double x0Prime = (startY * sinRotation + startX * cosRotation) / radiusX;
        double radiusY = ry;
        double y0Prime = (startY * cosRotation + -x0 * sinRotation) / radiusY;
        double endY = y1;
        double x1Prime = (endY * sinRotation + x1 * cosRotation) / radiusX;
        double y1Prime = (endY * cosRotation + -x1 * sinRotation) / radiusY;
        double dx = x0Prime - x1Prime;
        double dy = y0Prime - y1Prime;
        double midX = (x0Prime + x1Prime) / 2.0d;
        double midY = (y0Prime + y1Prime) / 2.0d;
        double distanceSquared = dy * dy + dx * dx;
        if (distanceSquared == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // Half the chord squared is d/4, so the centre lies sqrt(1 - d/4) from the midpoint. This
        // term goes negative when the chord exceeds the diameter 2; for example, d = 5 gives 0.2 -
        // 0.25 < 0.
        double discriminant = 1.0d / distanceSquared - 0.25d;
        if (discriminant < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Scales both radii by sqrt(d) / 1.99999, which shrinks the scaled chord to just under
            // 2 so the retried call has a small positive discriminant.
            float adjust = (float) (Math.sqrt(distanceSquared) / 1.99999d);
            addArc(path, x0, y0, x1, y1, rx * adjust, adjust * ry, rotation, largeArc, sweep);
            return;
        }
        double scale = Math.sqrt(discriminant);
        double scaledDx = scale * dx;
        double scaledDy = scale * dy;
        double centerX;
        double centerY;
        // Offsets the midpoint along (-dy, dx) or its opposite. scale * sqrt(d) equals sqrt(1 -
        // d/4), the exact distance to the centre, and the flag pair picks which of the two
        // candidate centres is used.
        if (largeArc == sweep) {
            centerX = midX - scaledDy;
            centerY = midY + scaledDx;
        } else {
            centerX = midX + scaledDy;
            centerY = midY - scaledDx;
        }
        double startAngle = Math.atan2(y0Prime - centerY, x0Prime - centerX);
        double sweepAngle = Math.atan2(y1Prime - centerY, x1Prime - centerX) - startAngle;
        // Forces the sign of the sweep to match the sweep flag by adding or subtracting 2π; for
        // example, -π/2 with sweep true becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double ellipseCenterX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
        double ellipseCenterY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
        // One cubic per π/4 of sweep, rounded up: a sweep of π/2 gives 2 segments and 3π/2 gives
        // 6.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / 3.141592653589793d));
        double cosTheta = Math.cos(rotationRad);
        double sinTheta = Math.sin(rotationRad);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosTheta;
        double radiusYSin = radiusY * sinTheta;
        double derivStartX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        double negRadiusXSin = negRadiusX * sinTheta;
        double radiusYCos = radiusY * cosTheta;
        double anglePerSegment = sweepAngle / segments;
        double derivStartY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        int i = 0;
        while (i < segments) {
            double endAngle = startAngle + anglePerSegment;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            double segmentEndX = radiusX * cosTheta * cosEnd + ellipseCenterX - radiusYSin * sinEnd;
            double segmentEndY = radiusYCos * sinEnd + (radiusX * sinTheta * cosEnd + ellipseCenterY);
            double derivEndX = negRadiusXCos * sinEnd - radiusYSin * cosEnd;
            double derivEndY = cosEnd * radiusYCos + sinEnd * negRadiusXSin;
            double delta = endAngle - startAngle;
            double tanHalf = Math.tan(delta / 2.0d);
            double sinDelta = Math.sin(delta);
            // Control-arm length for a cubic approximating an arc of angle delta, equal to
            // sin(delta) * (sqrt(4 + 3 tan²(delta/2)) - 1) / 3. It scales the tangents at both
            // ends to place the control points.
            double alpha = (Math.sqrt(tanHalf * 3.0d * tanHalf + 4.0d) - 1.0d) * sinDelta / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (derivStartX * alpha + startX), (float) (derivStartY * alpha + startY), (float) (segmentEndX - alpha * derivEndX), (float) (segmentEndY - alpha * derivEndY), (float) segmentEndX, (float) segmentEndY);
            i++;
            // The segment end and its tangent become the next segment's start, so consecutive
            // cubics join smoothly; the first segment starts from the given x0, y0.
            startY = segmentEndY;
            startAngle = endAngle;
            derivStartY = derivEndY;
            startX = segmentEndX;
            derivStartX = derivEndX;
        }
    }

    public PathSegment2(PathSegment2 pathSegment2) {
        this.verb = pathSegment2.verb;
        float[] source = pathSegment2.params;
        this.params = RectConversionKt.copyOf(source, source.length);
    }
}
