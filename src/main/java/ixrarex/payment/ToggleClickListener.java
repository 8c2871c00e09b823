package ixrarex.payment;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final ConfirmDialog host;
    public final OperationGuard guard;

    public ToggleClickListener(ConfirmDialog host, OperationGuard guard) {
        this.host = host;
        this.guard = guard;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDialog host = this.host;
        OperationGuard guard = this.guard;
        host.activity.dismissProgressDialog();
        if (guard != null) {
            if (guard.isCancelled()) {
                return;
            }
            guard.dispose();
        }
        host.onConfirm.run();
    }
}
