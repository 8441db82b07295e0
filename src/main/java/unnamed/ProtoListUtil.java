/*
 * Returns the list stored at an unsafe field offset in a message. An immutable list is first
 * replaced by a mutable copy written back to that field.
 */
package unnamed;

public final class ProtoListUtil {
    public static ProtobufList getMutableList(Object message, long offset) {
        ProtobufList list = (ProtobufList) UnsafeUtil.getObject(message, offset);
        if (!((AbstractProtobufList) list).isMutable) {
            int size = list.size();
            // The copy's capacity is double the size, or 10 when the list is empty. For example,
            // size 4 gives 8.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeUtil.putObject(message, offset, list);
        }
        return list;
    }
}
