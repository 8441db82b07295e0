/*
 * Merges two ints into one, with a HeaderBuilder passed alongside.
 */
package unnamed;

public interface IntCombiner {
    int merge(int aValue, int bValue, HeaderBuilder map);
}
