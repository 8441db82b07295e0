/*
 * Serializer for Long values kept in one static instance. serialize writes the number's long value
 * through encoder.q, deserialize returns decoder.w(), and the descriptor is named kotlin.Long.
 */
package unnamed;

public final class LongSerializer implements nl2 {
    public static final LongSerializer instance;
    public static final g24 descriptor;

    @Override
    public final void serialize(mg1 encoder, Object obj) {
        encoder.q(((Number) obj).longValue());
    }

    @Override
    public final lp4 getDescriptor() {
        return descriptor;
    }

    static {
        LongSerializer longSerializer = new LongSerializer();
        instance = longSerializer;
        descriptor = new g24("kotlin.Long", d24.k);
    }

    @Override
    public final Object deserialize(y11 decoder) {
        return decoder.w();
    }
}
