/*
 * Writes buffered segments to a socket's output stream and wraps every write, flush and close in
 * the socket timeout's enter/exit pair, so a blocked call can be reported as a timeout. The socket
 * and an AtomicInteger of close bits sit in a shared holder. close uses those bits to choose
 * between half-closing the output and closing the whole socket. Checked IOExceptions escape
 * undeclared through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
    /**
     * Holds the Socket as primary and the close-state counter as secondary; this class only ever
     * sets bit 0 of that counter.
     */
    public final SwitchableHolder sharedState;
    public final OutputStream socketOutput;
    public final SocketTimeout timeout;

    public SocketSink(SwitchableHolder switchableHolder) throws IOException {
        this.sharedState = switchableHolder;
        Socket socket = (Socket) switchableHolder.primary;
        this.socketOutput = socket.getOutputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override
    public final void close() {
        try {
            OutputStream outputStream = this.socketOutput;
            SwitchableHolder switchableHolder = this.sharedState;
            SocketTimeout socketTimeout = this.timeout;
            socketTimeout.enter();
            socketTimeout.checkDeadline();
            boolean acted;
            try {
                try {
                    AtomicInteger closeState = (AtomicInteger) switchableHolder.secondary;
                    Socket socket = (Socket) switchableHolder.primary;
                    closeState.getClass();
                    // bit 0 marks the output side closed; if bit 1 was already set the whole socket is closed
                    int state;
                    // Worked cases: current 0 gives state 1 and a half-close. Current 2 gives
                    // state 3 and a full socket.close(). Current 1 or 3 means this side is already
                    // closed, so state is 0 and nothing happens. The compareAndSet loop retries if
                    // the counter changed between get and set, so racing close calls set bit 0
                    // only once.
                    while (true) {
                        int current = closeState.get();
                        if ((current & 1) != 0) {
                            state = 0;
                            break;
                        }
                        state = current | 1;
                        if (closeState.compareAndSet(current, state)) {
                            break;
                        }
                    }
                    if (state == 0) {
                        acted = false;
                    } else if (state == 3) {
                        socket.close();
                        acted = true;
                    } else if (!socket.isClosed() && !socket.isOutputShutdown()) {
                        // Pending bytes are flushed before the output half is shut down. A socket
                        // whose shutdownOutput throws UnsupportedOperationException falls back to
                        // closing the stream.
                        outputStream.flush();
                        try {
                            socket.shutdownOutput();
                        } catch (UnsupportedOperationException e) {
                            outputStream.close();
                        }
                        acted = true;
                    } else {
                        acted = false;
                    }
                } catch (IOException e) {
                    // An IOException raised after the deadline passed is replaced by
                    // timeoutException(e); otherwise it propagates as is.
                    throw socketTimeout.exitTimedOut() ? socketTimeout.timeoutException(e) : e;
                }
            } catch (Throwable th) {
                // exitTimedOut runs on every failure path, so each enter is paired with an exit.
                socketTimeout.exitTimedOut();
                throw th;
            }
            // A timeout is reported only when close actually did something; a no-op close just
            // exits the timeout.
            if (acted) {
                if (socketTimeout.exitTimedOut()) {
                    throw socketTimeout.timeoutException(null);
                }
            } else {
                socketTimeout.exitTimedOut();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            SocketTimeout socketTimeout = this.timeout;
            socketTimeout.enter();
            socketTimeout.checkDeadline();
            try {
                try {
                    this.socketOutput.flush();
                } catch (IOException e) {
                    throw socketTimeout.exitTimedOut() ? socketTimeout.timeoutException(e) : e;
                }
            } catch (Throwable th) {
                socketTimeout.exitTimedOut();
                throw th;
            }
            if (socketTimeout.exitTimedOut()) {
                throw socketTimeout.timeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) this.sharedState.primary) + ")";
    }

    @Override
    public final void write(long byteCount, Buffer buffer) {
        try {
            // byteCount is checked against buffer.size before any bytes move.
            EmptyStateContent.checkBounds(buffer.size, 0L, byteCount);
            while (byteCount > 0L) {
                SocketTimeout socketTimeout = this.timeout;
                socketTimeout.enter();
                BufferSegment bufferSegment = buffer.head;
                bufferSegment.getClass();
                // Each pass writes from the head segment only, up to its limit. For example,
                // byteCount 10000 with a head holding 8192 bytes writes 8192, pops and recycles
                // that segment, then writes 1808 from the next. The result fits in an int because
                // it never exceeds limit - pos.
                int toWrite = (int) Math.min(byteCount, bufferSegment.limit - bufferSegment.pos);
                socketTimeout.checkDeadline();
                try {
                    try {
                        this.socketOutput.write(bufferSegment.data, bufferSegment.pos, toWrite);
                    } catch (IOException e) {
                        throw socketTimeout.exitTimedOut() ? socketTimeout.timeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    socketTimeout.exitTimedOut();
                    throw th;
                }
                if (socketTimeout.exitTimedOut()) {
                    throw socketTimeout.timeoutException(null);
                }
                // Positions and sizes advance only after the write succeeded and no timeout was
                // reported, so a failed pass leaves the buffer as it was.
                int newPos = bufferSegment.pos += toWrite;
                long written = toWrite;
                byteCount -= written;
                buffer.size -= written;
                if (newPos == bufferSegment.limit) {
                    buffer.head = bufferSegment.pop();
                    SegmentPool.recycle(bufferSegment);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
