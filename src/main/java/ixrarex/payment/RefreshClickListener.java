package ixrarex.payment;

import android.view.View;

/**
 * The clicked view is ignored; each click asks the dialog's presenter to refresh.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final ActivationErrorDialogFragment fragment;

    public RefreshClickListener(ActivationErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.presenter.refresh();
    }
}
