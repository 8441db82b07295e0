/*
 * Coordinates one HTTP request/response exchange between its Owner call and a codec. Reading
 * headers or a body goes through the codec, and any IOException is first recorded with
 * trackFailure and then rethrown. finishExchange reports completion to the owner through
 * messageDone with flags picked by a bit mask. newWebSocketStreams takes the exchange over for
 * streaming after checking the owner's state flags under its lock. The instance methods cast
 * connection and codec to Owner and HttpCodec, so they fit only objects built by the
 * Owner/RouteFinder/HttpCodec constructor.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;

public final class HttpExchange {
    public final Object connection;
    public boolean canceled;
    public Object codec;
    public Object pending;

    public HttpExchange(ExchangeSource source, ExchangeState state, ResultListener resultListener) {
        this.connection = source;
        this.pending = state;
        this.codec = resultListener;
        this.canceled = true;
    }

    public HttpExchange(Owner owner, RouteFinder finder, HttpCodec httpCodec) {
        finder.getClass();
        this.connection = owner;
        this.pending = finder;
        this.codec = httpCodec;
    }

    public HttpExchange() {
        this.connection = new Object();
        this.pending = new ArrayList<>();
        this.codec = new ArrayList<>();
        this.canceled = true;
    }

    public static IOException finishExchange(HttpExchange exchange, boolean responseDone, IOException ioException, int mask) {
        // A clear bit 4 enables the first flag pair and a clear bit 8 the second; e.g. mask 4 with
        // responseDone true yields messageDone(e, false, false, false, true, ioException).
        boolean isToRoute = (mask & 4) == 0;
        boolean isToConnection = (mask & 8) == 0;
        if (ioException != null) {
            exchange.trackFailure(ioException);
        }
        if (isToConnection) {
            CallListener listener = ((Owner) exchange.connection).eventListener;
            if (ioException != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        if (isToRoute) {
            CallListener listener = ((Owner) exchange.connection).eventListener;
            if (ioException != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        return ((Owner) exchange.connection).messageDone(exchange, isToConnection && !responseDone, isToRoute && !responseDone, isToRoute && responseDone, isToConnection && responseDone, ioException);
    }

    public PooledConnection getConnection() {
        ConnectionCarrier carrier = ((HttpCodec) this.codec).getCarrier();
        // Only a PooledConnection carrier counts as a connection; any other carrier ends in the
        // error below.
        PooledConnection realConnection = carrier instanceof PooledConnection ? (PooledConnection) carrier : null;
        if (realConnection != null) {
            return realConnection;
        }
        CoroutineErrors.error("no connection for CONNECT tunnels");
        return null;
    }

    public ResponseBodyImpl openResponseBody(HttpResponse response) throws IOException {
        long length;
        try {
            String ctype = HttpResponse.header("Content-Type", response);
            length = ((HttpCodec) this.codec).reportedContentLength(response);
            ByteSource source = ((HttpCodec) this.codec).openResponseBodySource(response);
            // The body source is wrapped with this exchange and the reported length, so reads on
            // the body go through ResponseBodySource.
            ResponseBodySource wrapper = new ResponseBodySource(this, source, length, false);
            return new ResponseBodyImpl(ctype, length, new BufferedSourceImpl(wrapper));
        } catch (IOException e) {
            ((Owner) this.connection).eventListener.getClass();
            trackFailure(e);
            throw e;
        }
    }

    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        ResponseBuilder readResponseHeaders;
        try {
            readResponseHeaders = ((HttpCodec) this.codec).readResponseHeaders(expectContinue);
            if (readResponseHeaders != null) {
                // Ties the builder to this exchange; a null builder is returned unchanged.
                readResponseHeaders.exchange = this;
                return readResponseHeaders;
            }
            return readResponseHeaders;
        } catch (IOException e) {
            ((Owner) this.connection).eventListener.getClass();
            trackFailure(e);
            throw e;
        }
    }

    public void trackFailure(IOException e) {
        // Marks the exchange and passes the failure to the codec's carrier together with the
        // owning call.
        this.canceled = true;
        ((HttpCodec) this.codec).getCarrier().trackFailure((Owner) this.connection, e);
    }

    public WebSocketStreams newWebSocketStreams() throws SocketException {
        Owner owner = (Owner) this.connection;
        // Only one takeover is allowed: timeoutEarlyExit is set on the first call, and any later
        // call fails the check.
        if (owner.timeoutEarlyExit) {
            CoroutineErrors.error("Check failed.");
            return null;
        } else {
            owner.timeoutEarlyExit = true;
            owner.timeout.exit();
            synchronized (owner) {
                if (owner.currentExchange == null) {
                    throw new IllegalStateException("Check failed.");
                } else if (!(owner.requestActive || owner.responseActive)) {
                    if (owner.closed) {
                        throw new IllegalStateException("Check failed.");
                    } else if (owner.acceptingExchanges) {
                        owner.acceptingExchanges = false;
                        owner.requestActive = true;
                        owner.responseActive = true;
                    } else {
                        throw new IllegalStateException("Check failed.");
                    }
                } else {
                    throw new IllegalStateException("Check failed.");
                }
            }
            ConnectionCarrier carrier = ((HttpCodec) this.codec).getCarrier();
            carrier.getClass();
            PooledConnection rawSocket = (PooledConnection) carrier;
            // A timeout of 0 makes socket reads block without limit, and noNewExchanges keeps the
            // connection from carrying further exchanges.
            rawSocket.socket.setSoTimeout(0);
            rawSocket.noNewExchanges();
            return new WebSocketStreams(this);
        }
    }
}
