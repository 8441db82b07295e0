/*
 * Exposes queries over a laid-out text range, its positions, bounds and sizes, plus drawing into a
 * j72 and comparison with another instance.
 */
package unnamed;

public interface TextLayoutInfo {
    hm4 getRange();
    le3 getLayout(hm4 range);
    zl4 getCaretPosition();

    bw0 getBounds();
    zl4 getCursorPosition();
    zl4 getEndPosition();
    zl4 getStartPosition();
    zl4 positionAt(long offset);
    int getSize();
    int getLength();
    int getStartOffset();
    void draw(j72 drawScope);
    boolean isSameAs(TextLayoutInfo other);
    boolean isEmpty();
}
