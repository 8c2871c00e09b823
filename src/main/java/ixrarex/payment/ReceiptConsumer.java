package ixrarex.payment;

public final class ReceiptConsumer implements ChainableConsumer {
    public final ExternalAppBridge presenter;

    @Override
    public final void accept(Object value) {
        ExternalAppBridge presenter = this.presenter;
        // Any value other than an ErrorDetail throws ClassCastException. The result is converted
        // and dispatched as a LinkedRequest.
        ErrorDetail result = (ErrorDetail) value;
        presenter.bridge.sendResponse(new LinkedRequest(DialogUtils.toResult(result)));
    }

    public ReceiptConsumer(ExternalAppBridge presenter) {
        this.presenter = presenter;
    }
}
