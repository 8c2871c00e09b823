/*
 * Handles the activation submit: it reads the destination field, normalises non-email input, and
 * asks the presenter to submit or to show the right error.
 */
package ixrarex.payment;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final ActivationFragment fragment;

    public SubmitClickListener(ActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string = this.fragment.viewBinding.destinationField.getText().toString();
        // Input containing '@' is sent unchanged; any other input goes through
        // PhoneNumberTextWatcher.stripNonDigits first.
        if (!string.contains("@")) {
            string = PhoneNumberTextWatcher.stripNonDigits(string);
        }
        // A null or empty normalised value leads to an error: an empty raw field gets the
        // empty-login error, and input that normalised to nothing gets the invalid-login error.
        if (string != null && !string.equals("")) {
            ((ActivationPresenter) this.fragment.presenter).submitLogin(string);
        } else if (this.fragment.viewBinding.destinationField.getText().toString().length() == 0) {
            ((ActivationPresenter) this.fragment.presenter).showEmptyLoginError();
        } else {
            ((ActivationPresenter) this.fragment.presenter).showInvalidLoginError();
        }
    }
}
