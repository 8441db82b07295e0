package unnamed;

/** Another name of the code's for the runtime's composable lambda (see ContentLambda5). */
public class KeyedComposableLambda extends ComposableEntry {
    public KeyedComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    KeyedComposableLambda(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
