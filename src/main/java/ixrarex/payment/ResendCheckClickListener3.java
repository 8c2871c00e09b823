package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.transaction.ResendCheckActivity;

/**
 * Обработчик нажатия, повторно отправляющий чек.
 */
public final class ResendCheckClickListener3 implements View.OnClickListener {

    public final ResendCheckActivity activity;

    public ResendCheckClickListener3(ResendCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ResendCheckActivity activity = this.activity;
        // The progress dialog is shown before sending, and this listener never hides it.
        activity.showProgressDialog();
        DeviceState transaction = activity.transaction;
        // The email is used exactly as typed, with no check here. No phone is passed; the activity
        // hears how the resend ended.
        String email = activity.emailField.getText().toString();
        activity.getSessionApp().coreClient.getPaymentView().openDocument(activity, transaction, email, null);
    }
}
