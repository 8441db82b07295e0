package unnamed;

/**
 * The Java files' holder name ActionIcons (R8 merged several libraries' functions into it). Here: the
 * Compose runtime's collectAsState (see StateCollectors).
 */
public final class ActionIcons {
    private ActionIcons() {
    }

    /** The insights' icons for back-to-back meetings (LINK) and meeting-free days (FREE_DAY),
     *  material icons chosen by their use. */
    public static TextStyleSpan linkIcon() {
        return new TextStyleSpan(androidx.compose.material.icons.filled.LinkKt.getLink(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static TextStyleSpan freeDayIcon() {
        return new TextStyleSpan(androidx.compose.material.icons.filled.SpaKt.getSpa(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Kotlin's listOf(vararg elements) (the Insights view's period options) */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** Kotlin's throwIndexOverflow() */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** collectAsState() of a StateFlow */
    public static StateRef collectAsState(Object stateFlow, androidx.compose.runtime.Composer composer) {
        return StateCollectors.collect(stateFlow, composer);
    }
}
