package ixrarex.payment;

import android.view.View;

/**
 * The error dialog's finish button: for an unknown session it ends the session, as the other error
 * dialogs' close buttons do.
 */
public final class FinishButtonListener implements View.OnClickListener {

    public final ErrorDialog owner;

    public FinishButtonListener(ErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.errorCode == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            owner.finish();
        }
    }
}
