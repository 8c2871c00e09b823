package ixrarex.payment;

import android.view.View;

/**
 * Any click only dismisses the host screen's progress dialog.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final HostActivity screen;

    public ActionClickListener3(HostActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.onDismissProgressDialog();
    }
}
