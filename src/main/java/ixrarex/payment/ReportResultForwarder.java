/*
 * Listener that forwards each event's payload, as a string, to the card reader controller's
 * connecting-device display.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ReportResultForwarder implements Listener4 {
    public final CardReaderController service;

    @Override
    public final void onEvent(Event2 event2) {
        Objects.requireNonNull(this.service);
        // The payload must be a String or null; any other type fails the cast.
        this.service.showConnectingDevice((String) event2.payload);
    }

    public ReportResultForwarder(CardReaderController cardReaderController) {
        this.service = cardReaderController;
    }
}
