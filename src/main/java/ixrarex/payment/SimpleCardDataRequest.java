package ixrarex.payment;

import com.example.dmitry.roamlib.manager.handler.output.CommandRoamResponseHandler;

/**
 * The reader's answer to a simple card read command (CardDataReader). The card's data comes back
 * through the read's response handler, so an accepted command is only logged; a refused one is
 * reported to the listener as unsupported.
 */
public class SimpleCardDataRequest implements CommandRoamResponseHandler {
    public final CardDataListener listener;

    public SimpleCardDataRequest(CardDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        Log2.debug("simpleReadCardData accepted: %s", response);
    }

    @Override
    public void onError(String error) {
        Log2.warn("simpleReadCardData failed: %s", error);
        listener.onUnsupported();
    }
}
