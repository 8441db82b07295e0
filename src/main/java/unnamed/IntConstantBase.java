/*
 * Abstract subclass of AbstractHolder whose only addition is the public int constant ZERO, equal
 * to 0.
 */
package unnamed;

public abstract class IntConstantBase extends AbstractHolder {
    public static final int ZERO = 0;
}
