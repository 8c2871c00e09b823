package ixrarex.payment;

import android.view.View;

/**
 * The repeat button of a failed operation's dialog: it runs the operation again (the pending
 * request's callback).
 */
public final class RepeatListener implements View.OnClickListener {
    public final PendingRequest owner;

    public RepeatListener(PendingRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.callback.run();
    }
}
