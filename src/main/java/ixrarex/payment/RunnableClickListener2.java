/*
 * Click listener that runs its stored Runnable on each click and ignores which view was clicked.
 */
package ixrarex.payment;

import android.view.View;

public final class RunnableClickListener2 implements View.OnClickListener {

    public final Runnable action;

    public RunnableClickListener2(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A null action throws NullPointerException on the first click.
        action.run();
    }
}
