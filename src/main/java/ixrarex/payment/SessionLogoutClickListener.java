/*
 * Click listener that ends a session. An unknown-session response finishes the external session.
 * Any other response resets the core client, clears the request's handler and runs its callback.
 */
package ixrarex.payment;

import android.view.View;

public final class SessionLogoutClickListener implements View.OnClickListener {
    public final PendingRequest owner;

    @Override
    final public void onClick(View view) {
        if (this.owner.response == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            // The reset goes through the handler before it is cleared; swapping these two lines
            // would dereference null.
            this.owner.handler.getSessionApp().coreClient.reset();
            this.owner.handler = null;
            this.owner.callback.run();
        }
    }

    public SessionLogoutClickListener(PendingRequest owner) {
        this.owner = owner;
    }
}
