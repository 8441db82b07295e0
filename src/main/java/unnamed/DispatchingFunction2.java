/*
 * A one-argument function whose behavior is chosen by the variant byte, using a stored int and
 * target object. Variant 0 writes a zt1 query result into an x84 holder. Variant 1 delegates to
 * OccurrencesDao_Impl.queryWithEventsForDay. Variant 2 totals selected sizes with gaps. Any other
 * variant inserts the target collection into the argument list at the stored index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.zenvira.kashcal.OccurrencesDao_Impl;

public final class DispatchingFunction2 implements hy1 {
    public final byte variant;
    public final int index;
    public final Object target;

    public DispatchingFunction2(int index, Object target, byte variant) {
        this.variant = variant;
        this.index = index;
        this.target = target;
    }

    /**
     * Builds variant 0, where target is the x84 holder that receives the result.
     */
    public DispatchingFunction2(x84 resultRef, int index) {
        this.variant = (byte) 0;
        this.target = resultRef;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first) {
        byte variant = this.variant;
        Object target = this.target;
        int index = this.index;
        Object result;
        switch (variant) {
            case 0:
                x84 resultRef = (x84) target;
                result = Boolean.valueOf(((zt1) first).k1(index));
                // Stores the boolean in resultRef.element and also returns it.
                resultRef.element = ((Boolean) result).booleanValue();
                break;
            case 1:
                return OccurrencesDao_Impl.queryWithEventsForDay(index, (OccurrencesDao_Impl) target, (rf4) first);
            case 2:
                // Sums the selected sizes plus the spacing between them.
                ArrayList sizes = (ArrayList) target;
                List positions = (List) first;
                positions.getClass();
                Iterator iterator = positions.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    total += ((Number) sizes.get(((Number) iterator.next()).intValue())).intValue();
                }
                // For example, sizes [10, 20, 30], positions [0, 2] and index 4 give 40 + (2 - 1)
                // * 4 = 44. Empty positions give -index.
                return Integer.valueOf((positions.size() - 1) * index + total);
            default:
                // Returns whatever List.addAll reports, so true means the list changed.
                return Boolean.valueOf(((List) first).addAll(index, (Collection) target));
        }
        return result;
    }
}
