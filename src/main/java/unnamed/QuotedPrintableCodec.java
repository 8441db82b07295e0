/*
 * Encodes bytes and strings in quoted-printable form and back, through the commons-codec encoder
 * and decoder interfaces. Byte arrays are the core path. The string methods convert through UTF-8
 * and US-ASCII around the byte methods, and the Object methods dispatch on runtime type. The
 * encoder escapes each byte outside PRINTABLE_CHARS as an equals sign plus two uppercase hex
 * digits and never inserts soft line breaks, while the decoder accepts them. Null input returns
 * null at every level.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringDecoder;
import org.apache.commons.codec.StringEncoder;

public final class QuotedPrintableCodec implements BinaryEncoder, BinaryDecoder, StringEncoder, StringDecoder {
    /**
     * Bytes 33 to 126 except 61, the equals sign, pass unescaped, along with tab and space. The
     * equals sign is left out so it can only start an escape.
     */
    public static final BitSet PRINTABLE_CHARS;

    static {
        BitSet bitSet = new BitSet(256);
        PRINTABLE_CHARS = bitSet;
        for (int i = 33; i <= 60; i++) {
            bitSet.set(i);
        }
        for (int i2 = 62; i2 <= 126; i2++) {
            bitSet.set(i2);
        }
        bitSet.set(9);
        bitSet.set(32);
    }

    public QuotedPrintableCodec() {
        Charset charset = StandardCharsets.UTF_8;
    }

    @Override // org.apache.commons.codec.BinaryDecoder
    public final byte[] decode(byte[] bArr) throws DecodeException {
        if (bArr == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            if (b == 61) {
                int next = i + 1;
                try {
                    byte b1 = bArr[next];
                    // "=" followed by CR is a soft line break
                    if (b1 == 13) {
                        // Skipping only the CR leaves the following LF to the branch below, which
                        // drops it. For example, a, equals sign, CR, LF, b decodes to ab.
                        i = next;
                    } else {
                        int iR = RectConversionKt.hexDigit(b1);
                        // The two hex digits after the equals sign become one byte, high digit
                        // times 16 plus low. So =3D gives 3*16+13 = 61. An equals sign in either
                        // of the last two positions indexes past the array and surfaces as
                        // DecodeException.
                        i += 2;
                        byteArrayOutputStream.write((char) ((iR << 4) + RectConversionKt.hexDigit(bArr[i])));
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new DecodeException("Invalid quoted-printable encoding", e);
                }
            } else if (b != 13 && b != 10) {
                byteArrayOutputStream.write(b);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override // org.apache.commons.codec.BinaryEncoder
    public final byte[] encode(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        BitSet bitSet = PRINTABLE_CHARS;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (byte b : bArr) {
            int i = b;
            if (b < 0) {
                // Negative bytes are shifted into 0..255. For example, byte -61 becomes 195 and is
                // written as =C3.
                i = b + 256;
            }
            if (bitSet.get(i)) {
                byteArrayOutputStream.write(i);
            } else {
                byteArrayOutputStream.write(61);
                // forDigit returns lowercase letters for 10..15, so toUpperCase is what makes the
                // output use C rather than c.
                char upperCase = Character.toUpperCase(Character.forDigit((i >> 4) & 15, 16));
                char upperCase2 = Character.toUpperCase(Character.forDigit(i & 15, 16));
                byteArrayOutputStream.write((int) upperCase);
                byteArrayOutputStream.write((int) upperCase2);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override // org.apache.commons.codec.StringEncoder
    public final String encode(String str) throws EncoderException {
        if (str == null) {
            return null;
        }
        // The encoded bytes are all printable ASCII or hex escapes, so reading them as US-ASCII
        // loses nothing.
        return new String(encode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.US_ASCII);
    }

    @Override // org.apache.commons.codec.StringDecoder
    public final String decode(String str) throws DecoderException {
        if (str == null) {
            return null;
        }
        // Decoding mirrors encode: it takes the string's US-ASCII bytes and reads the decoded
        // bytes back as UTF-8.
        return new String(decode(str.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.UTF_8);
    }

    @Override // org.apache.commons.codec.Encoder
    public final Object encode(Object obj) throws EncoderException {
        if (obj == null) {
            return null;
        }
        if (obj instanceof byte[]) {
            return encode((byte[]) obj);
        }
        if (obj instanceof String) {
            return encode((String) obj);
        }
        // Any type other than byte[] or String is rejected with an EncoderException that names the
        // class.
        throw new EncoderException("Objects of type " + obj.getClass().getName() + " cannot be quoted-printable encoded");
    }

    @Override // org.apache.commons.codec.Decoder
    public final Object decode(Object obj) throws DecoderException {
        if (obj == null) {
            return null;
        }
        if (obj instanceof byte[]) {
            return decode((byte[]) obj);
        }
        if (obj instanceof String) {
            return decode((String) obj);
        }
        throw new DecoderException("Objects of type " + obj.getClass().getName() + " cannot be quoted-printable decoded");
    }
}
