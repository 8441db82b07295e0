/*
 * Zero-argument action that passes the stored writer to one of eight static EventWriter accessors,
 * chosen by a kind byte.
 */
package unnamed;

import org.zenvira.kashcal.domain.writer.EventWriter;

public final class EventWriterSupplier implements ActionFunction {
    public final byte kind;
    public final EventWriter writer;

    public EventWriterSupplier(EventWriter eventWriter, byte kind) {
        this.kind = kind;
        this.writer = eventWriter;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 map to lazyValue0 through lazyValue6; 7 and any other value, including
        // negative ones, fall through to lazyValue7.
        switch (this.kind) {
            case 0: return EventWriter.lazyValue0(this.writer);
            case 1: return EventWriter.lazyValue1(this.writer);
            case 2: return EventWriter.lazyValue2(this.writer);
            case 3: return EventWriter.lazyValue3(this.writer);
            case 4: return EventWriter.lazyValue4(this.writer);
            case 5: return EventWriter.lazyValue5(this.writer);
            case 6: return EventWriter.lazyValue6(this.writer);
            default: return EventWriter.lazyValue7(this.writer);
        }
    }
}
