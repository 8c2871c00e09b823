/*
 * Drives a card payment cancellation. execute registers the presenter as the session state and
 * calls cancelPayment, which builds the operation step, keeps its processor in printJob and shows
 * the processing dialog. On resume, onAction either hands the session to printJob or, with
 * printing disabled, reports completion to the result handler. A fiscal check result leads back
 * into cancelPayment, through a selection dialog when several items return, or through a repeat
 * dialog on failure.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class CancelPaymentPresenter extends BaseTransactionPresenter<PaymentScreenData> implements
        EventListener4 {
    public final FiscalPrinterPresenter cancelFlow;
    public final PaymentMethod paymentMethod = PaymentMethod.CARD;
    public BaseTaskListener printJob;

    public CancelPaymentPresenter(ActivityContext activity,
            NavigationRouter router, PaymentScreenData data) {
        super(activity, router, data);
        cancelFlow = new FiscalPrinterPresenter(router, new BoundSupplier(this));
    }

    @Override
    public void execute() {
        router.prepare();
        activity.getSessionApp().sessionState = this;
        cancelPayment();
    }

    public synchronized void resume() {
        onAction(activity.getSessionApp().sessionManager);
    }

    @Override
    public void onAction(TransactionData5 session) {
        Log2.debug("continuePrinting");
        // printJob is set only by cancelPayment, so this needs cancelPayment to have run first;
        // before that printJob is null.
        if (getController().getAppConfig().enablePrint) {
            printJob.process(session);
        } else {
            data.resultHandler.onFinished();
        }
    }

    public final void cancelPayment() {
        transaction = CardOperationType.CANCEL;
        StepFactory.Step transactionFlow = new StepFactory(
                new ReceiptDataProvider(dataSource),
                cancelFlow,
                new BoundSupplier(this),
                paymentMethod)
                .operationStep();
        // The processor is kept so that a later onAction can pass the session to it.
        printJob = transactionFlow.createProcessor(new FlushRunnable(this));

        TransactionUiCallbacks callbacks = new TransactionUiCallbacks(this);
        activity.showProcessingDialog(activity.getString(R.string.performing_cancellation),
                activity.getString(R.string.payment_activity_processing_dialog_body));
        router.prepare();
        router.getPaymentView().showPaymentDetails(callbacks);
    }

    @Override
    public void onEvent(FiscalCheckResult event) {
        if (event.success) {
            // Several items need a user choice on the UI thread; otherwise the single item, or
            // null when there is none, becomes the listener and cancellation starts again.
            if (event.items != null && event.items.size() > 1) {
                activity.runOnUiThread(new ShowDialogTask2(this, event));
            } else {
                listener = event.items != null && !event.items.isEmpty() ? event.items.get(0) : null;
                cancelPayment();
            }
        } else {
            // On failure the dialog is given finishActivity and a retry of cancelPayment as its
            // two actions.
            SlipPrinter printJob = cancelFlow;
            Runnable onReceiptCancelledAction = this::finishActivity;
            Runnable onSuccessAction = this::cancelPayment;
            new RepeatDialog(
                    printJob.getActivity(),
                    false,
                    onReceiptCancelledAction,
                    onSuccessAction)
                    .show();
        }
    }

    @Override
    public void onFinish() {
    }

}
