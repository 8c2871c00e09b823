/*
 * On click, releases the session app of the stored activity context, then initializes it again
 * with a SessionStartTask built from that same app and the stored flag.
 */
package ixrarex.payment;

import android.view.View;

public final class ProceedClickListener implements View.OnClickListener {

    public final ActivityContext fragment;
    public final boolean flag;

    @Override
    public final void onClick(final View v) {
        AppBase sessionApp = this.fragment.getSessionApp();
        sessionApp.release();
        sessionApp.initialize(new SessionStartTask(sessionApp, this.flag));
    }

    public ProceedClickListener(final ActivityContext fragment, final boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }
}
