package ixrarex.payment;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public final ReversalDialogHost presenter;
    public final ProcessingDialogListener holder;

    @Override
    public final void onClick(View view) {
        // The showing flag is cleared before the reversal dialog closes.
        this.holder.showing = false;
        this.presenter.activity.closeReversalDialog();
    }

    public ClickHandler2(ReversalDialogHost presenter, ProcessingDialogListener holder) {
        this.presenter = presenter;
        this.holder = holder;
    }
}
