package unnamed;

/**
 * Styleable indices follow array position, so inserting an entry shifts every later index.
 */
public abstract class ThemeAttributes {
    // Styleable attribute ids: three framework attributes followed by app attributes.
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969317, 2130969676, 2130969753, 2130969774};
}
