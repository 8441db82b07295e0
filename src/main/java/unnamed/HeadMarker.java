/*
 * A modifier chain node whose only added behavior is printing as <Head>.
 */
package unnamed;

public final class HeadMarker extends ModifierChainNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
