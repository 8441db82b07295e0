package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads a header block that may span several frames. It returns the current frame's payload, then
 * reads the next CONTINUATION frame header and carries on.
 */
public final class FrameReader implements Source {
    public int flags;
    public int streamId;
    public int bytesLeft;
    public int paddingLeft;
    public final BufferedSourceImpl source;

    public FrameReader(BufferedSourceImpl source) {
        this.source = source;
    }

    @Override
    public final long read(long byteCount, DataBuffer sink) {
        try {
            int previousStreamId;
            int newStreamId;
            do {
                int left = this.bytesLeft;
                BufferedSourceImpl source = this.source;
                if (left != 0) {
                    // Reads at most 8192 bytes and never past the current frame. For example,
                    // 10000 bytes left are read as 8192, then 1808.
                    long read = source.read(Math.min(8192L, left), sink);
                    if (read != -1L) {
                        this.bytesLeft -= (int) read;
                        return read;
                    }
                    return -1L;
                }
                // Padding that follows the payload is skipped before the next frame header is
                // read.
                source.skip((long) this.paddingLeft);
                this.paddingLeft = 0;
                // Flag bit 4 (END_HEADERS in HTTP/2) marks the last frame, so the block ends here.
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                previousStreamId = this.streamId;
                // Frame header: a 3-byte length, a type byte, a flags byte, then a 4-byte stream
                // id.
                int length = this.bytesLeft = ByteUtils.readMedium(source);
                int readByte = source.readByte() & 255;
                this.flags = source.readByte() & 255;
                Logger logger = FrameLogging.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(FrameFormatter.frameLog(this.streamId, length, readByte, this.flags, true));
                }
                // The top bit is masked off because HTTP/2 reserves it in the stream id.
                newStreamId = this.streamId = source.readInt() & Integer.MAX_VALUE;
                // Only type 9 (CONTINUATION) may follow; any other frame type throws IOException.
                if (readByte != 9) {
                    throw new IOException(readByte + " != TYPE_CONTINUATION");
                }
            } while (newStreamId == previousStreamId);
            ErrorUtils.ioFailure("TYPE_CONTINUATION streamId changed");
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.source.upstream.timeout();
    }

    @Override
    public final void close() {
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
