/*
 * Marker type implementing DefaultElement with no fields or behavior of its own.
 */
package unnamed;

public final class EmptyCallbackHolder implements DefaultElement {}
