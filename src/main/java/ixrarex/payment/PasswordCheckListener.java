/*
 * Click handler for a password dialog that compares the typed text with the stored service
 * settings password. On a match it runs the success action and closes the dialog. Otherwise it
 * shows a continue dialog saying either that nothing was entered or that the password is wrong.
 * The soft keyboard is hidden in both cases.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.softpos.alfaru.R;

public final class PasswordCheckListener implements View.OnClickListener {

    public final PasswordDialogView view;
    public final RepositoryHolder settings;
    public final Runnable onSuccess;
    public final DialogPlus dialog;
    public final ActivityContext activity;

    public PasswordCheckListener(PasswordDialogView view, RepositoryHolder settings, Runnable onSuccess, DialogPlus dialog, ActivityContext activity) {
        this.view = view;
        this.settings = settings;
        this.onSuccess = onSuccess;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PasswordDialogView view = this.view;
        RepositoryHolder settings = this.settings;
        Runnable onSuccess = this.onSuccess;
        DialogPlus dialog = this.dialog;
        ActivityContext activity = this.activity;
        String input = view.passwordInput.getText().toString();
        // Reads the saved password from preferences, with null as the default when none was saved.
        String stored = ((PreferenceStore2) ((StorageAdapter) settings.repository).dataSource).get("serviceSettingsPassword", null, String.class);
        // The candidate list has a single entry, built from the stored value and the literal
        // fallback given to valueOrDefault.
        String[] validPasswords = new String[]{RxPlugins.valueOrDefault(stored, "000000")};
        int i = 0;
        boolean valid = false;
        // Linear search over the candidates, where an exact, case-sensitive equals match sets
        // valid and ends the loop.
        while (true) {
            if (i >= validPasswords.length) {
                break;
            }
            if (!input.equals(validPasswords[i])) {
                i++;
            } else {
                valid = true;
                break;
            }
        }
        // On success the action runs before the dialog is dismissed.
        if (valid) {
            onSuccess.run();
            dialog.dismiss();
        } else {
            String title;
            String description;
            Runnable onDismiss;
            // Empty input gets the "not entered" texts, and any other mismatch gets the "invalid
            // password" texts; in both cases dismissal only closes the progress dialog.
            if (input.isEmpty()) {
                title = activity.getString(R.string.fragment_settings_password_not_entered_title);
                description = activity.getString(R.string.fragment_settings_password_not_entered_description);
                onDismiss = () -> activity.dismissProgressDialog();
            } else {
                title = activity.getString(R.string.fragment_settings_invalid_password_title);
                description = activity.getString(R.string.fragment_settings_invalid_password_description);
                onDismiss = () -> activity.dismissProgressDialog();
            }
            activity.showContinueDialog(title, description, false, onDismiss);
        }
        // Runs after every click, whether or not the password matched.
        DialogUtils.hideKeyboard(activity);
    }
}
