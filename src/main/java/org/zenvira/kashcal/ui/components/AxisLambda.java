/*
 * Implements Callback as a single class that picks one of two axis bodies using the kind byte.
 * Both bodies receive the stored lists, the offset and the AxisScope argument.
 */
package org.zenvira.kashcal.ui.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.AxisScope;
import unnamed.Callback;

public final class AxisLambda implements Callback {
    // Selects which body invoke() runs.
    public final byte kind;
    /**
     * Passed unchanged as the first argument to whichever body runs.
     */
    public final ArrayList first;
    public final List second;
    public final int offset;

    public AxisLambda(ArrayList arrayList, List list, int i, byte b) {
        this.kind = b;
        this.first = arrayList;
        this.second = list;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 picks the day-strip body, and any other value picks the ticks body. That second
        // branch casts second to ArrayList, so there second must be an ArrayList or a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return ShareAvailabilitySheetKt$DayStripAxis$2$1.dayStripAxisBody(this.first, this.second, this.offset, (AxisScope) obj);
            default:
                return ShareAvailabilitySheetKt$DaysTicks$2$1.daysTicksBody(this.first, (ArrayList) this.second, this.offset, (AxisScope) obj);
        }
    }
}
