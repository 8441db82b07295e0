/*
 * Publishes SizeTokens.baseSize as a static default size for shared use.
 */
package unnamed;

public abstract class DefaultDimens {
    public static final float defaultSize = SizeTokens.baseSize;
}
