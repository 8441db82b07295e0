package unnamed;

/** The code's name for a ComposeUiNode setter (Function2<ComposeUiNode, T, Unit>); see NodeSetterRef. */
public interface ComposeNodeKey extends CompositionLocalKey, kotlin.jvm.functions.Function2 {
}
