/*
 * Base for ByteSource2 decorators. It requires a non-null delegate and forwards timeout to it.
 * toString shows the subclass name around the delegate, as in Name(delegate).
 */
package ixrarex.payment;

public abstract class ForwardingWrapper implements ByteSource2 {
    public final ByteSource2 delegate;

    public ForwardingWrapper(ByteSource2 delegate) {
        ParamChecks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '(' + delegate + ')';
    }
}
