/*
 * Click handler that dismisses the host's progress dialog and then runs its confirm action, with
 * an optional Disposable acting as a one-shot guard.
 */
package ixrarex.payment;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final ConfirmDialog host;
    public final Disposable guard;

    public ToggleClickListener(ConfirmDialog host, Disposable guard) {
        this.host = host;
        this.guard = guard;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDialog host = this.host;
        Disposable guard = this.guard;
        host.activity.dismissProgressDialog();
        // The first click disposes the guard, and later clicks return before the action; without a
        // guard, every click runs it.
        if (guard != null) {
            if (guard.isDisposed()) {
                return;
            }
            guard.dispose();
        }
        host.onConfirm.run();
    }
}
