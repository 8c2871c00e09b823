/*
 * Disables the clicked view before running the wrapped action, so the view stays disabled even if
 * the action throws.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickOnceListener implements View.OnClickListener {
    public final Runnable action;

    @Override
    public final void onClick(View view) {
        Runnable action = this.action;
        view.setEnabled(false);
        action.run();
    }

    public ClickOnceListener(Runnable action) {
        this.action = action;
    }
}
