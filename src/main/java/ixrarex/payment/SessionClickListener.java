/*
 * Click handler that either ends an external session or runs, then clears, a listener's pending
 * state, depending on the session error.
 */
package ixrarex.payment;

import android.view.View;

public final class SessionClickListener implements View.OnClickListener {
    public final SessionRequest2 request;

    @Override
    public final void onClick(View view) {
        SessionRequest2 request = this.request;
        // Only UNKNOWN_SESSION takes the finish path; any other value, null included, runs the
        // listener's state.
        if (request.sessionError == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            request.listener.state.execute();
            request.listener.clear();
        }
    }

    public SessionClickListener(SessionRequest2 request) {
        this.request = request;
    }
}
