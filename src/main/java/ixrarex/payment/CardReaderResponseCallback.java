package ixrarex.payment;

/**
 * Ends a card reader search that failed (CardReaderStrategy): the flow is cancelled and the view
 * hears that no reader could be connected, with the search's message.
 */
public class CardReaderResponseCallback implements ResponseCallback4 {
    public final CardReaderStrategy owner;

    public CardReaderResponseCallback(CardReaderStrategy owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response, PaymentMarker navigator, ItemListView view) {
        ReaderResult result = (ReaderResult) response;
        Log2.warn("Card reader search failed: %s (%s)", result.kind, result.message);
        ((InterfaceManager) navigator).cancel();
        view.showStatus(false, result.message);
    }
}
