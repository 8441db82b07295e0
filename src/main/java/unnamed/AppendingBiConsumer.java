/*
 * Two-argument callback that appends to a shared StringBuilder, sending each string key and value
 * to one of two static writers chosen by a kind byte fixed at construction.
 */
package unnamed;

import ezvcard.property.VCardProperty;
import ezvcard.util.TelUri;

import java.util.function.BiConsumer;

public final class AppendingBiConsumer implements BiConsumer {
    public final byte kind;
    public final StringBuilder builder;

    public AppendingBiConsumer(StringBuilder sb, byte b) {
        this.kind = b;
        this.builder = sb;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object value) {
        byte b = this.kind;
        StringBuilder sb = this.builder;
        String str = (String) obj;
        // The key is always cast to String. Kind 0 also casts the value to String for TelUri.a,
        // and any other kind passes the value uncast to VCardProperty.b.
        switch (b) {
            case 0:
                TelUri.a(str, (String) value, sb);
                return;
            default:
                VCardProperty.b(sb, str, value);
                return;
        }
    }
}
