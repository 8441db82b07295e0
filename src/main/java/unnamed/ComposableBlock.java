package unnamed;

/** Another name of the code's for the runtime's composable lambda (see ContentLambda5). */
public class ComposableBlock extends ContentLambda5 {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ComposableBlock(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
