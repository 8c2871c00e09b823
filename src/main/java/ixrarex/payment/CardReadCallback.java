/*
 * Relays card reader events to a transaction callback. onCardRead stores the encrypted card data
 * and read method in the session store. It then either cancels through the reader or marks the
 * transaction to wait for online sending, and finally copies the read result into a
 * CardReadRequest submitted with the refund flag. onStop runs only ActionCallback2 callbacks, and
 * onCancel moves the reader forward and then releases the callback.
 */
package ixrarex.payment;

public class CardReadCallback implements CardReaderListener {
    public final PaymentMarker reader;
    public final TransactionCallback<?> callback;
    public final SessionStore storage;

    @Override
    public void onCardRead(CardReadResult result, boolean refund) {
        storage.putOrRemove(storage.transactionValues, "ReceiveCardData",
                new EncryptedCardData(result.tlv, result.encryptedTrack, result.ksn));

        // A cancelled read still stores its data and still submits a request, which carries the
        // cancelled flag.
        if (result.cancelled) {
            ((InterfaceManager) reader).cancel();
        } else {
            // The refund flag itself is what gets stored as the wait-for-online setting.
            storage.setTransactionWaitForSendOnline(refund);
        }

        storage.putOrRemove(storage.transactionValues, "currentCardMethodKey", result.readMethod);

        CardReadRequest.Builder builder = new CardReadRequest.Builder();
        builder.transactionId = result.transactionId;
        builder.merchantId = result.merchantId;
        builder.terminalId = result.terminalId;
        builder.cardType = result.cardType;
        builder.readMethod = result.readMethod;
        builder.timeout = result.timeout;
        builder.currency = result.currency;
        builder.sessionId = result.sessionId;
        builder.mode = result.mode;
        builder.cancelled = result.cancelled;
        builder.tag = result.tag;
        // The model is converted by CurrencyFormatConverter and cast to CurrencyData; the other
        // fields are copied as they are.
        builder.model = (CurrencyData) new CurrencyFormatConverter().convert(result.model);
        callback.submit(new CardReadRequest(builder), refund);
    }

    public CardReadCallback(PaymentMarker reader, SessionStore storage,
                            TransactionCallback<?> callback) {
        this.reader = reader;
        this.storage = storage;
        this.callback = callback;
    }

    @Override
    public void onStop() {
        // Callbacks of other types ignore the stop event.
        if (callback instanceof ActionCallback2) {
            ((ActionCallback2) callback).execute();
        }
    }

    @Override
    public void onCancel() {
        ((InterfaceManager) reader).moveForward();
        callback.release();
    }
}
