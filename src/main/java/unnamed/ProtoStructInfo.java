/*
 * Pairs a descriptor with parallel arrays of field numbers and names, and requires both arrays to
 * have the same length.
 */
package unnamed;

import java.util.Set;

public final class ProtoStructInfo {
    public final vh2 descriptor;
    public final int[] fieldNumbers;
    public final Set fieldNameSet;
    public final String[] fieldNames;

    public ProtoStructInfo(vh2 descriptor, int[] fieldNumbers, String[] fieldNames) {
        descriptor.getClass();
        fieldNumbers.getClass();
        fieldNames.getClass();
        this.descriptor = descriptor;
        this.fieldNumbers = fieldNumbers;
        this.fieldNames = fieldNames;
        if (fieldNumbers.length != fieldNames.length) {
            c.s("Check failed.");
            // Unequal lengths end construction here, after c.s.
            throw null;
        }
        // Only the first name is passed to l63.Y; with no names the set is kg1.c.
        this.fieldNameSet = fieldNames.length == 0 ? kg1.c : l63.Y(fieldNames[0]);
    }
}
