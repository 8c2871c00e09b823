package ixrarex.payment;

import java.io.IOException;

/**
 * Source Adapter to apply input timeout
 */
public final class TimeoutSource implements ByteSource2 {

    public final AsyncTimeout timeout;
    public final ByteSource2 source;

    @Override
    public long read(Buffer2 sink, long byteCount) {
        long result;
        // enter() runs before the delegate is called, and exit() runs after it returns or throws.
        timeout.enter();
        try {
            try {
                result = source.read(sink, byteCount);
            } catch (IOException e) {
                // When exit() is true, the Throwable returned by newTimeoutException(e) is thrown
                // instead of the IOException.
                throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            timeout.exit();
            throw sneakyThrow(e);
        }
        // A read that completed normally still fails when exit() is true afterwards.
        if (timeout.exit()) throw sneakyThrow(timeout.newTimeoutException(null));
        return result;
    }

    @Override
    public void close() {
        // Closing follows the same rules as reading.
        timeout.enter();
        try {
            try {
                source.close();
            } catch (IOException e) {
                throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            timeout.exit();
            throw sneakyThrow(e);
        }
        if (timeout.exit()) throw sneakyThrow(timeout.newTimeoutException(null));
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    public TimeoutSource(AsyncTimeout timeout, ByteSource2 source) {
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
