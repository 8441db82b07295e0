package unnamed;

/** The code's short name for the runtime's Updater (see ComposeNodeSetter). */
public final class d63 {
    private d63() {
    }

    /** Updater.set(value, setter) */
    public static void D(androidx.compose.runtime.Composer composer, Object setter, Object value) { ComposeNodeSetter.set(composer, setter, value); }
    /** Updater.reconcile(ApplyOnDeactivatedNodeAssertion) */
    public static void A(androidx.compose.runtime.Composer composer) { ComposeNodeSetter.reconcile(composer); }
}
