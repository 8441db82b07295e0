/*
 * Single-method callback that takes and returns nothing, so a lambda can implement it.
 */
package unnamed;

public interface VoidAction {
    void run();
}
