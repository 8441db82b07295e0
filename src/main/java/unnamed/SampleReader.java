/*
 * Declares one block-reading operation that takes a position and a count and returns an int.
 */
package unnamed;

public interface SampleReader {
    int readBlock(RectHolder rectHolder, long position, int count, HeaderBuilder5 headerBuilder);
}
