/*
 * Holds an enter callback and an exit callback, a cs3 progress value starting at 0.0f, and an
 * AnimatableState created on EmptyContext.EMPTY. animationState is not final, so callers may
 * replace it.
 */
package unnamed;

public final class UiStateHolder {
    public AnimatableState animationState;
    public final EnterCallback host;
    public final ExitCallback owner;
    public final cs3 progressValue;

    public UiStateHolder(EnterCallback host, ExitCallback owner) {
        EmptyContext emptyContext = EmptyContext.EMPTY;
        final AnimatableState animatableState = new AnimatableState(emptyContext);
        this.host = host;
        this.owner = owner;
        this.progressValue = new cs3(0.0f);
        this.animationState = animatableState;
    }
}
