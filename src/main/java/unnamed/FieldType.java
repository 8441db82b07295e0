/*
 * Field kinds, each flagged as list-like or not: VECTOR and PACKED_VECTOR are, SCALAR and MAP
 * aren't.
 */
package unnamed;

public enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    FieldType(boolean z) {
        this.isList = z;
    }
}
