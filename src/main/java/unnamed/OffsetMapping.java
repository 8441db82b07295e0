/*
 * Converts text offsets both ways between an original and a transformed form.
 */
package unnamed;

public interface OffsetMapping {
    int originalToTransformed(int offset);
    int transformedToOriginal(int offset);
}
