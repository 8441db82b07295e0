/*
 * Passes an int to one of two ezvcard helpers: selector 0 calls GeoUri.a and any other selector
 * calls TelUri.b.
 */
package unnamed;

import ezvcard.util.GeoUri;
import ezvcard.util.TelUri;

import java.util.function.IntConsumer;

public final class UriIntConsumer implements IntConsumer {
    public final byte selector;

    public UriIntConsumer(byte b) {
        this.selector = b;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        switch (this.selector) {
            case 0:
                GeoUri.a(i);
                return;
            default:
                TelUri.b(i);
                return;
        }
    }
}
