package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

/**
 * A cash refund that an external application asked for: it runs as the app's cash refund
 * (RefundController2) does, on the operation it refers to (cardData, set before execute()), and
 * its result goes back to the external application through the process router (CashResultTask)
 * instead of the app's own screens.
 */
public class ExternalOperationPresenter extends RefundController2<OperationOptions> {
    public final ProcessController processRouter;

    public ExternalOperationPresenter(ActivityContext activity, NavigationRouter router, OperationOptions options,
                                      ProcessController processRouter) {
        super(activity, router, options);
        this.processRouter = processRouter;
    }

    /**
     * The refund's data (its listener's onTransactionDataReceived) is stored as for the app's cash
     * refund and answers the external application; reversal of last reports nothing back.
     */
    @Override
    public synchronized void setPrintData(TransactionData5 session) {
        super.setPrintData(session);
        if (session.transactionType == CardOperationType.REVERSAL_OF_LAST) {
            return;
        }
        activity.runOnUiThread(new CashResultTask(this, session));
    }

    /**
     * A failed refund answers the external application with its code, as the external presenters'
     * showError does (ExternalPaymentPresenter) and this refund's success does (CashResultTask),
     * instead of the app's error dialog, whose FINISH answered nothing; an unknown session ends the
     * external session first, as in the app's cash refund.
     */
    @Override
    public void showError(String message, ResponseCode responseCode) {
        if (new ExternalErrorChecker(activity).check(responseCode)) {
            return;
        }
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.putExtra("internalOperationResultTypeKeyApi", OperationResultType.ERROR);
            intent.putExtra("externalResultCodeDataKeyApi", responseCode);
            ActionCallback callback = processRouter.host.callback;
            DialogUtils.handleActivityResult(207, Activity.RESULT_OK, intent, Strings.fromNullable(callback, callback), TransactionMessage::new);
        });
    }
}
