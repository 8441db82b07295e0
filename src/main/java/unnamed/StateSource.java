/*
 * Coroutine job that exposes a current value and processes suspend blocks.
 */
package unnamed;

public interface StateSource extends CoroutineJob {
    Object getCurrent();

    Object process(SuspendBlock lambda);
}
