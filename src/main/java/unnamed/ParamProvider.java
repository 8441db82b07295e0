/*
 * A MutableState that also exposes its backing j05 through state().
 */
package unnamed;

public interface ParamProvider extends MutableState {
    j05 state();
}
