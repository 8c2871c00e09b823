package ixrarex.payment;

public abstract class QrOperation extends CashPaymentPresenter<ActivationRequest> {

    public final BitmapCallback2 options;

    public QrOperation(BaseTransactionPresenter.ScreenMode builder, ActivityContext context,
                               NavigationRouter navigationRouter,
                       ActivationRequest transactionRequest,
                       BitmapCallback2 options) {
        super(builder, context, navigationRouter, transactionRequest);
        this.options = options;
    }

    /**
     * Only logs, so a QR operation skips the signature and confirmation step.
     */
    @Override
    public synchronized void startSignatureOrConfirm(boolean confirmed) {
        Log2.info("onUserInformationRequested on Qr operation");
    }

    @Override
    public synchronized void onResult(TransactionData5 session) {
        Log2.info("onTransactionDataReceived on Qr operation");
        // The session is stored on the shared operation holder, where later steps read it.
        this.getController().sessionManager = session;
    }

    /**
     * The confirmed payment's receipt step is done: its result screen opens, as a confirmed cash
     * payment's does (onResult above only keeps the session: the register's answer brings one too).
     */
    public void onStepComplete() {
        super.onResult(getController().sessionManager);
    }

    @Override
    public void execute() {
        // Registers this operation in the holder before doExecute runs, so callbacks during
        // execution find it there.
        this.getController().sessionState = this;
        doExecute();
    }

    /**
     * Subclasses start their specific QR flow here, after registration.
     */
    public abstract void doExecute();
}
