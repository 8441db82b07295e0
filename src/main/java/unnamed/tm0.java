package unnamed;

/** Another name of the code's for the runtime's composable lambda (see ContentLambda5). */
public class tm0 extends ComposableEntry {
    public tm0(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    tm0(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
