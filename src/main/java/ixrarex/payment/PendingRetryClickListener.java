package ixrarex.payment;

import android.view.View;

/**
 * The "repeat" button of a failed operation's error dialog: runs the pending action's retry,
 * except for an unknown session, which cannot be retried and ends the external session.
 */
public final class PendingRetryClickListener implements View.OnClickListener {
    public final PendingAction owner;

    public PendingRetryClickListener(PendingAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.request == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            owner.onDone.run();
        }
    }
}
