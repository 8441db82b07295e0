package unnamed;

public final class NoValue extends ValueHolder {
    /**
     * EMPTY wraps its own new Object, a value no caller can pass in.
     */
    public static final NoValue EMPTY = new NoValue(new Object());

    public NoValue(Object value) {
        super(value);
    }
}
