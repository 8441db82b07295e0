/*
 * A mutable pair holding a ViewDetachHandler and a RenderScope, both null until assigned.
 */
package unnamed;

public final class ViewModelHolder {
    public ViewDetachHandler viewState;
    public RenderScope worker;
}
