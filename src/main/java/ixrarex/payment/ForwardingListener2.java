/*
 * A Callback10 that, when finished, tells the held TransactionView to show progress.
 */
package ixrarex.payment;

public class ForwardingListener2 implements Callback10 {
    public final TransactionView delegate;

    @Override
    public void onFinished() {
        this.delegate.showProgress();
    }

    public ForwardingListener2(TransactionView delegate) {
        this.delegate = delegate;
    }
}
