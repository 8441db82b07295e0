/*
 * Base HTTP/2 handler: refuseStream closes a stream with REFUSED_STREAM, and onHeaders does
 * nothing beyond throwing NullPointerException for a null settings.
 */
package unnamed;

public abstract class Http2Handler {
    public static final DefaultListener defaultListener = new DefaultListener();

    public void onHeaders(H2Connection connection, H2Settings settings) {
        settings.getClass();
    }

    public void refuseStream(H2Stream stream) {
        stream.close(H2ErrorCode.REFUSED_STREAM, null);
    }
}
