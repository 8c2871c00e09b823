/*
 * Click handler on the resend screen. It hides the keyboard, reads the email and phone fields, and
 * then either starts sending the document or shows a failure dialog. At least one field must be
 * filled, and a non-empty email must pass DialogUtils.isValidEmail. The phone number is passed on
 * with its non-digits stripped.
 */
package ixrarex.payment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.fenvavo.basempos.transaction.ResendCheckActivity;
import ru.fenvavo.softpos.alfaru.R;

public final class ResendClickListener implements View.OnClickListener {
    public final ResendCheckActivity activity;

    @Override
    public final void onClick(View view) {
        ResendCheckActivity activity = this.activity;
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.emailField.getWindowToken(), 0);

        String email = activity.emailField.getText().toString();
        String phone = activity.phoneField.getText().toString();
        int messageId;
        // Both fields empty gives empty_email_phone. An email that fails validation gives
        // bad_email even when a phone number is filled in.
        if (email.isEmpty() && phone.isEmpty()) {
            messageId = R.string.empty_email_phone;
        } else {
            if (email.isEmpty() || DialogUtils.isValidEmail(email)) {
                // The progress dialog is shown before the request starts, and the handler then
                // returns without showing a dialog of its own.
                activity.showProgressDialog();
                activity.getSessionApp().coreClient.getPaymentView().openDocument(activity, activity.transaction, email, PhoneNumberTextWatcher.stripNonDigits(phone));
                return;
            }
            messageId = R.string.bad_email;
        }
        activity.showSendFailedDialog(activity.getString(messageId));
    }

    public ResendClickListener(ResendCheckActivity activity) {
        super();
        this.activity = activity;
    }
}
