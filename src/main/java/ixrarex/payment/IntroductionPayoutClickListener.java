package ixrarex.payment;

import android.view.View;

/**
 * Each click opens the cash introduction and payout screen over the settings, in the settings activity's container.
 */
public final class IntroductionPayoutClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View it) {
        owner.getSettingsActivity().openFragment(new IntroductionPayoutFragment());
    }

    public IntroductionPayoutClickListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
