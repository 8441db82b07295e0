package unnamed;

/** Another name of the code's for the runtime's composable lambda (see ContentLambda5). */
public class ComposableContent extends ComposableBlock {
    public ComposableContent(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ComposableContent(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
