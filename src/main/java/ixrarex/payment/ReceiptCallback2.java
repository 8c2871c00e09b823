/*
 * Event listener that, on each ApiResult2 event, asks the app context for card readers. It hands
 * over a CardReaderStrategy built from the four stored collaborators and does not read the event
 * itself.
 */
package ixrarex.payment;

public class ReceiptCallback2 implements EventListener3<ApiResult2> {

    public final DeviceEventHandler source;
    public final AppContext repository;
    public final SessionStore settings;
    public final PaymentMarker logger;

    public ReceiptCallback2(DeviceEventHandler source, AppContext repository, SessionStore settings, PaymentMarker logger) {
        this.source = source;
        this.repository = repository;
        this.settings = settings;
        this.logger = logger;
    }

    @Override
    public void onEvent(ApiResult2 event) {
        repository.getCardReaders(new CardReaderStrategy(source, repository, settings, logger));
    }
}
