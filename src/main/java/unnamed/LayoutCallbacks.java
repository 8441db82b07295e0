/*
 * Declares three argument-free hooks for prepared, stop and reset notifications.
 */
package unnamed;

public interface LayoutCallbacks {
    void onPrepared();

    void onStop();

    void onReset();
}
