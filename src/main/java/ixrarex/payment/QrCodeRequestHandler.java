/*
 * Publishes a QR-code StatusInfo carrying the host presenter's transaction ID to the router's
 * status sink for every event, ignoring the event's content.
 */
package ixrarex.payment;

public class QrCodeRequestHandler implements EventHandler {
    public final TransactionEventListener2 host;

    public QrCodeRequestHandler(TransactionEventListener2 host) {
        this.host = host;
    }

    @Override
    public void handle(Event event) {
        host.presenter.router.getStatusSink().publish(new StatusInfo(BarcodeType.QRCODE, host.presenter.transactionId));
    }
}
