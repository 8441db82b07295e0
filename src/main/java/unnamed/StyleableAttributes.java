/*
 * Holds six public int arrays of attribute resource identifiers, each under its own group name.
 * Every array lists its entries in ascending numeric order. Some identifiers appear in more than
 * one array; the first entry of paddingAttrs, for example, also begins backgroundAttrs.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] paddingAttrs = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969303};
    public static final int[] marginAttrs = new int[]{2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180};
    public static final int[] textAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969171, 2130969181, 2130969182, 2130969183, 2130970036};
    public static final int[] iconAttrs = new int[]{2130969179, 2130969180, 2130969182};
    public static final int[] layoutAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] backgroundAttrs = new int[]{16843173, 16844052};
}
