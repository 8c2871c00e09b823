/*
 * Wraps a pinpad callback and forwards each event unchanged. A cancel first marks the session's
 * transaction as waiting to be sent online, then reaches the delegate, so the delegate already
 * sees the updated state.
 */
package ixrarex.payment;

public class DelegatingSubscriber implements PinpadCallback {
    public final SessionStore state;
    public final PinpadCallback delegate;

    public DelegatingSubscriber(SessionStore state, PinpadCallback delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public void onCancel() {
        state.setTransactionWaitForSendOnline(Boolean.TRUE);
        delegate.onCancel();
    }

    @Override
    public void onCode(int pinpadCode) {
        delegate.onCode(pinpadCode);
    }

    @Override
    public void onData(FlowState msg) {
        delegate.onData(msg);
    }
}
