/*
 * Wraps a Source2 in an AdapterBase, holding it in a final field.
 */
package unnamed;

public final class SourceAdapter extends AdapterBase {
    public final Source2 source;

    public SourceAdapter(Source2 source) {
        this.source = source;
    }
}
