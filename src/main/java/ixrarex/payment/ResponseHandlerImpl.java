package ixrarex.payment;

/**
 * Ends a transaction set-up whose answer says the connection is lost (TransactionResultHandler2),
 * as a failed reader search ends (CardReaderResponseCallback): the flow is cancelled and the view
 * hears the answer's message.
 */
public class ResponseHandlerImpl implements ResponseCallback4 {
    public final ModuleRegistry dataStore;

    public ResponseHandlerImpl(ModuleRegistry dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void onResult(Object response, PaymentMarker navigator, ItemListView view) {
        ReaderResult result = (ReaderResult) response;
        Log2.warn("Transaction set-up failed: %s (%s)", result.kind, result.message);
        ((InterfaceManager) navigator).cancel();
        view.showStatus(false, result.message);
    }
}
