/*
 * Shared PathCommand subclass built with argument 3 and exposed through the single INSTANCE field.
 */
package unnamed;

public final class Arity3Function extends PathCommand {
    public static final Arity3Function INSTANCE = new Arity3Function(3);

    public Arity3Function(int i) {
        super(i);
    }
}
