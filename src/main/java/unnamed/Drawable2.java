/*
 * Contract whose only required method is dispose; drawing and event handling default to no-ops,
 * and priority defaults to zero.
 */
package unnamed;

public interface Drawable2 {
    void dispose();

    default void draw(DrawTarget scope) {
    }

    default int getPriority() {
        return 0;
    }

    default void onEvent(int eventType, long timeNanos) {
    }
}
