/*
 * Holds one shared FactoryWrapper, built once at class load around ComposeNodeFactory variant 12.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final FactoryWrapper DEFAULT_INSTANCE;

    static {
        ComposeNodeFactory composeNodeFactory = new ComposeNodeFactory((byte) 12);
        DEFAULT_INSTANCE = new FactoryWrapper(composeNodeFactory, (byte) 1);
    }
}
