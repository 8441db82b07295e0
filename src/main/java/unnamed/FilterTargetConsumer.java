/*
 * Consumer of ical4j filter attributes that passes each attribute, together with the captured
 * filter and PropertyBuilder, to one of two static helpers on AbstractFilter chosen by the variant
 * byte.
 */
package unnamed;

import java.util.function.Consumer;

import net.fortuna.ical4j.filter.AbstractFilter;
import net.fortuna.ical4j.filter.FilterTarget;
import net.fortuna.ical4j.model.PropertyBuilder;

public final class FilterTargetConsumer implements Consumer {
    public final byte variant;
    public final AbstractFilter filter;
    public final PropertyBuilder builder;

    public FilterTargetConsumer(AbstractFilter abstractFilter, PropertyBuilder propertyBuilder, byte variant) {
        this.variant = variant;
        this.filter = abstractFilter;
        this.builder = propertyBuilder;
    }

    @Override
    public final void accept(Object value) {
        // Variant 0 calls e and every other value calls d; both cast the input to
        // FilterTarget.Attribute, so any other element type throws ClassCastException.
        switch (this.variant) {
            case 0:
                AbstractFilter.e(this.filter, this.builder, (FilterTarget.Attribute) value);
                return;
            default:
                AbstractFilter.d(this.filter, this.builder, (FilterTarget.Attribute) value);
                return;
        }
    }
}
