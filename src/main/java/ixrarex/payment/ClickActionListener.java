/*
 * Click listener that first calls close on the presenter's held value and then runs the given
 * action, so the action runs only if close returns without throwing.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final ValueHolder2 presenter;
    public final Runnable action;

    @Override
    public final void onClick(View view) {
        this.presenter.value.close();
        this.action.run();
    }

    public ClickActionListener(ValueHolder2 presenter, Runnable action) {
        this.presenter = presenter;
        this.action = action;
    }
}
