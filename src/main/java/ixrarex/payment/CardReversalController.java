/*
 * Drives a card reversal. execute resets the router and stops reader search. onConnectionStart
 * starts the fiscal check, and beginTransaction is called by a successful check, by a retry after
 * a failed check, or by onFinish. That method forces the CANCEL type, builds the first step's
 * processor and routes reader events back here through a forwarder. Errors that
 * ExternalErrorChecker does not claim run the error step on the failed session, and a completed
 * transaction shows a confirmation step.
 */
package ixrarex.payment;

import java.util.Objects;

public class CardReversalController extends CardTransactionFlowController2<TransactionData2> {

    /**
     * Built over the router and this controller; it is the printer passed to startTransaction and
     * the source of the activity for the retry dialog.
     */
    public final FiscalPrinterPresenter fiscalController;
    /** The processor of the operation step its failure dialog subscribes to (ErrorDialogTask3). */
    public BaseTaskListener subscription;

    public CardReversalController(
            BaseTransactionPresenter.ScreenMode builder,
            ActivityContext activity,
            NavigationRouter router,
            TransactionData2 intent
    ) {
        super(builder, activity, router, intent);
        // Every later call to beginTransaction passes this field, so the intent's type set here is
        // the one it checks.
        this.transaction = intent.transactionType;
        this.fiscalController = new FiscalPrinterPresenter(router, new FieldSupplier10(this));
    }

    private void beginTransaction(CardOperationType type) {
        Log2.info("startTransaction");
        showSearchSavedDevicesDialog();
        // Only ordinal 5 is accepted. Any other type throws, after the saved-devices dialog has already
        // run.
        if (type.ordinal() != 5) {
            throw new UnsupportedOperationException("Unsupported transaction type");
        }
        transaction = CardOperationType.CANCEL;
        // The processor built here is kept in transactionProcessor, which onError later replaces.
        StepFactory.Step scheduler = operationFactory.createFirstStep();
        CardPresenterTask task = new CardPresenterTask(this, PrintErrorType.UNKNOWN);
        transactionProcessor = scheduler.createProcessor(task);
        TransactionEventsForwarder callback = new TransactionEventsForwarder(this);
        router.readerManager().setListener(callback);
    }

    @Override
    public FlowType getFlowType() {
        return FlowType.CARD_REVERSAL_FLOW_CONTROLLER;
    }

    @Override
    public void execute() {
        Log2.info("start");
        router.reset();
        router.readerManager().stopSearch();
        super.execute();
    }

    @Override
    public void onEvent(FiscalCheckResult status) {
        Log2.info("onFiscalStatusReceived");
        if (status.success) {
            beginTransaction(transaction);
            return;
        }
        SlipPrinter printer = this.fiscalController;
        // Cancelling the retry dialog finishes the activity; continuing starts the transaction
        // even though the fiscal check failed.
        Runnable onCancel = this::finishActivity;
        Runnable onContinue = () -> beginTransaction(transaction);
        new RepeatDialog(printer.getActivity(), false, onCancel, onContinue).show();
    }

    @Override
    public void onConnectionStart() {
        Log2.info("startAction");
        startTransaction(fiscalController, this, true);
    }

    @Override
    public void onFinish() {
        Log2.info("startTransactionAfterCheckingFiscalModule");
        beginTransaction(transaction);
    }

    @Override
    public void onError(PaymentError error, SessionError info) {
        Log2.error("onError");
        // A null error skips the external check; an error whose category the checker accepts ends
        // handling here, with no error step.
        if (error != null && new ExternalErrorChecker(activity).check(error.category)) {
            return;
        }

        String message = DialogUtils.errorMessageFor(error, info);
        // The message is built before this check, but the step below reads info.session, so a null
        // info throws NullPointerException here.
        Objects.requireNonNull(info);
        ErrorDialogTask3 task = new ErrorDialogTask3(this, message, error);
        // The decline step prints the failed session's slip, then shows the error dialog; it
        // replaces the stored transactionProcessor.
        transactionProcessor = operationFactory.errorStep().createProcessor(task);
        transactionProcessor.process(info.session);
    }

    @Override
    public synchronized void onUserInformationRequested(boolean bySimplePayment) {
        Log2.debug("onUserInformationRequested finished 'cause transaction has CANCEL type");
    }

    @Override
    public synchronized void onTransactionCompleted() {
        Log2.info("onTransactionCompleted");

        // The confirmation step gets a command carrying the current transaction type and card
        // data, and its answer goes to ConfirmStepCallback.
        ReaderStatus status = ReaderStatus.CARD_TRANSACTION_PROCESSING_CONFIRMED;
        ReaderCommand.Builder builder = new ReaderCommand.Builder();

        builder.transactionType = transaction;
        builder.cardBrand = cardData;

        SimpleFragment fragment = DialogUtils.createCardStepHandler(
                status,
                builder.build(),
                new ConfirmStepCallback(this)
        );

        sendRequest(activity, fragment);
    }

    @Override
    public synchronized void onTransactionDataReceived(TransactionData5 session) {
        // Received session data is stored on the application's session holder, replacing any
        // earlier one.
        activity.getSessionApp().sessionManager = session;
    }
}
