/*
 * When the pending action's request is UNKNOWN_SESSION, a click ends the external session.
 * Otherwise it resets the session manager reached through the scheduler, clears the scheduler
 * reference, and only then runs onDone. The reset has to come before the scheduler is cleared,
 * because the reset reaches the session manager through it.
 */
package ixrarex.payment;

import android.view.View;

/**
 * Click listener that ends the session or completes the pending action.
 */
public final class PendingActionClickListener implements View.OnClickListener {

    public final PendingAction action;

    public PendingActionClickListener(PendingAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action.request == ResponseCode.UNKNOWN_SESSION){
            SessionHelper.finishExternalSession();
        } else {
            action.scheduler.getSessionApp().sessionManager.reset();
            action.scheduler = null;
            action.onDone.run();
        }
    }
}
