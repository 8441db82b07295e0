/*
 * Immutable holder exposing a DataSourceNode as a SourceHolder through its source field.
 */
package unnamed;

public final class DataSourceHolder implements SourceHolder {
    public final DataSourceNode source;

    public DataSourceHolder(DataSourceNode source) {
        this.source = source;
    }
}
