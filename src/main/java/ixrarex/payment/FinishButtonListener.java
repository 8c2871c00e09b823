package ixrarex.payment;

import android.view.View;

/**
 * The error dialog's finish button.
 */
public final class FinishButtonListener implements View.OnClickListener {

    public final ErrorDialog owner;

    public FinishButtonListener(ErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
