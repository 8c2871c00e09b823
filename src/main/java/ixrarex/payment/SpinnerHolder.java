package ixrarex.payment;

import android.widget.Spinner;

/**
 * Mutable holder; both the activity and the spinner can be reassigned.
 */
public class SpinnerHolder {
    public HostActivity activity;
    public Spinner spinner;

    public SpinnerHolder(HostActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

}
