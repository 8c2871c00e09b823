package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * The continue button of an activation error dialog: closes the dialog, leaving the screen as it
 * was so that the user can try again.
 */
public final class RetryActivationAction implements Consumer2<DialogPlus> {

    public final ActivationErrorDialogFragment fragment;

    public RetryActivationAction(ActivationErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(DialogPlus dialog) {
        dialog.dismiss();
    }
}
