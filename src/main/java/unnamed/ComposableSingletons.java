/*
 * Holds one shared ContentLambda5 wrapping OverlayContent, created once at class load.
 */
package unnamed;

public abstract class ComposableSingletons {
    public static final ContentLambda5 defaultOverlay = new ContentLambda5(-1548712596, false, OverlayContent.INSTANCE);
}
