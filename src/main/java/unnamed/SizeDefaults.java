/*
 * Holds a size taken from StateFactory.baseSize and a fixed padding of 12, 0, 12, 0.
 */
package unnamed;

public abstract class SizeDefaults {
    public static final float size;
    public static final EdgeInsets contentPadding;
    
    static {
        size = StateFactory.baseSize;
        contentPadding = new EdgeInsets(12.0F, 0.0F, 12.0F, 0.0F);
    }
}
