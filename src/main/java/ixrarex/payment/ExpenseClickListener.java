package ixrarex.payment;

import android.view.View;

/**
 * Each click opens the expense screen over the settings, in the settings activity's container.
 */
public final class ExpenseClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View it) {
        owner.getSettingsActivity().openFragment(new ExpenseFragment());
    }

    public ExpenseClickListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
