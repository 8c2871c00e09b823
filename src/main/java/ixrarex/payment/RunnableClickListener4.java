/*
 * Click listener that runs the Runnable passed to its constructor on every click, ignoring the
 * view.
 */
package ixrarex.payment;

import android.view.View;

public final class RunnableClickListener4 implements View.OnClickListener {

    public final Runnable action;

    @Override
    public final void onClick(View v) {
        this.action.run();
    }

    public RunnableClickListener4(Runnable action) {
        this.action = action;
    }
}
