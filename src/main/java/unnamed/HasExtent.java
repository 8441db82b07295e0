/*
 * Contract exposing a float width, a float height and an emptiness check.
 */
package unnamed;

public interface HasExtent {
    float getHeight();

    float getWidth();

    boolean isEmpty();
}
