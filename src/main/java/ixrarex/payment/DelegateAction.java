/*
 * AbortInfo whose run only calls abort on the AbortHandler it was given at construction.
 */
package ixrarex.payment;

public final class DelegateAction implements AbortInfo {
    public final AbortHandler delegate;

    public DelegateAction(AbortHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        delegate.abort();
    }
}
