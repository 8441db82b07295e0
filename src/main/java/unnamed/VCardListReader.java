/*
 * Reads every vCard from a parser into a list and turns I/O failures into unchecked exceptions.
 */
package unnamed;

import ezvcard.VCard;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public class VCardListReader extends VCardReaderBase {
    public VCardListReader(String filename) {
        super(filename);
    }

    public final ArrayList readAll() {
        // The reader and stream fields are read once here, and those copies decide the close rule
        // in finally.
        Reader reader = this.reader;
        InputStream inputStream = this.stream;
        try {
            ParserSource parser = openParser();
            try {
                ArrayList arrayList = new ArrayList();
                while (true) {
                    VCard card = parser.readNext();
                    // readNext returning null ends the loop, so empty input yields an empty list
                    // and the cards keep their file order.
                    if (card == null) {
                        break;
                    }
                    arrayList.add(card);
                }
                return arrayList;
            } finally {
                // Only close what this reader opened itself
                if (inputStream == null && reader == null) {
                    parser.close();
                }
            }
        } catch (IOException e) {
            // Failures from opening, reading or closing all surface as UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
