/*
 * A subtype of BaseCallback that adds no members.
 */
package unnamed;

public interface ScopedCallback extends BaseCallback {
}
