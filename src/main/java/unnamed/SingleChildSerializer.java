/*
 * Serializer that only reports its wrapped serializer as its single child, in a new array on each
 * call; describing, encoding and decoding each throw IllegalStateException.
 */
package unnamed;

public final class SingleChildSerializer implements ChildAwareSerializer {
    public final ValueSerializer inner;

    public SingleChildSerializer(ValueSerializer inner2) {
        this.inner = inner2;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{this.inner};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }
}
