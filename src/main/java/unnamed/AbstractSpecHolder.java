/*
 * ModifierNode base tagged as a SpecMarker, with one shared static DEFAULT_SPEC slot.
 */
package unnamed;

public abstract class AbstractSpecHolder extends ModifierNode implements SpecMarker {
    public static final ComposerEmptySlot DEFAULT_SPEC = new ComposerEmptySlot((byte) 18);
}
