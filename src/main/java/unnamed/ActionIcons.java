package unnamed;

/**
 * The Java files' holder name ActionIcons (R8 merged several libraries' functions into it). Here: the
 * Compose runtime's collectAsState (see StateCollectors).
 */
public final class ActionIcons {
    private ActionIcons() {
    }

    /** collectAsState() of a StateFlow */
    public static StateRef collectAsState(Object stateFlow, androidx.compose.runtime.Composer composer) {
        return StateCollectors.collect(stateFlow, composer);
    }
}
