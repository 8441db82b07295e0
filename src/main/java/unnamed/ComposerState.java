package unnamed;

/** Another name of the code's for its composer class (see ComposerImpl); every wrapper is a UiComposerImpl. */
public abstract class ComposerState extends ComposerImpl {
    ComposerState(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
