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
        // The email is used exactly as typed, with no check here. Null is passed as the last send
        // argument.
        String email = activity.emailField.getText().toString();
        activity.getSessionApp().paymentControllers.getCheckManager().resendCheck(activity, transaction, email, null);
    }
}
