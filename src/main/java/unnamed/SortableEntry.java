/*
 * Abstract map entry that is also Comparable, leaving all behaviour to subclasses.
 */
package unnamed;

import java.util.Map;

public abstract class SortableEntry implements Map.Entry, Comparable {
}
