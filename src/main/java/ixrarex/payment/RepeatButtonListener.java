/*
 * Forwards a click on the error dialog's repeat button to ErrorDialog.repeat, whichever view was
 * clicked.
 */
package ixrarex.payment;

import android.view.View;

/**
 * The error dialog's repeat button.
 */
public final class RepeatButtonListener implements View.OnClickListener {

    public final ErrorDialog owner;

    public RepeatButtonListener(ErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.repeat();
    }
}
