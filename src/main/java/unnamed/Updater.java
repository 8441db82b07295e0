package unnamed;

/** The code's name, in this package, for the runtime's Updater (see ComposeNodeSetter). */
public final class Updater {
    private Updater() {
    }

    public static void set(androidx.compose.runtime.Composer composer, Object setter, Object value) { ComposeNodeSetter.set(composer, setter, value); }
    public static void reconcile(androidx.compose.runtime.Composer composer) { ComposeNodeSetter.reconcile(composer); }
    public static void updateKeyHash(androidx.compose.runtime.Composer composer) { ComposeNodeSetter.reconcile(composer); }
}
