/*
 * Combines several MessageInfoFactory instances and answers for a class through the first factory,
 * in array order, that supports it. The factories array must be set before either method runs.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class clazz) {
        MessageInfoFactory[] factories = this.factories;
        int length = factories.length;
        for (int i = 0; i < length; i++) {
            if (factories[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class clazz) {
        MessageInfoFactory[] factories = this.factories;
        int length = factories.length;
        for (int i = 0; i < length; i++) {
            MessageInfoFactory factory = factories[i];
            // The first match wins, so array order decides which factory serves a class that
            // several of them support.
            if (factory.isSupported(clazz)) {
                return factory.messageInfoFor(clazz);
            }
        }
        String name = clazz.getName();
        // When no factory supports the class, Logger2.fail gets the class name, and null is
        // returned if that call returns.
        Logger2.fail("No factory is available for message type: ".concat(name));
        return null;
    }
}
