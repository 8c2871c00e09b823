/*
 * Sends a report of operations by e-mail. It accepts only EmailReceiptCallback listeners. For each
 * added request, it reads the target address from the session values, builds the operations
 * payload through the kernel and sends a SendOperationsRequest. The reply goes to a
 * CardResultHandler, with the kernel's executor passed along with it.
 */
package ixrarex.payment;

public class EmailReceiptHandler implements PaymentListener3 {

    public final TransactionController host;
    public final SessionStore settings;


    public EmailReceiptHandler(TransactionController host, SessionStore settings) {
        this.host = host;
        this.settings = settings;
    }

    @Override
    public boolean isEmpty() {
        // Always reports itself empty.
        return true;
    }

    /**
     * Accepts only the e-mail report's listener (an EmailReceiptCallback).
     */
    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof EmailReceiptCallback;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The request must be a CardView, or the cast throws ClassCastException; the request is
        // kept only so the result can go back to it.
        CardView operationsRequest = (CardView) request;

        String email = (String) settings.sessionValues.get("emailToSendTransactions");

        // The operations request is built fresh from the settings on each call, so it reflects the
        // current session values.
        BuiltConfig paymentInfo = new OperationsRequestFactory(settings).buildRequest();
        KernelAdapter kernel = (KernelAdapter) host.kernelAdapter;

        ReaderSettings senderInfo = new ReaderSettings(email, kernel.createPayload(paymentInfo));

        PaymentComponent op = (PaymentComponent) kernel.component;
        // The reply is read as an EmptyResponse because no result body is expected; the outcome
        // reaches the CardResultHandler.
        RequestManager.instance.send(new SendOperationsRequest(senderInfo, op.settings), EmptyResponse.class,
                new OperationsEmailCallback(new ServiceLocator<>(new CardResultHandler(operationsRequest), kernel.executor)));
    }
}
