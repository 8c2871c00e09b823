/*
 * Click handler that first resets the session's core client and then runs the optional follow-up;
 * when onDone is null, only the reset happens.
 */
package ixrarex.payment;

import android.view.View;

public final class CompleteClickListener implements View.OnClickListener {

    public final DialogHolder owner;
    public final Runnable onDone;

    @Override
    public final void onClick(View view) {
        owner.model.getSessionApp().coreClient.reset();
        if (onDone != null) onDone.run();
    }

    public CompleteClickListener(DialogHolder owner, Runnable onDone) {
        this.owner = owner;
        this.onDone = onDone;
    }
}
