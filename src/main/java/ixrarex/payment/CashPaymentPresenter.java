/*
 * Drives a cash payment through its screens: execute starts the transaction through the fiscal
 * printer presenter, and onEvent takes the fiscal check result and either shows a dialog for
 * several tax systems or calls onFinish. onFinish moves to the cash payment screen and builds
 * paymentFlow from the dispatcher's second step. onResult stores the session on the controller,
 * opens the result screen and hands the session to paymentFlow. startSignatureOrConfirm picks a
 * signature screen, a confirmation screen or an in-place dialog, and finishTransaction acts on the
 * stored session's operation category. onFinish must run before onResult or onAction, because only
 * it sets paymentFlow.
 */
package ixrarex.payment;

import android.content.Intent;

import java.util.List;

import ru.fenvavo.basempos.transaction.SignActivity;
import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.softpos.alfaru.R;

public class CashPaymentPresenter<ControllerData extends ActivationRequest> extends BaseTransactionPresenter<ControllerData>
        implements EventListener4 {
    public final StepFactory dispatcher;
    public BaseTaskListener paymentFlow;
    public FiscalPrinterPresenter flowHandler;

    public CashPaymentPresenter(BaseTransactionPresenter.ScreenMode screenMode, ActivityContext activity, NavigationRouter router, ControllerData controller) {
        super(activity, router, controller);
        // The operation is fixed to a payment, and startSignatureOrConfirm and finishTransaction
        // compare categories against it.
        transaction = CardOperationType.PAYMENT;

        // flowHandler is built first because the dispatcher below takes it as an argument.
        flowHandler = new FiscalPrinterPresenter(router, new ValueSupplier7(this));
        this.screenMode = screenMode;
        dispatcher = new StepFactory(new ReceiptDataProvider(dataSource), flowHandler,
                new ValueSupplier7(this), getPaymentType());
    }

    public synchronized void startSignatureOrConfirm(boolean requestSignature) {
        OperationCategory transactionType = OperationCategory.of(transaction);
        // Cancel and reversal-of-last skip signature and confirmation and go straight to
        // finishTransaction.
        if (transactionType == OperationCategory.CANCEL || transactionType == OperationCategory.REVERSAL_OF_LAST) {
            finishTransaction();
            return;
        }

        // The signature screen opens only when a signature was asked for and is enabled in app
        // config; otherwise the confirmation screen opens if PaymentUtils allows it, else a dialog
        // is shown over the current screen.
        if (requestSignature && getController().getAppConfig().signEnabled) {
            Intent intent = new Intent(activity, SignActivity.class);
            launchResultActivity(intent, transactionType);
        } else if (PaymentUtils.isEnabled(getController())) {
            Intent intent = new Intent(activity, ConfirmActivity.class);
            // The extra is non-null only when a signature was requested.
            intent.putExtra("SignatureKey", requestSignature ? "" : null);
            launchResultActivity(intent, transactionType);
        } else {
            // showDialog gets the same null or non-null signal, and a processing dialog is shown
            // alongside it.
            showDialog(requestSignature ? "" : null, null, null);
            activity.showProcessingDialog(activity.getString(R.string.confirm_operation_dialog_title),
                    activity.getString(R.string.confirm_activity_executing_operation));
        }
    }

    @Override
    public void onEvent(FiscalCheckResult jo) {
        if (jo.success) {
            List<TaxSystem> e = jo.items;
            // More than one tax system needs a dialog on the UI thread, and onFinish is not called
            // from here.
            if (e != null && e.size() > 1) {
                activity.runOnUiThread(new ShowDialogRunnable2(this, jo));
                return;
            }

            List<TaxSystem> e2 = jo.items;
            // A single tax system becomes listener, and a null or empty list leaves listener null;
            // both cases go on to onFinish.
            listener = e2 != null && !e2.isEmpty() ? e2.get(0) : null;
            onFinish();
            return;
        }

        // A failed fiscal check shows the fiscal printer error; closing it finishes the activity.
        Runnable runnable = this::finishActivity;
        new ClickAction(flowHandler.getActivity(), false, runnable).show();
    }

    @Override
    public void execute() {
        // Registers this presenter as the controller's session state before the transaction
        // starts.
        getController().sessionState = this;
        activity.showProcessingDialog(activity.getString(R.string.cash_payment_activity_payment_execution),
                activity.getString(R.string.cash_payment_activity_operation_execution));
        startTransaction(flowHandler, this, false);
    }

    @Override
    public void onFinish() {
        // From any other screen this opens CashPaymentActivity with requestId as Amount and no
        // confirmation, then finishes the old screen; the method carries on either way.
        if (!(activity instanceof CashPaymentActivity)) {
            Intent intent = new Intent(activity, CashPaymentActivity.class);
            intent.putExtra("Amount", requestId);
            intent.putExtra("NeedConfirmOperation", false);
            activity.openActivity(intent);
            activity.finish();
        }
        Log2.log("startPayment");

        router.prepare();
        router.reset();

        // paymentFlow is rebuilt on each call, with onResultScreenClosed as its callback; onAction
        // depends on it.
        paymentFlow = dispatcher.createSecondStep().createProcessor(this::onResultScreenClosed);
        TransactionListener transactionListener = new TransactionListener(this);

        // Existing paymentData hides the item, otherwise the view refreshes it, both through the
        // same listener.
        if (paymentData != null) {
            router.getPaymentView().hideItem(transactionListener);
        } else {
            router.getPaymentView().refreshItem(transactionListener);
        }
    }

    /**
     * ExternalErrorChecker may consume the code and end here. A network error always replaces the message,
     * and a null message gets a generic text. Codes 22 and 022 show the reversal dialog instead.
     */
    public void showErrorDialog(String message, ResponseCode errorCode) {
        ExternalErrorChecker filter = new ExternalErrorChecker(activity);
        if (filter.check(errorCode)) return;

        // The dialog keeps the original message; only the runnable below receives the replaced
        // text.
        ErrorDialog dialog = new ErrorDialog(activity, message, errorCode, this);
        if (errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            message = dialog.activity.getResources().getString(R.string.error_network_connection);
        } else {
            if (message == null) {
                message = dialog.activity.getResources().getString(R.string.wrong_api_called);
            }
        }

        // Checks the dialog's code rather than errorCode itself; the reversal branch shows fixed
        // texts and ignores message.
        final boolean needShowReversalDialog = dialog.code != null && (dialog.code.equals("22") || dialog.code.equals("022"));
        if (needShowReversalDialog) {
            dialog.activity.showDialog(dialog.activity.getString(R.string.title_error_reversal_dialog),
                    dialog.activity.getString(R.string.body_error_dialog_reversal),
                    false,
                    new ReversalErrorListener(dialog)
            );
        } else {
            dialog.activity.runOnUiThread(new ErrorDialogRunnable(dialog, message));
        }
    }

    public synchronized void finishTransaction() {
        Log2.log("onTransactionCompleted");
        FinishRunnable finish = new FinishRunnable(this);
        // Compares the category of the session stored by onResult with this presenter's own
        // category.
        OperationCategory resultType = OperationCategory.of(getController().sessionManager.transactionType);
        // With the same category the screen is finished; with cancel or reversal-of-last the
        // receipt error dialog runs through onDismiss and activity is kept; with any other
        // category activity is cleared without finishing.
        if (resultType == OperationCategory.of(transaction)) {
            activity.finish();
        } else if (resultType == OperationCategory.REVERSAL_OF_LAST || resultType == OperationCategory.CANCEL) {
            new ReceiptErrorDialog(activity, finish, getPaymentType(), PrintErrorType.UNKNOWN).onDismiss(null);
            return;
        }
        activity = null;
    }

    public synchronized void onResult(TransactionData5 session) {
        // The session is stored first, so finishTransaction sees its type even for
        // reversal-of-last, which stops here without a result screen.
        getController().sessionManager = session;
        if (session.transactionType == CardOperationType.REVERSAL_OF_LAST) {
            return;
        }

        Intent intent = new Intent(activity, ResultActivity.class);
        // Here TransactionType carries the CardOperationType, whereas launchResultActivity puts an
        // OperationCategory.
        intent.putExtra("TransactionType", transaction);
        activity.openActivity(intent);
        activity.finish();
        // The receipt step (onFinish's) prints beside the result screen, which its close expects.
        onAction(session);
    }

    public void requestOperations() {
        PaymentView4 paymentView = router.getPaymentView();
        // Builds the query from items and passes it to the payment view's showPinEntry.
        paymentView.showPinEntry(new OperationsQuery(new OperationsQuery.Builder(items)));
    }

    public void onReceiptReceived(DeviceState payload) {
        // The payload is kept on the controller and the progress dialog is closed before the
        // extracted payload is shown in an HTML dialog.
        getController().paymentManager = payload;
        activity.dismissProgressDialog();
        new HtmlDialogLauncher.Builder(activity.getSupportFragmentManager(),
                activity.getFragmentContainerId(), false).build().show(null,
                PaymentUtils.extractPayload(payload));
    }

    public void restart() {
        // Re-enters onFinish, which may reopen the cash screen and always rebuilds paymentFlow.
        onFinish();
    }

    /**
     * The flow repeats the operation (showRetry): a processing dialog tells so while it runs.
     */
    public void retry() {
        activity.showProcessingDialog(activity.getString(R.string.operation_repeat),
                activity.getString(R.string.base_activity_executing_operation));
    }

    public void launchResultActivity(Intent intent, OperationCategory transactionType) {
        // Callers add their own extras first; the current screen is finished after the new one
        // opens.
        intent.putExtra("TransactionType", transactionType);
        activity.openActivity(intent);
        activity.finish();
    }

    @Override
    public void onAction(TransactionData5 session) {
        // paymentFlow is null until onFinish has run, so this needs onFinish to have been called
        // first.
        paymentFlow.process(session);
    }

    public PaymentMethod getPaymentType() {
        // Passed to the dispatcher in the constructor and to the receipt error dialog in
        // finishTransaction.
        return PaymentMethod.CASH;
    }

    public void resume() {
        // Passes requestId to the payment view as its timeout value.
        router.getPaymentView().setTimeout(requestId);
    }
}
