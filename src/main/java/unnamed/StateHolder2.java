/*
 * Holds a single InputMethodManager2 reference, fixed at construction.
 */
package unnamed;

public final class StateHolder2 {
    public final InputMethodManager2 state;

    public StateHolder2(InputMethodManager2 state) {
        this.state = state;
    }
}
