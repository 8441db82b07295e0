/*
 * Exposes ViewBoundsProvider.DEFAULT as a shared static default spec.
 */
package unnamed;

public abstract class Defaults {
    public static final ViewBoundsProvider defaultSpec = ViewBoundsProvider.DEFAULT;
}
