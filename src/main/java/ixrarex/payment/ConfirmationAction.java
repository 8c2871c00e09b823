package ixrarex.payment;

import android.content.Intent;

import ru.fenvavo.basempos.transaction.SignActivity;
import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Once the card operation's approval screen is acknowledged, the customer signs, confirms the
 * receipt, or the confirmation goes on in place, in the order the cash flow uses
 * (CashPaymentPresenter.startSignatureOrConfirm).
 */
public final class ConfirmationAction implements Listener4 {

    public final CardTransactionFlowController2 owner;

    /** Whether the approval asks for the customer's signature. */
    public final boolean signatureRequired;

    public ConfirmationAction(CardTransactionFlowController2 owner, boolean signatureRequired) {
        this.owner = owner;
        this.signatureRequired = signatureRequired;
    }

    @Override
    public void onEvent(Event2 event) {
        ActivityContext activity = owner.activity;
        if (signatureRequired && owner.getController().getAppConfig().signEnabled) {
            owner.finishWithIntent(new Intent(activity, SignActivity.class));
        } else if (PaymentUtils.isEnabled(owner.getController())) {
            Intent intent = new Intent(activity, ConfirmActivity.class);
            // This extra marks whether a signature was requested.
            intent.putExtra("SignatureKey", signatureRequired ? "" : null);
            owner.finishWithIntent(intent);
        } else {
            owner.showDialog(signatureRequired ? "" : null, null, null);
            activity.showProcessingDialog(activity.getString(R.string.confirm_operation_dialog_title),
                    activity.getString(R.string.confirm_activity_executing_operation));
        }
    }
}
