/*
 * Holds a start index, a size and a source. A negative start or a non-positive size is reported
 * through ErrorReporter.log after the fields are already assigned.
 */
package unnamed;

public final class SliceRange {
    public final int size;
    public final SpanSource source;
    public final int startIndex;

    public SliceRange(int startIndex, int size, SpanSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            ErrorReporter.log("startIndex should be >= 0");
        }
        if (size <= 0) {
            ErrorReporter.log("size should be > 0");
        }
    }
}
