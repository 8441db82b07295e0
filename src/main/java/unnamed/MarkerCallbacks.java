/*
 * Declares an empty class that implements both en and qo and adds no behavior of its own.
 */
package unnamed;

public final class MarkerCallbacks implements en, qo {
}
