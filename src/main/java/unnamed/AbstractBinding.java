/*
 * Abstract Binding that leaves both its BindingSource and its BindingTarget to subclasses.
 */
package unnamed;

public abstract class AbstractBinding implements Binding {
    public abstract BindingSource getSource();

    public abstract BindingTarget getTarget();
}
