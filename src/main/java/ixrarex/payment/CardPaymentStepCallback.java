package ixrarex.payment;

/**
 * The callback step's callback of a card refund (showCards). The step runs once the refunded
 * operation is stored, and its success is the amount request: the flow's controller answers with
 * its amount (setTimeout with requestId), which runs the refund's result step. TransactionCallbacks2
 * has no amount request of its own, so it is asked as TransactionEventsForwarder, the same
 * listener's fuller rendering, asks it. A failure's text, a repeat and a cancel go to the listener.
 */
public class CardPaymentStepCallback implements ModuleContract<Notification2<?, ?>> {

    public final TransactionCallbacks2 listener;

    public CardPaymentStepCallback(TransactionCallbacks2 listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(Notification2<?, ?> result) {
        if (result.result == AuthResult2.SUCCESSFUL) {
            new TransactionEventsForwarder(listener.presenter).onAmountRequested();
        } else {
            listener.onErrorReact(result.message);
        }
    }

    @Override
    public void onResult(int repeat) {
        listener.onResult(repeat);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }
}
