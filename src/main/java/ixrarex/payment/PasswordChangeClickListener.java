/*
 * Handles a click by reading the password typed into the dialog's input field. An empty entry
 * shows a not-entered dialog whose callback dismisses the progress dialog; otherwise
 * DialogUtils.showErrorDialogWithRetry shows a confirmation dialog, given a progress-dismiss
 * callback and a SavePasswordTask built from the presenter, password and fragment. The keyboard is
 * hidden in both cases.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

final public class PasswordChangeClickListener implements View.OnClickListener {
    public final DialogViews binding;
    public final ActivityContext fragment;
    public final RepositoryHolder presenter;

    public PasswordChangeClickListener(DialogViews dialogViews, ActivityContext fragment, RepositoryHolder presenter) {
        binding = dialogViews;
        this.fragment  = fragment;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        DialogViews dialogViews = binding;
        ActivityContext fragment = this.fragment;
        RepositoryHolder presenter = this.presenter;

        String password = dialogViews.inputField.getText().toString();

        // Only the exact empty string is caught, without trimming, so a password of spaces still
        // goes on to the confirmation dialog.
        if (password.isEmpty()) {
            fragment.showContinueDialog(
                    fragment.getString(R.string.fragment_settings_password_not_entered_title),
                    fragment.getString(R.string.fragment_settings_password_not_entered_description),
                    false, () -> fragment.dismissProgressDialog()
            );
        } else {
            DialogUtils.showErrorDialogWithRetry(fragment,
                    fragment.getString(R.string.fragment_settings_confirmation_title),
                    fragment.getString(R.string.fragment_service_settings_change_password_confirmation_description),
                    () -> fragment.dismissProgressDialog(),
                    new SavePasswordTask(presenter, password, fragment)
            );
        }

        DialogUtils.hideKeyboard(fragment);
    }
}
