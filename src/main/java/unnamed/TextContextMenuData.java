/*
 * Holds a list of menu components, with a shared EMPTY instance and a toString that puts each
 * component on its own line.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY;

    static {
        // Built once from ConverterRegistry.EMPTY_LIST.
        EMPTY = new TextContextMenuData(ConverterRegistry.EMPTY_LIST);
    }

    public final List components;

    public TextContextMenuData(final List list) {
        this.components = list;
    }

    public final String toString() {
        // Components are joined with newline-tab separators, so two components print on two
        // separate indented lines inside the parentheses.
        return HashMixer.concat("TextContextMenuData(components=", ListJoiner.joinToString(this.components, "\n\t", null, 56), ")");
    }
}
