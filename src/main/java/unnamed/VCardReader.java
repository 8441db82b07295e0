/*
 * Iterates the vCards read from a string, stream, reader or file path; each instance keeps one of
 * these, and subclasses supply the parser through openParser. Each iterator opens its own parser
 * on its first nextCard call and pulls cards with readNext. On a null card or an IOException it
 * marks itself closed and drops the parser. The parser is closed only when no InputStream or
 * Reader was supplied, so inputs the caller passes in stay open. I/O errors surface as
 * UncheckedIOException.
 */
package unnamed;

import ezvcard.VCard;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.Iterator;

public abstract class VCardReader implements Iterable {
    public final String text;
    public final InputStream inputStream;
    public final Reader reader;
    public final Path path;

    public VCardReader(Path path) {
        this(null, null, null, path);
    }

    public VCardReader(Reader reader) {
        this(null, null, reader, null);
    }

    public VCardReader(InputStream inputStream) {
        this(null, inputStream, null, null);
    }

    public VCardReader(String str) {
        this(str, null, null, null);
    }

    public VCardReader() {
        this(null, null, null, null);
    }

    private VCardReader(String text, InputStream inputStream, Reader reader, Path path) {
        this.text = text;
        this.inputStream = inputStream;
        this.reader = reader;
        this.path = path;
    }

    /**
     * Called lazily by each iterator's first read; an IOException here is rethrown unchecked
     * without marking the iterator closed.
     */
    public abstract TextCardStream openParser() throws IOException;

    @Override
    public final Iterator iterator() {
        // Each call returns a fresh iterator that opens its own parser through openParser.
        return new CardIterator();
    }

    public class ParserHolder {
        public CardStream parser;
        public boolean closed = false;

        public final VCard nextCard() {
            CardStream parser = this.parser;
            VCardReader owner = VCardReader.this;
            if (parser == null) {
                try {
                    parser = owner.openParser();
                    this.parser = parser;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            VCard card;
            try {
                card = parser.readNext();
            } catch (IOException e) {
                // A read failure closes the holder for good, so hasNext then returns false; a
                // failure while closing is attached to the original exception as suppressed.
                Closeable current = this.parser;
                this.parser = null;
                this.closed = true;
                try {
                    // Streams and readers supplied by the caller are left open.
                    if (owner.inputStream == null && owner.reader == null) {
                        current.close();
                    }
                } catch (IOException e2) {
                    e.addSuppressed(e2);
                }
                throw new UncheckedIOException(e);
            }
            // A null card ends iteration: the parser is released, closed unless the caller owns
            // the input, and null is returned so hasNext reports false.
            if (card == null) {
                Closeable current = this.parser;
                this.parser = null;
                this.closed = true;
                try {
                    if (owner.inputStream == null && owner.reader == null) {
                        current.close();
                    }
                    return card;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return card;
        }
    }

    public final class CardIterator extends ParserHolder implements Iterator {
        public VCard pendingCard;

        @Override
        public final boolean hasNext() {
            // Reads one card ahead into pendingCard, so the following next returns it without
            // reading again; once closed, this always returns false.
            return !closed && (pendingCard != null || (pendingCard = nextCard()) != null);
        }

        @Override
        public final Object next() {
            // Once closed, or when there is no lookahead and the next read yields null, next calls
            // Assertions.fail and returns null if that call returns.
            if (closed) {
                Assertions.fail();
                return null;
            }
            VCard vCard = this.pendingCard;
            if (vCard != null) {
                this.pendingCard = null;
                return vCard;
            }
            vCard = nextCard();
            if (vCard != null) {
                return vCard;
            }
            Assertions.fail();
            return null;
        }
    }
}
