/*
 * Serializer for Kotlin's Unit that hands the descriptor, encoding and decoding to a
 * UnitSerializer, with SERIALIZER as a shared instance.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ObjectSerializer implements ValueSerializer {
    public final UnitSerializer delegate = new UnitSerializer();
    public static final ObjectSerializer SERIALIZER = new ObjectSerializer();

    @Override
    public Object deserialize(Decoder decoder) {
        // Whatever the delegate decodes is discarded; the result is always Unit.INSTANCE.
        this.delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Unit unit = (Unit) value;
        // A null value fails here with NullPointerException before reaching the delegate.
        unit.getClass();
        this.delegate.serialize(encoder, unit);
    }
}
