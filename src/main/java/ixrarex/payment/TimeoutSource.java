package ixrarex.payment;

import java.io.IOException;

/**
 * Source Adapter to apply input timeout
 */
public final class TimeoutSource implements ByteSource2 {

    public final ah1 timeout;
    public final ByteSource2 source;

    @Override
    public long read(Buffer2 sink, long byteCount) {
        long result;
        // i() runs before the delegate is called, and j() runs after it returns or throws.
        timeout.i();
        try {
            try {
                result = source.read(sink, byteCount);
            } catch (IOException e) {
                // When j() is true, the Throwable returned by k(e) is thrown instead of the
                // IOException.
                throw timeout.j() ? timeout.k(e) : e;
            }
        } catch (Throwable e) {
            timeout.j();
            throw sneakyThrow(e);
        }
        // A read that completed normally still fails when j() is true afterwards.
        if (timeout.j()) throw sneakyThrow(timeout.k(null));
        return result;
    }

    @Override
    public void close() {
        // Closing follows the same rules as reading.
        timeout.i();
        try {
            try {
                source.close();
            } catch (IOException e) {
                throw timeout.j() ? timeout.k(e) : e;
            }
        } catch (Throwable e) {
            timeout.j();
            throw sneakyThrow(e);
        }
        if (timeout.j()) throw sneakyThrow(timeout.k(null));
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    public TimeoutSource(ah1 timeout, ByteSource2 source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.source(" + source + ')';
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
