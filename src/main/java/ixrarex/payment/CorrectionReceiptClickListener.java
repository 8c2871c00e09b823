package ixrarex.payment;

import android.view.View;

/**
 * Each click opens the correction receipt screen over the settings, in the settings activity's
 * container.
 */
public final class CorrectionReceiptClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public CorrectionReceiptClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.getSettingsActivity().openFragment(new CorrectionFragment());
    }
}
