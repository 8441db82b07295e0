/*
 * Joins list elements into one string under a bit-flag scheme. It also offers helpers that throw
 * NoSuchElementException or UnsupportedOperationException.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class ListJoiner {
    public static String joinToString(List list, String str, ElementFormatter formatter, int flags) {
        // Flag 1 replaces the separator with ", " and flag 32 drops the formatter. Flags 2 and 4
        // suppress the opening "[\n\t" and closing "\n]".
        if ((flags & 1) != 0) {
            str = ", ";
        }
        ElementFormatter activeFormatter = (flags & 32) != 0 ? null : formatter;
        StringBuilder sb = new StringBuilder();
        sb.append((flags & 2) != 0 ? "" : "[\n\t");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object next = list.get(index);
            count++;
            // The separator precedes every element after the first. For example, ["a","b"] with
            // flags 7 yields "a, b".
            if (count > 1) {
                sb.append(str);
            }
            if (activeFormatter != null) {
                sb.append((CharSequence) activeFormatter.invoke(next));
            } else if (next == null || (next instanceof CharSequence)) {
                // A null element is appended by StringBuilder as the text "null".
                sb.append((CharSequence) next);
            } else if (next instanceof Character) {
                sb.append(((Character) next).charValue());
            } else {
                sb.append((CharSequence) next.toString());
            }
        }
        sb.append((flags & 4) != 0 ? "" : "\n]");
        return sb.toString();
    }

    public static final Void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }
}
