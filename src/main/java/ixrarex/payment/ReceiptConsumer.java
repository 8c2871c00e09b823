package ixrarex.payment;

public final class ReceiptConsumer implements ChainableConsumer {
    public final ActivityController presenter;

    @Override
    public final void accept(Object value) {
        ActivityController presenter = this.presenter;
        // Any value other than a ReceiptResult throws ClassCastException. The result is converted
        // and dispatched as a ReceiptEvent.
        ReceiptResult result = (ReceiptResult) value;
        presenter.bridge.dispatch(new ReceiptEvent(DialogUtils.toResult(result)));
    }

    public ReceiptConsumer(ActivityController presenter) {
        this.presenter = presenter;
    }
}
