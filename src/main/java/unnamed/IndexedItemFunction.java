/*
 * Wraps an indexed lookup as an `IntFunction`: kind 0 reads a regex `Matcher` group, kind 1 a DOM
 * `NodeList` item, and any other kind a `NamedNodeMap` item.
 */
package unnamed;

import java.util.function.IntFunction;
import java.util.regex.Matcher;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public final class IndexedItemFunction implements IntFunction {
    public final byte kind;
    public final Object source;

    public IndexedItemFunction(Object source2, byte kind2) {
        this.kind = kind2;
        this.source = source2;
    }

    @Override
    public final Object apply(int index) {
        byte b = this.kind;
        Object t = this.source;
        switch (b) {
            case 0:
                // Returns null for a group that did not take part in the match, and throws for an
                // index past `groupCount()`.
                return ((Matcher) t).group(index);
            case 1:
                // DOM `item` returns null for an index that is out of range instead of throwing.
                return ((NodeList) t).item(index);
            default:
                return ((NamedNodeMap) t).item(index);
        }
    }
}
