/*
 * Serializes a singleton value as an empty structure. Encoding opens and immediately closes the
 * structure. Decoding accepts only a structure with no elements and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class UnitSerializer implements Serializer {
    /**
     * The descriptor is built lazily on first access and then reused by all three methods.
     */
    public final LazyValue descriptor = CommonUtils.lazy(LazyMode.PUBLICATION, new ComposeNodeFactory(this, (byte) 28));

    @Override
    public final Descriptor getDescriptor() {
        return (Descriptor) this.descriptor.getValue();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // A null value throws NullPointerException before anything is encoded.
        value.getClass();
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Descriptor descriptor = getDescriptor();
        StructureDecoder structureDecoder = decoder.beginStructure(descriptor);
        while (true) {
            int i = structureDecoder.decodeElementIndex(getDescriptor());
            if (i == -1) {
                break;
            }
            // Any index other than -1, which ends the structure, means the input has an element
            // and is rejected.
            throw new SerialFormatException(HashingHelper.indexMessage(i, "Unexpected index "));
        }
        structureDecoder.endStructure(descriptor);
        return UnitValue.INSTANCE;
    }
}
