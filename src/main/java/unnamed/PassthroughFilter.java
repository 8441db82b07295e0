/*
 * A filter that reads the first item of its parsed input as an EntryEditorUI, looks it up with
 * find in the output container, and adds what it finds back to that container; the other arguments
 * are ignored.
 */
package unnamed;

public final class PassthroughFilter extends FilterBase {
    /**
     * Shared instance built with counts 0 and 1 and kind 1, which are passed to FilterBase.
     */
    public static final PassthroughFilter DEFAULT = new PassthroughFilter(0, 1, 1);

    @Override
    public final void apply(ParserInput ambiguousInput, Scanner scanner, FlowLayout outputContainer, Position currentRange, GroupingPolicy onAmbiguity) {
        EntryEditorUI entryEditorUI = (EntryEditorUI) ambiguousInput.get(0);
        outputContainer.add(outputContainer.find(entryEditorUI));
    }

    public PassthroughFilter(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
