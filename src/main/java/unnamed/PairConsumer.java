/*
 * Callback with one method that receives two PairValue arguments.
 */
package unnamed;

public interface PairConsumer {
    void accept(PairValue first, PairValue second);
}
