/*
 * Abstract reader for a tag-based binary encoding. Subclasses supply the primitive reads, the
 * limits and the skipping of single fields. The shared skipMessage calls skipField in a loop and
 * tracks nesting through the two counter fields.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedInputReader {
    public int recursionLimit;
    public int recursionDepth;
    public ParserInput inputState;

    public abstract int bytesUntilLimit();

    public abstract boolean isAtEnd() throws ParseException;

    public abstract void popLimit(int oldLimit) throws ParseException;

    public abstract int pushLimit(int byteLimit) throws ParseException;

    public abstract boolean readBool() throws ParseException;

    public abstract ByteSequence readBytes() throws IOException;

    public abstract double readDouble() throws ParseException;

    public abstract int readEnum() throws ParseException;

    public abstract int readFixed32() throws ParseException;

    public abstract long readFixed64() throws ParseException;

    public abstract float readFloat() throws ParseException;

    public abstract int readInt32() throws ParseException;

    public abstract long readInt64() throws ParseException;

    public abstract int readRawVarint32() throws ParseException;

    public abstract long readRawVarint64() throws ParseException;

    public abstract int readSInt32() throws ParseException;

    public abstract long readSInt64() throws ParseException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readTag();

    public abstract int readUInt32() throws ParseException;

    public abstract long readUInt64() throws ParseException;

    public abstract void setSizeLimit(int sizeLimit);

    public abstract boolean skipField(int tag) throws IOException;

    /**
     * Skips fields until readTag returns 0 or skipField returns false, whichever comes first.
     */
    public final void skipMessage() throws IOException {
        boolean skipped;
        do {
            int readTag = readTag();
            // A tag of 0 ends the loop without an error.
            if (readTag == 0) {
                return;
            }
            int limit = this.recursionLimit;
            int depth = this.recursionDepth;
            // The guard adds both counters together, so with recursionLimit at 0 a depth of 99
            // already throws before the next field is skipped.
            if (limit + depth >= 100) {
                throw new ParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            // Depth is raised around skipField so that nested skipping inside it sees the deeper
            // level. It is lowered again only when skipField returns normally.
            this.recursionDepth = depth + 1;
            skipped = skipField(readTag);
            this.recursionDepth--;
        } while (skipped);
    }
}
