/*
 * Click listener that, on any click, dismisses the progress dialog of the ActivityContext given at
 * construction.
 */
package ixrarex.payment;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final ActivityContext screen;

    public ActionClickListener3(ActivityContext screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.dismissProgressDialog();
    }
}
