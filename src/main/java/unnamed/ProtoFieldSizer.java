/*
 * Computes the encoded size in bytes of one protobuf map entry, with the key written as field 1
 * and the value as field 2. Each side adds its tag size to a payload size picked by the ordinal of
 * the wire type kept in the schema. A group type counts its tag twice. An instance only builds and
 * holds a ProtoMessageSchema from the key type, value type and defaults. The static size method
 * takes such a schema as an argument.
 */
package unnamed;

public final class ProtoFieldSizer {
    public final ProtoMessageSchema sizeEncoder;

    public ProtoFieldSizer(WireType keyType, WireType valueType, MapEntryDefaults mapEntryImplRes) {
        this.sizeEncoder = new ProtoMessageSchema(keyType, valueType, mapEntryImplRes);
    }

    /**
     * The result is tag(1) + key payload + tag(2) + value payload. For example, an Integer key 5
     * sized as a varint (ordinal 4) and a String value "ab" (ordinal 8) give 1 + 1 + 1 + (1 + 2) =
     * 6.
     */
    public static int computeFieldSize(ProtoMessageSchema schema, Object key, Object value) {
        int t;
        int iIntValue;
        WireType c = (WireType) schema.keyType;
        int tagShift = FieldNumber.TAG_SHIFT;
        int i = 0;
        int fieldNumberKey = CodedSizes.computeTagSize(1);
        GroupWireType group = WireType.GROUP;
        // group fields carry both a start and an end tag
        if (c == group) {
            fieldNumberKey *= 2;
        }
        switch (c.ordinal()) {
            case 0:
                ((Double) key).doubleValue();
                i = 8;
                break;
            case 1:
                ((Float) key).getClass();
                i = 4;
                break;
            case 2:
                i = CodedSizes.computeUInt64SizeNoTag(((Long) key).longValue());
                break;
            case 3:
                i = CodedSizes.computeUInt64SizeNoTag(((Long) key).longValue());
                break;
            case 4:
                // The Integer is widened to long before sizing, so a negative key takes ten bytes
                // rather than five.
                i = CodedSizes.computeUInt64SizeNoTag(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).longValue();
                i = 8;
                break;
            case 6:
                ((Integer) key).intValue();
                i = 4;
                break;
            case 7:
                ((Boolean) key).booleanValue();
                i = 1;
                break;
            case 8:
                // Text size is a varint length prefix plus its bytes; for a String that is the
                // UTF-8 length. For example, "héllo" has 6 bytes, giving 1 + 6 = 7.
                if (key instanceof ByteStringLike) {
                    t = ((ByteStringLike) key).size();
                    iIntValue = CodedSizes.computeUInt32SizeNoTag(t);
                    i = iIntValue + t;
                } else {
                    t = Utf8Counter.processor.encodedLength((String) key);
                    iIntValue = CodedSizes.computeUInt32SizeNoTag(t);
                    i = iIntValue + t;
                }
                break;
            case 9:
                // No length prefix is added here, unlike in the next case.
                i = ((MessageSizer) ((MessageLite) key)).getSerializedSize(null);
                break;
            case 10:
                if (key instanceof LazyMessage) {
                    ((Object) null).getClass();
                    throw null;
                }
                t = ((MessageSizer) ((MessageLite) key)).getSerializedSize(null);
                iIntValue = CodedSizes.computeUInt32SizeNoTag(t);
                i = iIntValue + t;
                break;
            case 11:
                if (key instanceof ByteStringLike) {
                    t = ((ByteStringLike) key).size();
                } else {
                    t = ((byte[]) key).length;
                }
                // Byte strings and raw arrays are both sized as a length prefix plus the length.
                // For example, 300 bytes need a 2-byte prefix, giving 302.
                iIntValue = CodedSizes.computeUInt32SizeNoTag(t);
                i = iIntValue + t;
                break;
            case 12:
                // Sized as an unsigned 32-bit varint, so a negative Integer takes five bytes here,
                // against ten in case 13.
                i = CodedSizes.computeUInt32SizeNoTag(((Integer) key).intValue());
                break;
            case 13:
                i = CodedSizes.computeUInt64SizeNoTag(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).intValue();
                i = 4;
                break;
            case 15:
                ((Long) key).longValue();
                i = 8;
                break;
            case 16:
                int iIntValue2 = ((Integer) key).intValue();
                // ZigZag keeps small magnitudes short: -1 becomes 1, 1 becomes 2 and -64 becomes
                // 127, so each takes one byte.
                i = CodedSizes.computeUInt32SizeNoTag((iIntValue2 << 1) ^ (iIntValue2 >> 31));
                break;
            case 17:
                long jLongValue = ((Long) key).longValue();
                // The same mapping on 64 bits, shifting the sign by 63.
                i = CodedSizes.computeUInt64SizeNoTag((jLongValue << 1) ^ (jLongValue >> 63));
                break;
            default:
                // An ordinal outside 0 to 17 reaches Logger2.fail, after which the method returns
                // 0.
                Logger2.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int i2 = i + fieldNumberKey;
        // The value side repeats the same ordinal mapping, adding into i2, which already holds the
        // key's tag and payload.
        WireType c2 = (WireType) schema.valueType;
        int fieldNumberValue = CodedSizes.computeTagSize(2);
        if (c2 == group) {
            fieldNumberValue *= 2;
        }
        switch (c2.ordinal()) {
            case 0:
                ((Double) value).doubleValue();
                i2 += 8;
                break;
            case 1:
                ((Float) value).getClass();
                i2 += 4;
                break;
            case 2:
                i2 += CodedSizes.computeUInt64SizeNoTag(((Long) value).longValue());
                break;
            case 3:
                i2 += CodedSizes.computeUInt64SizeNoTag(((Long) value).longValue());
                break;
            case 4:
                i2 += CodedSizes.computeUInt64SizeNoTag(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).longValue();
                i2 += 8;
                break;
            case 6:
                ((Integer) value).intValue();
                i2 += 4;
                break;
            case 7:
                ((Boolean) value).booleanValue();
                i2++;
                break;
            case 8:
                if (value instanceof ByteStringLike) {
                    t = ((ByteStringLike) value).size();
                    i2 += CodedSizes.computeUInt32SizeNoTag(t) + t;
                } else {
                    t = Utf8Counter.processor.encodedLength((String) value);
                    i2 += CodedSizes.computeUInt32SizeNoTag(t) + t;
                }
                break;
            case 9:
                i2 += ((MessageSizer) ((MessageLite) value)).getSerializedSize(null);
                break;
            case 10:
                if (value instanceof LazyMessage) {
                    ((Object) null).getClass();
                    throw null;
                }
                t = ((MessageSizer) ((MessageLite) value)).getSerializedSize(null);
                i2 += CodedSizes.computeUInt32SizeNoTag(t) + t;
                break;
            case 11:
                if (value instanceof ByteStringLike) {
                    t = ((ByteStringLike) value).size();
                } else {
                    t = ((byte[]) value).length;
                }
                i2 += CodedSizes.computeUInt32SizeNoTag(t) + t;
                break;
            case 12:
                i2 += CodedSizes.computeUInt32SizeNoTag(((Integer) value).intValue());
                break;
            case 13:
                i2 += CodedSizes.computeUInt64SizeNoTag(((Integer) value).intValue());
                break;
            case 14:
                ((Integer) value).intValue();
                i2 += 4;
                break;
            case 15:
                ((Long) value).longValue();
                i2 += 8;
                break;
            case 16:
                int iIntValue3 = ((Integer) value).intValue();
                i2 += CodedSizes.computeUInt32SizeNoTag((iIntValue3 << 1) ^ (iIntValue3 >> 31));
                break;
            case 17:
                long jLongValue2 = ((Long) value).longValue();
                i2 += CodedSizes.computeUInt64SizeNoTag((jLongValue2 << 1) ^ (jLongValue2 >> 63));
                break;
            default:
                Logger2.fail("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // The value tag is added last; it was doubled at the check above when the value type is
        // GROUP.
        return i2 + fieldNumberValue;
    }
}
