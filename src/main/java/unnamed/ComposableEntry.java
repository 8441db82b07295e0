package unnamed;

/** Another name of the code's for the runtime's composable lambda (see ContentLambda5). */
public class ComposableEntry extends ComposableContent {
    public ComposableEntry(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ComposableEntry(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
