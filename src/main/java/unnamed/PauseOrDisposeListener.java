/*
 * Declares a single no-argument, no-result method, runPauseOrOnDisposeEffect, for implementers to
 * supply.
 */
package unnamed;

public interface PauseOrDisposeListener {
    void runPauseOrOnDisposeEffect();
}
