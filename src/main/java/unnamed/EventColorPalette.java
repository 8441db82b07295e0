/*
 * Builds once, at class load, a shared list of five fixed int color values.
 */
package unnamed;

import java.util.List;

public abstract class EventColorPalette {
    public static final List colors;

    static {
        colors = ListFactory.listOf(new Integer[]{-14575885, -11751600, -26624, -1499549, -6543440});
    }

}
