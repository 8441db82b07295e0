/*
 * Reads and writes String values straight through the decoder's readString and the encoder's
 * writeString. It reports a fixed primitive descriptor named kotlin.String, and INSTANCE is the
 * shared instance.
 */
package unnamed;

public final class StringSerializer implements ValueSerializer {

    public static final PrimitiveValueDescriptor descriptor = new PrimitiveValueDescriptor("kotlin.String", ValueKinds.STRING);

    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.readString();
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        encoder.writeString((String) value);
    }
}
