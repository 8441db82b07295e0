/*
 * Deferred call into one of eight static EventReader accessors on the captured reader, picked by
 * the selector byte. Selectors 0 to 6 map in order to b, c, e, g, h, a and i, and every other
 * value, including 7 and negatives, reaches f; the accessor's result is returned as is.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.zenvira.kashcal.domain.reader.EventReader;

public final class EventReaderGetter implements Function0 {
    public final EventReader this$0;
    public final byte selector;

    public EventReaderGetter(EventReader eventReader, byte b2) {
        this.selector = b2;
        this.this$0 = eventReader;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return EventReader.b(this.this$0);
            case 1:
                return EventReader.c(this.this$0);
            case 2:
                return EventReader.e(this.this$0);
            case 3:
                return EventReader.g(this.this$0);
            case 4:
                return EventReader.h(this.this$0);
            case 5:
                return EventReader.a(this.this$0);
            case 6:
                return EventReader.i(this.this$0);
            default:
                return EventReader.f(this.this$0);
        }
    }
}
