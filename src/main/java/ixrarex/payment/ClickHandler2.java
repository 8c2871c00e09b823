package ixrarex.payment;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public final ReversalDialogHost presenter;
    public final ProcessingDialogListener holder;

    @Override
    public final void onClick(View view) {
        // The cancelled flag is cleared before the reversal dialog closes, so its dismissal opens
        // no cancellation dialog.
        this.holder.cancelled = false;
        this.presenter.activity.dismissProgressDialog();
    }

    public ClickHandler2(ReversalDialogHost presenter, ProcessingDialogListener holder) {
        this.presenter = presenter;
        this.holder = holder;
    }
}
