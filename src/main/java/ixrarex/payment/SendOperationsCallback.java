package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The outcome of sending the operations list by e-mail: done, or the list's error dialog (an
 * unknown session ends the external session instead, as ExternalErrorChecker does).
 */
public class SendOperationsCallback implements EmailReceiptCallback {
    public final OperationsListFragment fragment;

    public SendOperationsCallback(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Notification2 result) {
        ActivityContext activity = fragment.operationActivity;
        activity.dismissProgressDialog();
        if (result != null && result.result == AuthResult2.SUCCESSFUL) {
            activity.showDialog(activity.getString(R.string.complete), activity.getString(R.string.operation_successful), true, null);
        } else if (result == null) {
            fragment.showErrorDialog(new Notification2(AuthResult2.WITH_EXCEPTION, null, null));
        } else if (!new ExternalErrorChecker(activity).check(result)) {
            fragment.showErrorDialog(result);
        }
    }

    @Override
    public void onCompleted(TransactionResult2 result) {
        onResult(result instanceof Notification2 ? (Notification2) result : null);
    }

    @Override
    public void onCancel() {
        fragment.operationActivity.dismissProgressDialog();
    }
}
