package ixrarex.payment;

import android.os.Bundle;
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
        CorrectionFragment fragment = new CorrectionFragment();
        // No tax system list is passed: the screen then offers its one default entry.
        fragment.setArguments(new Bundle());
        owner.getSettingsActivity().openFragment(fragment);
    }
}
