/*
 * Derives intrinsic sizes from the single abstract measure_3p2s80s method. Each default query
 * wraps every child in an IntrinsicRequest tagged Min or Max and Width or Height, then builds
 * constraints from the given size. It runs the measure inside a MeasureScopeWrapper that carries
 * the scope's layout direction, then reads back the height or width of the result. Implementers
 * supply only measure_3p2s80s; the four defaults differ only in size tag, axis and where the size
 * sits in the constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    default int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        // Requests keep the input order. An empty list still calls measure_3p2s80s, just with no
        // requests.
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            PlaceableScope placeableScope = (PlaceableScope) list.get(i3);
            arrayList.add(new IntrinsicRequest(placeableScope, IntrinsicSize.Max, IntrinsicAxis.Height, (byte) 0));
        }
        // For height queries, i goes into the second argument of ConstraintsUtil.create, with 13
        // as the last argument.
        long jB = ConstraintsUtil.create(0, i, 0, 0, 13);
        return measure_3p2s80s(new MeasureScopeWrapper(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, jB).height();
    }

    default int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            PlaceableScope placeableScope = (PlaceableScope) list.get(i3);
            arrayList.add(new IntrinsicRequest(placeableScope, IntrinsicSize.Max, IntrinsicAxis.Width, (byte) 0));
        }
        // For width queries, i goes into the fourth argument instead, with 7 as the last argument.
        long jB = ConstraintsUtil.create(0, 0, 0, i, 7);
        return measure_3p2s80s(new MeasureScopeWrapper(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, jB).getWidth();
    }

    ViewportSource measure_3p2s80s(MeasureScope measureScope, List list, long j);

    default int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            PlaceableScope placeableScope = (PlaceableScope) list.get(i3);
            arrayList.add(new IntrinsicRequest(placeableScope, IntrinsicSize.Min, IntrinsicAxis.Height, (byte) 0));
        }
        long jB = ConstraintsUtil.create(0, i, 0, 0, 13);
        return measure_3p2s80s(new MeasureScopeWrapper(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, jB).height();
    }

    default int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            PlaceableScope placeableScope = (PlaceableScope) list.get(i3);
            arrayList.add(new IntrinsicRequest(placeableScope, IntrinsicSize.Min, IntrinsicAxis.Width, (byte) 0));
        }
        long jB = ConstraintsUtil.create(0, 0, 0, i, 7);
        return measure_3p2s80s(new MeasureScopeWrapper(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, jB).getWidth();
    }
}
