/*
 * Declares what a per-message-type schema supplies: creating an instance, merging from a reader, a
 * raw byte range or another message, writing out, sizing, hashing, equality, initialization checks
 * and making a message immutable.
 */
package unnamed;

interface ProtoSchema {
    int messageHash(ProtoMessage message);

    int serializedSize(ProtoMessage message);

    void mergeFromReader(Object message, ProtoReader reader, ExtensionRegistry extensionRegistry);

    void mergeFromBytes(Object message, byte[] data, int position, int limit, DecoderRegisters registers);

    void writeTo(Object message, ProtoWriter writer);

    boolean messagesEqual(ProtoMessage message, ProtoMessage other);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    ProtoMessage newInstance();
}
