package unnamed;

/** Another name of the code's for the runtime's composable lambda (see ContentLambda5). */
public final class ComposableLambdaImpl extends KeyedComposableLambda {
    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ComposableLambdaImpl(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
