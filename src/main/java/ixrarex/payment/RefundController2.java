/*
 * Drives a cash refund. execute hands the fiscal printer presenter to startTransaction; onFinish,
 * or a successful FiscalCheckResult with at most one tax system, calls performRefund, which shows
 * a processing dialog, builds the refund flow's second step as the printer processor and
 * subscribes a RefundStatusHandler to the router's operations. processRefund then chooses between
 * the sign screen, the confirm screen and an in-place dialog, or, for a reversal of the last
 * operation, resumes printing from the data stored by setPrintData. That print data lives on the
 * app object (sessionManager), and performRefund must have run before onAction, which uses the
 * processor it creates.
 */
package ixrarex.payment;

import android.content.Intent;

import java.util.List;

import ru.fenvavo.basempos.transaction.SignActivity;
import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.softpos.alfaru.R;

public class RefundController2<ControllerData extends ActivationRequest>
        extends BaseTransactionPresenter<ControllerData>
        implements EventListener4, RefundController.Listener {
    /**
     * Processor built by performRefund from the refund flow's second step; null until then, and
     * onAction feeds print data to it.
     */
    public BaseTaskListener printer;
    /**
     * Built once in the constructor from the data source, the fiscal printer presenter and the
     * CASH payment method.
     */
    public final StepFactory refundFlow;
    /**
     * Starts true; processRefund sets it false on every non-reversal path, and showError passes
     * its current value to RefundController.
     */
    public boolean signRequired;
    /**
     * Device state passed with requestId to the operations' saveReceipt.
     */
    public DeviceState cardData;
    /**
     * Stored on the app object, so resumePrintingFromStore reads whatever was set last; both
     * methods hold this controller's lock.
     */
    public synchronized void setPrintData(TransactionData5 data) {
        activity.getSessionApp().sessionManager = data;
    }
    public FiscalPrinterPresenter fiscalPrinter;

    @Override
    public void onEvent(FiscalCheckResult result) {
        if (result.success) {
            List<TaxSystem> items = result.items;
            // More than one tax system needs a choice, so a dialog is posted to the UI thread;
            // otherwise the only one, or null for none, becomes listener and the refund runs at
            // once. E.g. items [A, B] show the dialog, [A] picks A, and null or [] pick null.
            if (items != null && items.size() > 1) {
                activity.runOnUiThread(new ShowDialogRunnable(this, result));
            } else {
                List<TaxSystem> user2 = result.items;
                listener = user2 != null && !user2.isEmpty() ? user2.get(0) : null;
                performRefund();
            }
        } else {
            SlipPrinter printerPresenter = this.fiscalPrinter;
            // A failed check shows a ClickAction whose callback finishes the activity; the refund
            // does not start.
            new ClickAction(printerPresenter.getActivity(), false, this::finishActivity).show();
        }
    }
    @Override
    public void performRefund() {
        ActivityContext host = this.activity;
        host.showProcessingDialog(
                host.getString(R.string.cash_refund_flow_controller_perform_callback),
                this.activity.getString(R.string.cash_refund_flow_controller_execute_operation));
        // printer is assigned here; onAction and resumePrintingFromStore rely on it, so they must
        // not run before this method.
        StepFactory.Step step = refundFlow.createSecondStep();
        printer = step.createProcessor(new RefreshTask(this));
        router.getOperations().subscribe(new RefundStatusHandler(this));
    }
    public void showError(String message, ResponseCode responseCode) {
        // Codes that ExternalErrorChecker handles stop here. Reversal of last shows a receipt error
        // instead. A network error gets a fixed text, and a null message falls back to a default.
        if (new ExternalErrorChecker(activity).check(responseCode)) {
            return;
        }
        if (transaction == CardOperationType.REVERSAL_OF_LAST) {
            showReceiptError(activity);
            return;
        }
        // The error dialog goes through RefundController, which also receives signRequired and
        // this controller in both listener roles.
        RefundController sc = new RefundController(activity, message, responseCode, signRequired, this, this);
        if (responseCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            sc.activity.runOnUiThread(
                    new ErrorDialogTask(
                            sc,
                            sc.activity.getResources().getString(R.string.error_network_connection)));
        } else {
            if (message == null) {
                message = sc.activity.getResources().getString(R.string.wrong_api_called);
            }
            sc.activity.runOnUiThread(new ErrorDialogTask(sc, message));
        }
    }
    /**
     * Replays the stored print data through onAction, as processRefund does for a reversal of the
     * last operation.
     */
    public synchronized void resumePrintingFromStore() {
        onAction(activity.getSessionApp().sessionManager);
    }
    @Override
    public void onAction(TransactionData5 data) {
        Log2.debug("continuePrinting");
        printer.process(data);
    }
    /**
     * normal selects the signature path when signing is enabled, and is also the marker passed on
     * as "" (true) or null (false); the whole choice holds this controller's lock.
     */
    public void processRefund(boolean normal) {
        synchronized (this) {
            if (this.transaction != CardOperationType.REVERSAL_OF_LAST) {
                this.signRequired = false;
                // Checks run in order: signing (normal and signEnabled) first, then the confirm
                // screen when PaymentUtils.isEnabled, else an in-place dialog plus a processing
                // dialog. E.g. normal false with the confirm screen enabled opens ConfirmActivity
                // with a null SignatureKey.
                if (normal && this.activity.getSessionApp().getAppConfig().signEnabled) {
                    Intent intent = new Intent(this.activity, SignActivity.class);
                    intent.putExtra("TransactionType", CardOperationType.REFUND);
                    this.activity.openActivity(intent);
                } else if (PaymentUtils.isEnabled(this.activity.getSessionApp())) {
                    Intent intent2 = new Intent(this.activity, ConfirmActivity.class);
                    intent2.putExtra("SignatureKey", normal?"" :null);
                    intent2.putExtra("TransactionType", CardOperationType.REFUND);
                    this.activity.openActivity(intent2);
                } else {
                    // The in-place path passes the same ""/null marker that the confirm screen
                    // gets as SignatureKey, then shows the confirm processing dialog.
                    showDialog(normal?"" :null, null, null);
                    ActivityContext host = this.activity;
                    host.showProcessingDialog(
                            host.getString(R.string.confirm_operation_dialog_title),
                            this.activity.getString(R.string.confirm_activity_executing_operation));
                }
            } else {
                // A reversal of the last operation skips signing and confirmation and resumes
                // printing from the stored data; signRequired is left unchanged.
                resumePrintingFromStore();
            }
        }
    }
    @Override
    public void execute() {
        startTransaction(fiscalPrinter, this, false);
    }
    /**
     * With no fiscal module startTransaction goes straight here: the refund runs at once, as the
     * other cash presenters' onFinish start their operations.
     */
    @Override
    public void onFinish() {
        performRefund();
    }
    public PaymentMethod getPaymentMethod() {
        return PaymentMethod.CASH;
    }
    public void saveReceipt() {
        router.getOperations().saveReceipt(cardData, requestId, TransactionMode.GENERAL);
    }
    public RefundController2(ActivityContext context, NavigationRouter router, ControllerData data) {
        super(context, router, data);
        // The transaction starts as REFUND; showError and processRefund compare it with
        // REVERSAL_OF_LAST.
        this.transaction = CardOperationType.REFUND;
        // fiscalPrinter is created before refundFlow because the refund flow's construction takes
        // it.
        this.fiscalPrinter = new FiscalPrinterPresenter(router, new DataSupplier(this));
        this.signRequired = true;
        this.refundFlow = new StepFactory(new ReceiptDataProvider(dataSource), this.fiscalPrinter, new DataSupplier(this), getPaymentMethod());
    }
}
