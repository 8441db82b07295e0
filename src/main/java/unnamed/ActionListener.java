/*
 * Declares a listener with one callback, onAction, which receives a ListenerEvent.
 */
package unnamed;

public interface ActionListener extends BaseListener {
    void onAction(ListenerEvent event);
}
