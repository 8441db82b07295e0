package unnamed;

/** Another name of the code's for the runtime's Updater (see ComposeNodeSetter). */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(androidx.compose.runtime.Composer composer, Object setter, Object value) { ComposeNodeSetter.set(composer, setter, value); }
    public static void update(androidx.compose.runtime.Composer composer, Object setter, Object value) { ComposeNodeSetter.set(composer, setter, value); }
}
