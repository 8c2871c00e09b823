package ixrarex.payment;

import android.widget.EditText;

/**
 * The views of the service settings password dialog.
 */
public class PasswordDialogView {
    public final EditText passwordInput;

    public PasswordDialogView(EditText passwordInput) {
        this.passwordInput = passwordInput;
    }
}
