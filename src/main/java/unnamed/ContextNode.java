/*
 * Subclass of r06 that ignores c and, when built from insets, calls insets.a.o() after super.
 */
package unnamed;

public class ContextNode extends r06 {
    @Override
    public void c(g16 insets) {
    }

    public ContextNode() {
    }

    public ContextNode(g16 insets) {
        super(insets);
        insets.a.o();
    }
}
