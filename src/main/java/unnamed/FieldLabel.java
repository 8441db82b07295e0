/*
 * Four field kinds, each flagging whether it is a list; only VECTOR and PACKED_VECTOR are.
 */
package unnamed;

public enum FieldLabel {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    private FieldLabel(boolean isList) {
        this.isList = isList;
    }
}
