/*
 * Orders two objects by one of eight rules picked by the selector byte; each case casts both
 * arguments to its own type, so a list of another type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import net.fortuna.ical4j.model.ZoneRulesBuilder;
import net.fortuna.ical4j.model.component.Standard;

public final class SortComparator implements Comparator {
    public final byte selector;

    public SortComparator(byte targetGroup) {
        this.selector = targetGroup;
    }

    @Override
    public final int compare(Object object, Object elem) {
        switch (this.selector) {
            case 0: {
                FlaggedItem movieClockManager = (FlaggedItem) object;
                FlaggedItem movieClockManager2 = (FlaggedItem) elem;
                // The second item's flag is passed first, the reverse of the argument order used
                // in cases 2 and 5.
                return hh2.k(movieClockManager2.a ? 1 : 0, movieClockManager.a ? 1 : 0);
            }
            case 1: {
                byte[] byteArray = (byte[]) object;
                byte[] byteArray2 = (byte[]) elem;
                // Shorter arrays order first whatever their content; equal lengths compare byte by
                // byte as signed values, so (byte) 0x80, which is -128, comes before 0x7F.
                if (byteArray.length != byteArray2.length) {
                    return byteArray.length - byteArray2.length;
                }
                for (int i = 0; i < byteArray.length; i++) {
                    byte systemLocale = byteArray[i];
                    byte systemLocale2 = byteArray2[i];
                    if (systemLocale != systemLocale2) {
                        return systemLocale - systemLocale2;
                    }
                }
                return 0;
            }
            case 2: {
                OrderedItem ttsManager = (OrderedItem) object;
                OrderedItem ttsManager2 = (OrderedItem) elem;
                return hh2.k(ttsManager.b, ttsManager2.b);
            }
            case 3: {
                SpanItem lineHeightStyle = (SpanItem) object;
                SpanItem lineHeightStyle2 = (SpanItem) elem;
                int trimmedTop = lineHeightStyle.end;
                int trimTop = lineHeightStyle.start;
                // Orders by length end - start; e.g. spans 2..5 and 0..4 give 3 - 4 = -1, so the
                // shorter span comes first.
                return trimmedTop - trimTop - (lineHeightStyle2.end - lineHeightStyle2.start);
            }
            case 4: {
                oo2 layoutNode = (oo2) object;
                oo2 layoutNode2 = (oo2) elem;
                float zPos = layoutNode.K.p.K;
                float other = layoutNode2.K.p.K;
                // Equal K values are decided by w(); the == test treats 0.0 and -0.0 as equal,
                // while NaN never equals itself and goes to Float.compare, which puts it after all
                // other values.
                return zPos == other ? hh2.k(layoutNode.w(), layoutNode2.w()) : Float.compare(zPos, other);
            }
            case 5: {
                IndexedItem contentModel = (IndexedItem) object;
                IndexedItem contentModel2 = (IndexedItem) elem;
                return hh2.k(contentModel.a, contentModel2.a);
            }
            case 6: {
                return ((Number) ComparisonFunctions.b.invoke(object, elem)).intValue();
            }
        }
        // Selector 7 and any other value not matched above reach this Standard comparison.
        Standard standard = ((Standard) object);
        return ZoneRulesBuilder.a(standard, (Standard) elem);
    }
}
