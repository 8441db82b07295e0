/*
 * Holds a header, its raw byte array and a flag saying whether those bytes are compressed, all in
 * final fields set once by the constructor.
 */
package unnamed;

public final class ByteBundle {
    public final byte[] data;
    public final BundleHeader header;
    public final boolean compressed;

    public ByteBundle(BundleHeader bundleHeader, byte[] bArr, boolean z) {
        this.header = bundleHeader;
        this.data = bArr;
        this.compressed = z;
    }
}
