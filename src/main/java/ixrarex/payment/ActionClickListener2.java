/*
 * Forwards every click on its view to the fragment's binding by calling onActionClick, reading
 * binding at click time.
 */
package ixrarex.payment;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final ActivationErrorDialogFragment host;

    public ActionClickListener2(ActivationErrorDialogFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.binding.onActionClick();
    }
}
