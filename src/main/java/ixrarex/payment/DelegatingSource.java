package ixrarex.payment;

import java.io.IOException;

/**
 * Passes close and timeout through to a wrapped source, which must not be null.
 */
public abstract class DelegatingSource implements ByteSource {

    public final ByteSource delegate;

    public DelegatingSource(ByteSource source) {
        ParamChecks.checkParameterNotNull(source, "delegate");
        this.delegate = source;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public SourceTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
