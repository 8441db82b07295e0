/*
 * Loading this class runs RegistryLoader.load once, before any instance exists.
 */
package unnamed;

public final class LibraryInitializer implements ProtoComponent {

    static {
        RegistryLoader.load();
    }

    public LibraryInitializer(MessageSizer messageSizer) {
    }
}
