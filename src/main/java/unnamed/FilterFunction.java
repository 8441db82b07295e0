/*
 * Function on a String that applies one of two static AbstractFilter helpers to the captured
 * filter and target, chosen by the dispatch byte.
 */
package unnamed;

import java.util.function.Function;

import net.fortuna.ical4j.filter.AbstractFilter;
import net.fortuna.ical4j.filter.FilterTarget;

public final class FilterFunction implements Function {
    public final byte dispatchIndex;
    public final AbstractFilter filter;
    public final FilterTarget target;

    public FilterFunction(AbstractFilter abstractFilter, FilterTarget filterTarget, byte b) {
        this.dispatchIndex = b;
        this.filter = abstractFilter;
        this.target = filterTarget;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.dispatchIndex;
        FilterTarget filterTarget = this.target;
        AbstractFilter abstractFilter = this.filter;
        String str = (String) obj;
        // Byte 0 calls AbstractFilter.g and every other value calls f. The input is cast without a
        // check, so a non-String obj throws ClassCastException.
        switch (b) {
            case 0:
                return AbstractFilter.g(abstractFilter, filterTarget, str);
            default:
                return AbstractFilter.f(abstractFilter, filterTarget, str);
        }
    }
}
