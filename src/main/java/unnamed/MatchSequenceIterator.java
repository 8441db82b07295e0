/*
 * Lazy iterator that splits input.text into IntRange pieces lying between the matches that
 * input.nextMatch returns, ending with the tail after the last match. state is -1 while the next
 * piece is unknown, 1 when nextRange is ready and 0 once the iterator is exhausted. hasNext and
 * next compute the next piece on demand, and next resets state to -1 after handing a piece out. A
 * positive input.limit caps the number of pieces, and the last piece then takes the rest of the
 * text.
 */
package unnamed;

import kotlin.ranges.IntRange;

import java.util.Iterator;

public final class MatchSequenceIterator implements Iterator, ReadOnlyCollectionMarker {
    public final MatchInput input;
    public int matchCount;
    public int position;
    public int nextSearchIndex;
    public IntRange nextRange;
    public int state;

    public MatchSequenceIterator(MatchInput input) {
        this.input = input;
        this.state = -1;
        // position marks where the current piece starts and nextSearchIndex where the next search
        // begins; both start at 0, clamped by CalendarUtils.coerceInInt.
        this.nextSearchIndex = this.position = CalendarUtils.coerceInInt(0, 0, input.text.length());
    }

    public final void computeNextMatch() {
        // A negative search index is the finished marker, set right after the tail piece is
        // produced.
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        MatchInput matchInput = this.input;
        if (matchInput.limit > 0) {
            int matchCount = this.matchCount + 1;
            this.matchCount = matchCount;
            // With limit 2, the first call counts 1 and searches; the second counts 2 and returns
            // the remaining text as the final piece.
            if (matchCount >= matchInput.limit) {
                this.nextRange = new IntRange(this.position, matchInput.text.length() - 1, 1);
                this.nextSearchIndex = -1;
                this.state = 1;
                return;
            }
        }
        // Reached when an empty match at the end pushes the search index past the text length.
        if (this.nextSearchIndex > matchInput.text.length()) {
            this.nextRange = new IntRange(this.position, matchInput.text.length() - 1, 1);
            this.nextSearchIndex = -1;
            this.state = 1;
            return;
        } else {
            ValuePair match = (ValuePair) matchInput.nextMatch.invoke(matchInput.text, Integer.valueOf(this.nextSearchIndex));
            if (match == null) {
                // The tail spans position through the last index, and it is empty when position
                // equals the text length, as after a trailing match.
                this.nextRange = new IntRange(this.position, this.input.text.length() - 1, 1);
                this.nextSearchIndex = -1;
                this.state = 1;
                return;
            } else {
                int index = ((Number) match.getFirst()).intValue();
                int length = ((Number) match.getSecond()).intValue();
                int i = this.position;
                this.nextRange = CalendarUtils.createRange(i, index);
                this.position = index + length;
                // Without the extra step, an empty match would be found again at the same place; a
                // zero-length match at index 3 sets position to 3 and the next search starts at 4.
                this.nextSearchIndex = this.position + (length == 0 ? 1 : 0);
                this.state = 1;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNextMatch();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNextMatch();
        }
        if (this.state == 0) {
            Assertions.throwNoSuchElement();
            return null;
        }
        IntRange range = this.nextRange;
        // nextRange is non-null whenever state is 1, and getClass() enforces that.
        range.getClass();
        this.nextRange = null;
        this.state = -1;
        return range;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
