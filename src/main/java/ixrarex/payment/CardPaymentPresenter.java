/*
 * Drives a card cancellation. execute starts a transaction through the fiscal printer, and the
 * fiscal-check event picks a tax system. cancelPayment then builds the first processing step and
 * asks the payment view for card data. activeOperation holds the processor made from that step,
 * and onAction forwards later receipt data to it, so cancelPayment must run before onAction.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CardPaymentPresenter extends BaseTransactionPresenter<ReversalTransactionRequest> implements EventListener4 {
    public final PaymentMethod cardMode = PaymentMethod.CARD;
    public final FiscalPrinterPresenter printer;
    public DeviceState cardReader;

    public BaseTaskListener activeOperation;

    @Override
    public void onEvent(FiscalCheckResult event) {
        if (event.success) {
            List<TaxSystem> variants = event.items;
            // With two or more tax systems the user must choose, so a dialog is posted to the UI
            // thread. With zero or one, the variant is stored in listener (null when the list is
            // null or empty) and the cancellation goes on.
            if (variants != null && variants.size() > 1) {
                activity.runOnUiThread(new ShowDialogRunnable2(this, event));
            } else {
                listener = variants != null && !variants.isEmpty() ? variants.get(0) : null;
                cancelPayment();
            }
        } else {
            // A failed check opens a RepeatDialog with finishActivity and cancelPayment as its two
            // callbacks.
            SlipPrinter slipPrinter = this.printer;
            new RepeatDialog(
                    slipPrinter.getActivity(),
                    false,
                    this::finishActivity,
                    this::cancelPayment
            ).show();
        }
    }

    public void showError(String str, ResponseCode errorCodeEnum) {

        // Codes the checker handles itself end here, with no dialog.
        if (new ExternalErrorChecker(activity).check(errorCodeEnum)) {
            return;
        }
        // The PendingAction keeps the caller's original text, and only the dialog below gets the
        // replaced message. For NETWORK_CONNECTION_ERROR that is the network string even when str
        // is set.
        PendingAction pendingAction = new PendingAction(activity, str, errorCodeEnum, new ResetRunnable(this));
        if (errorCodeEnum == ResponseCode.NETWORK_CONNECTION_ERROR) {
            str = pendingAction.scheduler.getResources().getString(R.string.error_network_connection);
        } else if (str == null) {
            str = pendingAction.scheduler.getResources().getString(R.string.wrong_api_called);
        }

        pendingAction.scheduler.runOnUiThread(new ErrorDialogTask4(pendingAction, str));

    }

    public synchronized void restoreState() {
        activity.pendingDialog = activity.progressDialog;

        activity.getSessionApp().sessionState.onAction(activity.getSessionApp().sessionManager);
    }

    public CardPaymentPresenter(final ActivityContext appActivity, NavigationRouter configuration, ReversalTransactionRequest request) {
        super(appActivity, configuration, request);
        printer = new FiscalPrinterPresenter(configuration, new FieldSupplier10(this));
    }

    @Override
    public void onAction(TransactionData5 arg) {
        Log2.log("continuePrinting");
        activeOperation.process(arg);
    }

    @Override
    public void execute() {
        router.reset();
        startTransaction(printer, this, true);
    }

    @Override
    public void onFinish() {
        cancelPayment();
    }

    public final void cancelPayment() {
        transaction = CardOperationType.CANCEL;
        StepFactory.Step firstStep = new StepFactory(
                new ReceiptDataProvider(this.dataSource),
                printer,
                new FieldSupplier10(CardPaymentPresenter.this),
                cardMode).createFirstStep();

        final UnknownResultTask unknownResultTask = new UnknownResultTask(CardPaymentPresenter.this);
        // Stored so that onAction can pass receipt data to this processor.
        CardPaymentPresenter.this.activeOperation = firstStep.createProcessor(unknownResultTask);

        final ProcessCallback2 processCallback = new ProcessCallback2(CardPaymentPresenter.this);
        CardPaymentPresenter.this.activity.showProcessingDialog(
                CardPaymentPresenter.this.activity.getString(R.string.performing_cancellation),
                CardPaymentPresenter.this.activity.getString(R.string.payment_activity_processing_dialog_body));

        // The router is reset again here, as in execute, before the payment view is asked to show
        // card info.
        router.reset();
        router.getPaymentView().showCardInfo(processCallback);
    }
}
