package unnamed;

/** The code's short name for its composer class (see ComposerImpl); every wrapper is a UiComposerImpl. */
public abstract class pz1 extends ComposerImpl {
    pz1(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
