/*
 * Base for byte sources that wrap another ByteSource2 and forward close and timeout to it. The
 * delegate must not be null.
 */
package ixrarex.payment;

import java.io.IOException;

public abstract class DelegatingSource implements ByteSource2 {

    public final ByteSource2 delegate;

    public DelegatingSource(ByteSource2 source) {
        ParamChecks.checkParameterNotNull(source, "delegate");
        this.delegate = source;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Puts the concrete subclass name around the delegate's own text.
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
