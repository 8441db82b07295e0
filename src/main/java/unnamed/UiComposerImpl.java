package unnamed;

/**
 * The composer wrapper that is made, under the last of the code's names for its composer class
 * (ComposerImpl, ComposerState, ComposerHandle, ComposeContext, ComposeContextImpl, UiComposerImpl), so that a
 * cast to any of them holds. Made by ComposerImpl.of.
 */
public final class UiComposerImpl extends ComposeContextImpl {
    UiComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
