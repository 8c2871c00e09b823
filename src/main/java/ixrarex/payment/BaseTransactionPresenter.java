/*
 * Base presenter for a card transaction screen: it keeps the hosting activity, the router and the
 * processing parameters, and offers shared steps for starting, cancelling and closing an
 * operation. startTransaction registers the presenter as the app's sessionState and then takes one
 * of four paths, several of which end in finishActivity or onFinish. finishActivity and
 * cancelOperation each clear parts of the app's session state. Subclasses supply execute and may
 * override the empty hooks onEvent, onAction and onFinish.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.softpos.alfaru.R;

public abstract class BaseTransactionPresenter<ControllerData extends ProcessingParams> {
    public final long requestId;
    public final ActivityResultSender viewHolder;
    public final TransactionDataHolder dataSource;
    public final NavigationRouter router;
    public ScreenMode screenMode;
    public ActivityContext activity;
    public ProcessingSettings paymentData;
    public CardOperationType transaction;
    public TaxSystem listener;
    public List<TransactionRequest3> items;
    public ControllerData data;

    public BaseTransactionPresenter(ActivityContext activity, NavigationRouter router, ControllerData data) {
        this.activity = activity;
        this.router = router;
        this.requestId = data.delay;
        this.paymentData = data.settings;
        this.items = data.items;
        // requestId and items must be assigned before this call, and listener still holds its
        // default null here. The screenMode supplier reads the field each time it is called, so it
        // sees the assignment just below and any later change.
        this.dataSource = new TransactionDataHolder(new FieldSupplier10(this), items, listener, () -> this.screenMode, requestId);
        this.screenMode = ScreenMode.DEFAULT;
        this.data = data;
        viewHolder = new ActivityResultSender(activity.getSessionApp());
    }

    /**
     * Resets the core client and drops paymentManager and sessionManager; an OperationActivity is
     * refreshed in place with updateUi instead of being finished.
     */
    public void finishActivity() {
        activity.getSessionApp().coreClient.reset();
        activity.getSessionApp().paymentManager = null;
        activity.getSessionApp().sessionManager = null;


        if (activity instanceof OperationActivity) {
            ((OperationActivity) activity).updateUi(true, true);
        } else {
            activity.finish();
        }
    }

    public abstract void execute();

    /**
     * Leaves the activity open with a progress dialog. The payment view's transaction is completed
     * only when the operation kind is PAYMENT, and the showcase is hidden only if a handler for it
     * is registered.
     */
    public void cancelOperation() {
        //<editor-fold desc="Post-processing">
        if (activity.getSessionApp().featureRegistry.hasHandler(ActivityType.SHOWCASE)) {
            activity.getSessionApp().featureRegistry.getShowcase().hide();
        }

        if (OperationKind.from(transaction) == OperationKind.PAYMENT) {
            activity.getSessionApp().coreClient.getPaymentView().completeTransaction();
        }

        activity.getSessionApp().paymentManager = null;
        activity.showProgressDialog();
        //</editor-fold>
    }

    public void onResultScreenClosed() {
        activity.dismissProgressDialog();
        // Cancels only on the result screen and only when the app config asks to close after a
        // result; otherwise only the progress dialog is dismissed.
        if (activity instanceof ResultActivity && getController().getAppConfig().closeAfterResult) {
            cancelOperation();
        }
    }

    //<editor-fold desc="Sending tags">
    public void sendTags() {
        PaymentView4 paymentView = router.getPaymentView();
        ArrayList<NameNumberPair> tags = new ArrayList<>();
        Map<String, TagValue> tagValues = paymentData.tags;
        // A null tag map still sends an empty list, and tags whose value is null or empty are left
        // out.
        if (tagValues != null) {
            for (Map.Entry<String, TagValue> entry : tagValues.entrySet()) {
                if (entry.getValue().value != null && !entry.getValue().value.isEmpty()) {
                    tags.add(new NameNumberPair(entry.getKey(), entry.getValue().value));
                }
            }
        }
        paymentView.showTerminalList(paymentData.source, tags);
    }
    //</editor-fold>

    //<editor-fold desc="Visualisation">
    public void hideProgress() {
        activity.getSessionApp().coreClient.getPaymentView().setButtonsEnabled(false);
    }

    public final AppBase getController() {
        return activity.getSessionApp();
    }

    public void showDialog(String message, String details, String buttonLabel) {
        activity.getSessionApp().coreClient.getPaymentView().setUserContacts(message, details, buttonLabel);
    }
    //</editor-fold>

    public void startTransaction(FiscalPrinterPresenter printContext, EventListener4 listener, boolean hasAssociation) {
        // Stored before any branch runs, so the app holds this presenter even when onFinish is
        // called at once.
        activity.getSessionApp().sessionState = this;
        AppBase app = activity.getSessionApp();

        // The branches are tried in order. If the feature is off, the flow ends through onFinish.
        // If a session is active, a progress dialog is shown and the wrapped listener is
        // subscribed to the session events. Otherwise a dialog opens whose failure action is
        // finishActivity and whose task sends the request; only the skip dialog also gets onFinish
        // as its dismiss action.
        if (!DialogUtils.isFeatureEnabled(app)) {
            onFinish();
        } else if (DialogUtils.hasActiveSession(app)) {
            activity.showProgressDialog();
            TransactionEventListener operationEventListener = new TransactionEventListener(listener);
            printContext.session.getEvents().subscribe(operationEventListener);
        } else if (hasAssociation) {
            Runnable onFailureAction = this::finishActivity;

            SendRequestTask skipDialogTask = new SendRequestTask(this, printContext, listener, hasAssociation);

            Runnable onDismissAction = this::onFinish;

            new FiscalModuleSkipDialog(printContext.getActivity(), false, onFailureAction, skipDialogTask, onDismissAction).show();
        } else {
            Runnable onFailureAction = this::finishActivity;

            SendRequestTask sendRequestTask = new SendRequestTask(this, printContext, listener, hasAssociation);

            new PrinterRegistrationScreen(printContext.getActivity(), false, onFailureAction, sendRequestTask).show();
        }
    }

    //<editor-fold desc="Receipt sending">
    public void showReceiptError(ActivityContext activity) {
        // The strings come from the activity passed in, while continuing closes the presenter's
        // own activity through finishActivity.
        activity.showContinueDialog(activity.getResources().getString(R.string.error_main),
                activity.getResources().getString(R.string.transaction_successful_but_receipt_not_printed_error),
                false,
                this::finishActivity);
    }
    //</editor-fold>

    /** An error a reader step reports: shown with the error title; continuing closes the activity. */
    public void showErrorMessage(String message) {
        activity.showContinueDialog(activity.getString(R.string.error_main), message, false, this::finishActivity);
    }

    /** The reader lost the network during the card operation: said so, as any error message. */
    public void handleOffline() {
        Log2.warn("handleOffline");
        showErrorMessage(activity.getString(R.string.error_network_connection_during_card_operation));
    }

    /**
     * Always true here; because the method is public and not final, a subclass can override it.
     */
    public boolean canProceed() {
        return true;
    }

    public void onEvent(ConfirmationType type, Object data) {
    }

    public void showKeysNotInitialized() {
        Log2.warn("terminalKeysNotInitialized");

        activity.showContinueDialog(activity.getString(R.string.terminal_keys_not_initialized_dialog_title),
                activity.getString(R.string.terminal_keys_not_initialized_dialog_content), false, this::finishActivity);
    }

    public void onAction(TransactionData5 session) {
    }

    public void showRefundDialog(PaymentMethod receiptPaymentType) {
        Log2.info("showRefundDialogAndCloseWindow");

        new RefundSuccessDialog(activity, receiptPaymentType).showRefundSuccessDialog(this::finishActivity);
    }

    public void showErrorDialog(PaymentMethod receiptPaymentType, PrintErrorType printErrorType) {
        new ReceiptErrorDialog(activity, this::finishActivity, receiptPaymentType, printErrorType).onDismiss(null);
    }

    public void onFinish() {
    }

    /**
     * DEFAULT is the mode the constructor sets.
     */
    public enum ScreenMode {
        SHOWCASE, OTHER, DEFAULT
    }
}
