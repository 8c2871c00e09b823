/*
 * Presents the QR payment screen. Showing a code stores its content in the session's transaction
 * values under a fixed key, then has the view display it with the mapped format. Each reader
 * update records the operation id and status in the session store before the view receives it.
 */
package ixrarex.payment;

/**
 * Presenter of payment by Qr screen
 */
public class QrPaymentPresenter extends BasePresenter<CardReaderCallback>
        implements QrPaymentListener {

    public final StatusUpdater statusUpdater;

    public QrPaymentPresenter(CardReaderCallback view, SessionStore sessionState, PaymentMarker paymentInteractor) {
        super(view, sessionState, paymentInteractor);
        statusUpdater = new StatusUpdater(sessionState, view);
    }



    @Override
    public void showQrCode(String qrUrl, PayloadFormat qrFormat) {
        SessionStore sessionStore = this.sessionStore;
        sessionStore.putOrRemove(sessionStore.transactionValues, "transactionPaymentQrCodeContent", qrUrl);
        view.displayQrCode(qrUrl, (QrCodeFormat) new QrFormatMapper().map(qrFormat));
    }

    @Override
    public void onUpdate(TransactionData5 readerData) {
        StatusUpdater statusUpdater = this.statusUpdater;
        statusUpdater.store.setOperationId(readerData.operationId);
        statusUpdater.store.setOperationStatus(readerData.operationStatus);
        statusUpdater.view.onUpdate(readerData);
    }

}
