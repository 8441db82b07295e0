package unnamed;

/**
 * A name of the code's for a holder of several library members: the runtime's
 * currentCompositeKeyHash and material-icons' Icons.Filled.CheckCircle.
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector checkCircleIcon() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
