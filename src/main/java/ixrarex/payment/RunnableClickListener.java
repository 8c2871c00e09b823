/*
 * Adapts a Runnable to an Android click listener; every click runs the action and the clicked view
 * is ignored.
 */
package ixrarex.payment;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;

    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
