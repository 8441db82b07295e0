/*
 * Returns one of three results from a list, chosen by variant. Variant 0 returns the third element
 * as an Integer, variant 1 returns the list itself, and any other byte returns
 * WhatsNewBannerKt.pageCount of the list.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.ui.components.WhatsNewBannerKt;

public final class WhatsNewSupplier implements NullaryFunction {
    public final List items;

    public WhatsNewSupplier(List list, byte b) {
        this.variant = b;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        List list = this.items;
        switch (b) {
            case 0:
                // The list needs at least three elements, and the element must be a non-null
                // Integer or this throws.
                Object obj = list.get(2);
                obj.getClass();
                return (Integer) obj;
            case 1:
                return list;
            default:
                return WhatsNewBannerKt.pageCount(list);
        }
    }

    public final byte variant;
}
