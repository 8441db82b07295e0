package unnamed;

/** Another name of the code's for Composer (see Composer). */
public interface UiComposer extends RuntimeComposer, ComposerContext, NodeComposer {
}
