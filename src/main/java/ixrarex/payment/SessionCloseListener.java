package ixrarex.payment;

import android.view.View;

/**
 * The "complete" button of a failed operation's error dialog: the session is closed and the app
 * goes back home.
 */
public final class SessionCloseListener implements View.OnClickListener {
    public final PendingAction owner;

    public SessionCloseListener(PendingAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SessionHelper.finishExternalSession();
    }
}
