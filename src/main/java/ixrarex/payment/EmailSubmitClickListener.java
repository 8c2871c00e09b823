/*
 * Click handler that reads an email address from an input field and passes it to the callback only
 * if it is non-empty and passes DialogUtils.isValidEmail. Otherwise it shows an error dialog on
 * the fragment, and the callback is not called.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.EditText;

import ru.fenvavo.softpos.alfaru.R;

public final class EmailSubmitClickListener implements View.OnClickListener {
    public final EditText emailInput;

    public final ChainableConsumer submitCallback;

    public final ActivityContext fragment;

    @Override
    public final void onClick(View v) {
        final EditText emailInput = this.emailInput;
        final ChainableConsumer submitCallback = this.submitCallback;
        final ActivityContext fragment = this.fragment;
        final String email = emailInput.getText().toString();
        // The emptiness check runs first, so isValidEmail never sees an empty string. Text is
        // taken as typed, without trimming.
        if (!email.isEmpty() && DialogUtils.isValidEmail(email)) {
            submitCallback.accept(email);
        } else {
            fragment.showContinueDialog(
                    fragment.getString(R.string.error_main),
                    fragment.getString(R.string.error_email_is_empty), true, null);
        }
    }

    public EmailSubmitClickListener(EditText emailInput, ChainableConsumer callback, ActivityContext fragment) {
        this.emailInput = emailInput;
        this.submitCallback = callback;
        this.fragment = fragment;
    }
}
